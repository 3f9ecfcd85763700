/*
 * Wraps one captured long id into Koin parameters each time it is invoked, creating a new holder
 * per call.
 */
package ru.calvovel.android.readerbutton.ui;

import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolderKt;

public final class BuyButtonParametersFactory implements Function0 {
    public final long id;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ParametersHolderKt.parametersOf(this.id);
    }

    public BuyButtonParametersFactory(long id) {
        this.id = id;
    }
}
