/*
 * Implements Function0 around a stored callback and an integer kind, both fixed in the
 * constructor. On each call, invoke reads the two fields and branches on the kind.
 */
package ru.calvovel.android.shared.homepage.ui.holders.bookfinder.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolderKt;

import ru.calvovel.android.selvenix.presentation.ui.adapter.SelveNixAdapterFactory;

public final class BookFinderActionLambda implements Function0 {
    public final int kind;
    public final Function0 callback;

    public BookFinderActionLambda(Function0 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int n = this.kind;
        Function0 f = this.callback;
        // kind 0 runs the callback, any other kind wraps it as Koin parameters
        switch (n) {
            case 0: {
                f.invoke();
                return Unit.INSTANCE;
            }
            default: {
                SelveNixAdapterFactory factory = SelveNixAdapterFactory.INSTANCE;
                // In this branch the callback is never invoked; Koin's parametersOf packs it into
                // a parameters holder, which is the result of the call.
                return ParametersHolderKt.parametersOf(f);
            }
        }
    }
}
