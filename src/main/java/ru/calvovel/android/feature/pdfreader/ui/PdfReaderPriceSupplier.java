/*
 * Value supplier shared by two call sites, each reading the same captured state in a different
 * way.
 */
package ru.calvovel.android.feature.pdfreader.ui;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

import ru.calvovel.android.features.subscriptionupsell.ui.SubscriptionUpsellUIState;

public final class PdfReaderPriceSupplier implements Function0 {
    // Selects which of the two shared lambda bodies runs.
    public final int classId;
    public final State $screenState;

    public PdfReaderPriceSupplier(State screenState, int classId) {
        this.classId = classId;
        $screenState = screenState;
    }

    @Override
    public final Object invoke() {
        switch (classId) {
            case 0:
                // In this branch the state must hold a Number. Its int value is boxed as a Float,
                // so 7 becomes 7.0 and 7.8 becomes 7.0.
                return Float.valueOf(((Number) $screenState.getValue()).intValue());
            default:
                // Any classId other than 0 expects a SubscriptionUpsellUIState in the state;
                // another type throws ClassCastException.
                return ((SubscriptionUpsellUIState) $screenState.getValue()).getProlongPrice();
        }
    }
}
