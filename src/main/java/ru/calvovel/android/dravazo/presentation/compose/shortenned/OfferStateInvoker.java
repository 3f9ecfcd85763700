/*
 * Defers a two-argument callback until this Function0 is invoked. It then passes the captured
 * offer item and the state's value. That value is read at invocation time, not at construction, so
 * later writes to the state are seen.
 */
package ru.calvovel.android.dravazo.presentation.compose.shortenned;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.dravazo.presentation.item.dravazo.RegularOfferItem;

public final class OfferStateInvoker implements Function0 {
    public final Function2 callback;
    public final RegularOfferItem offerItem;
    public final MutableState stateHolder;

    public OfferStateInvoker(Function2 function2, RegularOfferItem regularOfferItem, MutableState mutableState) {
        this.callback = function2;
        this.offerItem = regularOfferItem;
        this.stateHolder = mutableState;
    }

    @Override
    public final Object invoke() {
        Function2 function2 = this.callback;
        RegularOfferItem regularOfferItem = this.offerItem;
        MutableState mutableState = this.stateHolder;
        // Whatever the callback returns is ignored, and Unit is always returned. If the callback
        // throws, the exception propagates to the caller.
        function2.invoke(regularOfferItem, mutableState.getValue());
        return Unit.INSTANCE;
    }
}
