/*
 * One Function2 class renders either the offer-list content or a system-bars effect, chosen by
 * caseIndex. The three Object fields are cast to the chosen composable's parameter types on each
 * invocation. The stored flags have bit 0 set and pass through updateChangedFlags before the call.
 */
package ru.calvovel.android.dravazo.presentation.compose.shortenned;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.core.view.WindowInsetsControllerCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.dravazo.presentation.ShortennedOfferListFlowUiState;
import ru.calvovel.android.feature.pdfreader.ui.PdfReaderScreenKt;

public final class ShortennedLayoutLambda implements Function2 {
    public final int caseIndex;
    /**
     * With first, second and third, the meaning of each field depends on caseIndex. The casts in
     * invoke are the only type check.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public ShortennedLayoutLambda(Object first, Object second, Object third, int changedFlags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changedFlags = changedFlags;
    }

    public final int changedFlags;

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.caseIndex) {
            // Expects padding values, the Data form of the UI state and the callbacks object, in
            // that field order.
            case 0: {
                PaddingValues paddingValues = (PaddingValues) this.first;
                ShortennedOfferListFlowUiState.Data data = (ShortennedOfferListFlowUiState.Data) this.second;
                ShortennedFlowOfferListCallbacks shortennedFlowOfferListCallbacks = (ShortennedFlowOfferListCallbacks) this.third;
                Composer composer = (Composer) p0;
                ((Integer) p1).intValue();
                // For example, changedFlags 0 becomes 1 before updateChangedFlags.
                ShortennedFlowOfferListLayoutKt.ShortennedFlowContent(paddingValues, data, shortennedFlowOfferListCallbacks, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            // Every index other than 0 ends up here. first and second must both be Compose State
            // objects and third a WindowInsetsControllerCompat, or the casts throw.
            default: {
                State state = (State) this.first;
                State state2 = (State) this.second;
                WindowInsetsControllerCompat windowInsetsControllerCompat = (WindowInsetsControllerCompat) this.third;
                Composer composer = (Composer) p0;
                ((Integer) p1).intValue();
                // The two State arguments go in field order. Swapping first and second at
                // construction would pass them to SystemBarsVisibilityEffect reversed without any
                // error.
                PdfReaderScreenKt.SystemBarsVisibilityEffect(state, state2, windowInsetsControllerCompat, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
