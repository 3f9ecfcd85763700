/*
 * Lets a two-argument function act as a Comparator. Each comparison passes both elements to the
 * function and uses its numeric reply as the order.
 */
package ru.calvovel.android.reader.ui.presenters;

import app.lambdas3.LibraryObserverDefinition;

import java.util.Comparator;

public final class PresenterFunctionComparator implements Comparator {
    public final LibraryObserverDefinition function;

    public PresenterFunctionComparator(LibraryObserverDefinition function) {
        this.function = function;
    }

    @Override
    public final int compare(Object first, Object second) {
        ReaderPresenter.Companion companion = ReaderPresenter.Companion;
        // A fractional reply such as 0.7 narrows to 0, so that pair counts as equal.
        return ((Number)this.function.invoke(first, second)).intValue();
    }
}
