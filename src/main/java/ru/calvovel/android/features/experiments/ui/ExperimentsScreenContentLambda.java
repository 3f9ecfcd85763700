/*
 * Bundles five composable re-runs behind one Function2, chosen by variant: experiments list
 * content, a stories layout, a management bottom-sheet row, a system brightness icon and plan
 * prices. Each keeps two untyped captured objects whose types differ per variant and casts them
 * back in invoke. It then forwards the caller's Composer and the saved mask with bit 0 set. The
 * Integer mask argument is only type-checked.
 */
package ru.calvovel.android.features.experiments.ui;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableList;

import ru.calvovel.android.reader.readernew.additional.settings.ui.components.BrightnessSliderKt;
import ru.calvovel.android.stories.ui.compose.StoriesScreenKt;
import ru.calvovel.android.subscription.management.presentation.compose.LitresSubscriptionManagementOptionsBottomSheetKt;
import ru.calvovel.android.subscription.management.presentation.compose.ManagementOptionsBottomSheetItem;
import ru.calvovel.android.subscription.ui.adapters.plans.compose.view.newlanding.NewSubscriptionPlansPricesKt;
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanUiModel;

/**
 * Serves call sites from several features, and variant alone decides which one runs.
 */
public final class ExperimentsScreenContentLambda implements Function2 {
    public final int variant;
    public final Object firstArgument;
    public final Object secondArgument;
    public final int changedFlags;

    /**
     * The constructor order differs from the field order: mask, first object, variant, second
     * object. Any variant above 3, or a negative one, falls through to PlanPrices.
     */
    public ExperimentsScreenContentLambda(int changedFlags, Object firstArgument, int variant, Object secondArgument) {
        this.variant = variant;
        this.firstArgument = firstArgument;
        this.secondArgument = secondArgument;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArgument, Object changedArgument) {
        int variant = this.variant;
        // The fields are read into locals once, so every branch uses the same mask. For example, 8
        // becomes 9 after ORing with 1.
        int changedFlags = this.changedFlags;
        Object second = this.secondArgument;
        Object first = this.firstArgument;
        switch (variant) {
            // firstArgument is the UiState and secondArgument the Callbacks, passed in that order.
            case 0:
                UiState uiState = (UiState) first;
                Callbacks callbacks = (Callbacks) second;
                Composer composer = (Composer) composerArgument;
                ((Integer) changedArgument).intValue();
                ExperimentsListScreenKt.ExperimentsListContent(uiState, callbacks, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            // The PagerState and the ImmutableList go to storiesLayout in captured order.
            case 1:
                PagerState pagerState = (PagerState) first;
                ImmutableList list = (ImmutableList) second;
                Composer storiesComposer = (Composer) composerArgument;
                ((Integer) changedArgument).intValue();
                StoriesScreenKt.storiesLayout(pagerState, list, storiesComposer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            // Here the roles swap: secondArgument holds the Function1 and firstArgument the sheet
            // item. The item is still the first call argument.
            case 2:
                Function1 function1 = (Function1) second;
                ManagementOptionsBottomSheetItem managementOptionsBottomSheetItem = (ManagementOptionsBottomSheetItem) first;
                Composer sheetComposer = (Composer) composerArgument;
                ((Integer) changedArgument).intValue();
                LitresSubscriptionManagementOptionsBottomSheetKt.ManagementOptionsBottomSheetItemRow(managementOptionsBottomSheetItem, function1, sheetComposer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            // firstArgument is a State and secondArgument a Function0, forwarded in that order to
            // SystemBrightnessIcon.
            case 3:
                Function0 function0 = (Function0) second;
                State state = (State) first;
                Composer brightnessComposer = (Composer) composerArgument;
                ((Integer) changedArgument).intValue();
                BrightnessSliderKt.SystemBrightnessIcon(state, function0, brightnessComposer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            // firstArgument is the RowScope receiver, which PlanPrices takes as its first
            // parameter, followed by the plan model.
            default:
                SubscriptionPlanUiModel subscriptionPlanUiModel = (SubscriptionPlanUiModel) second;
                RowScope rowScope = (RowScope) first;
                Composer pricesComposer = (Composer) composerArgument;
                ((Integer) changedArgument).intValue();
                NewSubscriptionPlansPricesKt.PlanPrices(rowScope, subscriptionPlanUiModel, pricesComposer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
