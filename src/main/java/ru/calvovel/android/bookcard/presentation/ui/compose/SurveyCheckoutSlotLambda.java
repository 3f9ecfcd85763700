/*
 * Replays one of three composables from three captured values, chosen by flag. Flag 0 draws
 * ClickableTexRow with a Modifier, text and click listener, and flag 1 draws SurveyActionButtons
 * with a Modifier, a State and survey callbacks. Any other value draws
 * CheckoutCompletionDataStateLayout inside a ColumnScope with checkout data and callbacks. The
 * field names describe the first branch only, so each field's real type depends on flag.
 */
package ru.calvovel.android.bookcard.presentation.ui.compose;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.checkout.parts.completion.presentation.compose.CheckoutCompletionCallbacks;
import ru.calvovel.android.checkout.parts.completion.presentation.compose.layout.CheckoutCompletionDataStateLayoutKt;
import ru.calvovel.android.checkout.parts.completion.presentation.viewmodel.CheckoutCompletionUiState;
import ru.calvovel.android.recommendationssurvey.presentation.models.RecommendationsSurveyScreenCallBacks;
import ru.calvovel.android.recommendationssurvey.presentation.ui.RecommendationsSurveyScreenKt;

public final class SurveyCheckoutSlotLambda implements Function2 {
    // Selects which composable is invoked with the captured values.
    public final int flag;
    /**
     * Holds a Modifier for flags 0 and 1, but a ColumnScope receiver for any other flag.
     */
    public final Object modifier;
    /**
     * Holds text for flag 0, a State for flag 1, and CheckoutCompletionUiState.Data otherwise.
     */
    public final Object description;
    /**
     * Holds a click listener for flag 0, survey callbacks for 1, and checkout callbacks otherwise.
     */
    public final Object onAcceptBtnClicked;
    public final int changedFlags;

    /**
     * Casts happen only in invoke, so a flag paired with the wrong value types is accepted here
     * and fails with ClassCastException later.
     */
    public SurveyCheckoutSlotLambda(Object modifier, Object description, Object onAcceptBtnClicked, int changedFlags, int flag) {
        this.flag = flag;
        this.modifier = modifier;
        this.description = description;
        this.onAcceptBtnClicked = onAcceptBtnClicked;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Every branch sets bit 0 of the captured mask before updateChangedFlags, forcing the
        // chosen composable to recompose. The Integer passed in is unboxed but not forwarded.
        switch (this.flag) {
            case 0:
                Modifier modifier = (Modifier)this.modifier;
                String desc = (String)this.description;
                Function0 listener = (Function0)this.onAcceptBtnClicked;
                Composer comp = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                ClickableTextRowKt.ClickableTexRow(modifier, desc, listener, comp, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 1:
                Modifier surveyModifier = (Modifier)this.modifier;
                State state = (State)this.description;
                RecommendationsSurveyScreenCallBacks callBacks = (RecommendationsSurveyScreenCallBacks)this.onAcceptBtnClicked;
                Composer surveyComposer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                RecommendationsSurveyScreenKt.SurveyActionButtons(surveyModifier, state, callBacks, surveyComposer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            // Any flag other than 0 or 1, for example 2, reaches the checkout layout.
            default:
                ColumnScope columnScope = (ColumnScope)this.modifier;
                CheckoutCompletionUiState.Data data = (CheckoutCompletionUiState.Data)this.description;
                CheckoutCompletionCallbacks checkoutCallbacks = (CheckoutCompletionCallbacks)this.onAcceptBtnClicked;
                Composer checkoutComposer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                CheckoutCompletionDataStateLayoutKt.CheckoutCompletionDataStateLayout(columnScope, data, checkoutCallbacks, checkoutComposer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
