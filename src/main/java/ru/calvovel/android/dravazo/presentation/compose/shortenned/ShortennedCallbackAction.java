/*
 * A zero-argument callback that defers one action, selected by caseIndex. Cases 0 to 2 call a
 * single-argument function with a captured value. Any other index toggles a Boolean state and
 * reports the new value to a webtoon callback. Every branch returns Unit.
 */
package ru.calvovel.android.dravazo.presentation.compose.shortenned;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ru.calvovel.android.dravazo.presentation.item.dravazo.RegularOfferItem;
import ru.calvovel.android.checkout.core.presentation.compose.checkout.model.PaymentMethodUiModel;
import ru.calvovel.android.slider.ArtSliderTileItem;
import ru.calvovel.android.webtoon.presentation.ui.screen.WebtoonCallbacks;

public final class ShortennedCallbackAction implements Function0 {
    public final int caseIndex;
    /**
     * For cases 0 to 2 this must be a Function1. For the default branch it must be a MutableState
     * holding a Boolean.
     */
    public final Object first;
    public final Object second;

    public ShortennedCallbackAction(int caseIndex, Object first, Object second) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                ((Function1) this.first).invoke((RegularOfferItem.BuyBookShelfShortennedOfferItem) this.second);
                return Unit.INSTANCE;
            case 1:
                ((Function1) this.first).invoke((PaymentMethodUiModel) this.second);
                return Unit.INSTANCE;
            case 2:
                ((Function1) this.first).invoke((ArtSliderTileItem) this.second);
                return Unit.INSTANCE;
            // Reached by any index other than 0, 1 or 2.
            default:
                MutableState mutableState = (MutableState) this.first;
                WebtoonCallbacks webtoonCallbacks = (WebtoonCallbacks) this.second;
                // The state must hold a non-null Boolean, since unboxing null throws. For example,
                // false is stored as true.
                mutableState.setValue(!(Boolean) mutableState.getValue());
                ((Function1) webtoonCallbacks.getOnTopBarStatusShowingChanged()).invoke(mutableState.getValue());
                return Unit.INSTANCE;
        }
    }
}
