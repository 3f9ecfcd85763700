/*
 * Replays one of nine composable calls when invoked with a Composer and an Integer, using two
 * untyped captured objects and a stored flags value. The id fixed at construction chooses the
 * call: ids 0 to 7 each name one call, and any other id reaches the regular monthly price text.
 * Every branch casts first and second to that call's parameter types, so the stored objects must
 * match the id. Each branch derives its flags the same way, delegates and returns Unit.
 */
package homepage.sliders;

import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.collections.immutable.ImmutableList;

import ru.calvovel.android.authorization.presentation.code.ui.InputAuthCodeScreenKt;
import ru.calvovel.android.checkout.parts.oneclickloader.presentation.compose.OneClickLoaderWaitingStateLayoutKt;
import ru.calvovel.android.checkout.parts.oneclickloader.presentation.viewmodel.OneClickLoaderUiState;
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator;
import ru.calvovel.android.core.models.reader.ReaderScreenArgs;
import ru.calvovel.android.core.navigator.ComposeScreen;
import ru.calvovel.android.homepage.ui.block.list.compose.ContentBlockListRouteKt;
import ru.calvovel.android.reader.readernew.ui.ReaderScreenKt;
import ru.calvovel.android.shared.homepage.ui.holders.renrimex.compose.ArtSliderTabsKt;
import ru.calvovel.android.subscription.confirmchangeplan.ConfirmChangeSubscriptionPlanUiState;
import ru.calvovel.android.subscription.confirmchangeplan.presentation.ConfirmChangeSubscriptionPlanCallbacks;
import ru.calvovel.android.subscription.confirmchangeplan.presentation.ConfirmChangeSubscriptionPlanLayoutKt;
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanUiModel;
import ru.calvovel.android.subscription.ui.compose.blocks.LitresSubscriptionLandingOptimalPlanPricesKt;
import ru.calvovel.android.user.mybooks.presentation.ui.compose.CloudInfoScreenKt;
import ru.calvovel.android.year.review.ui.SplashYearReviewLayoutKt;

public final class ScreenContentLambda implements Function2 {
    // selects which composable is recomposed
    public final int id;
    public final Object first;
    public final Object second;
    public final int changed;

    /**
     * Argument order is flags, first, id, second, which differs from the field order; swapping
     * first and second for a given id leads to ClassCastException on invocation.
     */
    public ScreenContentLambda(int changed, Object first, int id, Object second) {
        this.id = id;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Object second = this.second;
        Object first = this.first;
        // Fields are read into locals once before the switch and nothing here changes them, so
        // repeated invocations replay identical arguments.
        int changed = this.changed;
        switch (this.id) {
            // A tabs list and a one-argument callback, both handed to ArtSliderTabs.
            case 0: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                ImmutableList list = (ImmutableList) first;
                Function1 function1 = (Function1) second;
                // Setting bit 0 turns a stored 0 into 1 and a stored 6 into 7 before
                // updateChangedFlags; the same step appears in each branch.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ArtSliderTabsKt.ArtSliderTabs(list, function1, composer, changedFlags);
                return Unit.INSTANCE;
            }
            // A String and the navigator, passed on for the terms text on the cloud info screen.
            case 1: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                String str = (String) first;
                ComposeFeatureNavigator composeFeatureNavigator = (ComposeFeatureNavigator) second;
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                CloudInfoScreenKt.TermsText(str, composeFeatureNavigator, composer, changedFlags);
                return Unit.INSTANCE;
            }
            // An activity result launcher and a MutableState, given to AuthCodeLauncher in that
            // order.
            case 2: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                ActivityResultLauncher activityResultLauncher = (ActivityResultLauncher) first;
                MutableState mutableState = (MutableState) second;
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                InputAuthCodeScreenKt.AuthCodeLauncher(activityResultLauncher, mutableState, composer, changedFlags);
                return Unit.INSTANCE;
            }
            // The ColumnScope receiver comes first, then the Waiting state of the one-click
            // loader.
            case 3: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                ColumnScope columnScope = (ColumnScope) first;
                OneClickLoaderUiState.Loaded.Waiting waiting = (OneClickLoaderUiState.Loaded.Waiting) second;
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                OneClickLoaderWaitingStateLayoutKt.OneClickLoaderWaitingStateLayout(columnScope, waiting, composer, changedFlags);
                return Unit.INSTANCE;
            }
            // Screen arguments for the homepage content blocks plus the navigator, passed on to
            // the list route.
            case 4: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                ComposeScreen.HomepageContentBlocks homepageContentBlocks = (ComposeScreen.HomepageContentBlocks) first;
                ComposeFeatureNavigator composeFeatureNavigator = (ComposeFeatureNavigator) second;
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ContentBlockListRouteKt.ContentBlockListRoute(homepageContentBlocks, composeFeatureNavigator, composer, changedFlags);
                return Unit.INSTANCE;
            }
            // Reader screen arguments plus the navigator.
            case 5: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                ReaderScreenArgs readerScreenArgs = (ReaderScreenArgs) first;
                ComposeFeatureNavigator composeFeatureNavigator = (ComposeFeatureNavigator) second;
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ReaderScreenKt.ReaderScreen(readerScreenArgs, composeFeatureNavigator, composer, changedFlags);
                return Unit.INSTANCE;
            }
            // UI state and its callback holder for the confirm-change-plan layout.
            case 6: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                ConfirmChangeSubscriptionPlanUiState confirmChangeSubscriptionPlanUiState = (ConfirmChangeSubscriptionPlanUiState) first;
                ConfirmChangeSubscriptionPlanCallbacks confirmChangeSubscriptionPlanCallbacks = (ConfirmChangeSubscriptionPlanCallbacks) second;
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ConfirmChangeSubscriptionPlanLayoutKt.ConfirmChangeSubscriptionPlanLayout(confirmChangeSubscriptionPlanUiState, confirmChangeSubscriptionPlanCallbacks, composer, changedFlags);
                return Unit.INSTANCE;
            }
            // Two function objects, the no-argument one first and the three-argument one second,
            // for the year review splash container.
            case 7: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                Function0 function0 = (Function0) first;
                Function3 function3 = (Function3) second;
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                SplashYearReviewLayoutKt.splashYearReviewContainer(function0, function3, composer, changedFlags);
                return Unit.INSTANCE;
            }
            // Any id outside 0 to 7, negatives included, lands here and expects a
            // SubscriptionPlanUiModel and a String.
            default: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                SubscriptionPlanUiModel subscriptionPlanUiModel = (SubscriptionPlanUiModel) first;
                String str = (String) second;
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                LitresSubscriptionLandingOptimalPlanPricesKt.regularMonthlyPrice(subscriptionPlanUiModel, str, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
