/*
 * Supplies a Koin parameters holder whose single value is the book id boxed as Long, built fresh
 * on each call.
 */
package ru.calvovel.android.feature.pdfreader.ui.bookmarks;

import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolderKt;

public final class ParametersFactory implements Function0 {
    public final long bookId;

    public ParametersFactory(long bookId) {
        this.bookId = bookId;
    }

    @Override
    public final Object invoke() {
        return ParametersHolderKt.parametersOf(Long.valueOf(this.bookId));
    }
}
