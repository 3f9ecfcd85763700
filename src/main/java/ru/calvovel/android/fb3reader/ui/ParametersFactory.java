/*
 * Each time it is invoked, wraps the captured book id, boxed as a Long, in a Koin parameters
 * holder for a dependency lookup.
 */
package ru.calvovel.android.fb3reader.ui;

import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolderKt;

public final class ParametersFactory implements Function0 {
    public final long $bookId;

    public ParametersFactory(long bookId) {
        this.$bookId = bookId;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ParametersHolderKt.parametersOf(Long.valueOf(this.$bookId));
    }
}
