/*
 * Lets a two-argument function serve as a Comparator. Each compare call forwards both elements and
 * returns the function's reply as an int.
 */
package ru.calvovel.android.reader.ui.viewmodel;

import app.di.definitions2.DefinitionDispatcher;

import java.util.Comparator;

public final class ViewModelFunctionComparator implements Comparator {
    public final DefinitionDispatcher function;

    public ViewModelFunctionComparator(DefinitionDispatcher function) {
        this.function = function;
    }

    @Override
    public final int compare(Object first, Object second) {
        // A reply that is not a Number throws ClassCastException. A long reply above int range is
        // narrowed by intValue and may flip sign.
        return ((Number)this.function.invoke(first, second)).intValue();
    }
}
