/*
 * Runs one of several unrelated actions, chosen by component, against data and tracker, which are
 * cast to whatever types that branch expects. The casts happen only on invoke, so a pair that does
 * not match its component throws ClassCastException at call time, not at construction. Most
 * branches return Unit. Branch 1 instead returns a page count. Any other component value runs the
 * subscription buy-click flow, which logs analytics first and then either starts a purchase or
 * asks the user to log in.
 */
package androidx.window.layout

import androidx.compose.runtime.State
import androidx.compose.ui.platform.SoftwareKeyboardController
import ru.calvovel.android.analytic.manager.events.GoToPaymentButtonClick
import ru.calvovel.android.analytic.manager.events.SubscriptionPageBuyClick
import ru.calvovel.android.book.sync.position.ui.ReaderSyncTextPositionViewModel
import ru.calvovel.android.core.models.analytic.SourceInternalHistory
import ru.calvovel.android.customdebug.bigreport.CreateBigReadReportsCallbacks
import ru.calvovel.android.reader.readernew.contract.ProgressState
import ru.calvovel.android.reader.readernew.contract.ReaderBridge
import ru.calvovel.android.sequence.ui.reviews.SequenceReviewsViewModel
import ru.calvovel.android.sequence.ui.tab.ReviewsTabStateHolder
import ru.calvovel.android.subscription.litres.data.mapper.getAnalyticRateValue
import ru.calvovel.android.subscription.litres.presentation.model.SubscriptionPlanUiType
import ru.calvovel.android.subscription.presentation.LitresSubscriptionViewModel
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanUiModel

/**
 * Callbacks selected by [component], acting on [data] and [tracker].
 */
class BoundSwitchingFunction0(
    @JvmField val component: Int,
    @JvmField val data: Any?,
    @JvmField val tracker: Any?,
) : () -> Any? {

    override fun invoke(): Any? {
        return when (component) {
            // Removes tracker from the backend's layout-change callbacks, so it gets no further
            // layout updates.
            0 -> {
                (data as WindowInfoTrackerImpl).windowBackend.unregisterLayoutChangeCallback(tracker as c_2)
                Unit
            }
            // Returns 0 when data's state is true. Otherwise it returns pagesChapterLeft read from
            // the current progress state, so false with 12 pages left yields 12. Both states are
            // read when invoke runs, not when the object is built.
            1 -> if (!(data as State<Boolean>)
                    .value
            ) ((tracker as State<ProgressState>)
                    .value
                    .pagesChapterLeft)
            else 0
            // The save runs before the keyboard is hidden. A null tracker skips the hide and still
            // saves.
            2 -> {
                (data as CreateBigReadReportsCallbacks).onSaveClick()
                (tracker as SoftwareKeyboardController?)?.hide()
                Unit
            }
            // Uses the bridge's position as it is at invoke time.
            3 -> {
                (data as ReaderSyncTextPositionViewModel).goToAnotherVersion(
                    (tracker as ReaderBridge).currentPosition,
                )
                Unit
            }
            4 -> {
                (data as SequenceReviewsViewModel).openWriteReviewBottomSheet(
                    (tracker as ReviewsTabStateHolder).sequenceName
                )
                Unit
            }
            else -> {
                // Reached for every component other than 0 to 4, including negative values.
                val plan = data as SubscriptionPlanUiModel
                val viewModel = tracker as LitresSubscriptionViewModel
                // True only when the plan is a promo trial and a trial is available for it.
                val isTrialForPromoPlan =
                    plan.isPromoTrial && plan.isTrialAvailableForThisPlan

                // This click event is logged before the authorization check, so it is recorded
                // even for users who are then sent to login. A null promo price is reported as 0.
                viewModel.litresSubscriptionAnalytics.onPurchaseSubscriptionClicked(
                    isTrialForPromoPlan,
                    plan.promoPrice?.toInt() ?: 0,
                    plan.promoCounter
                )

                // The purchase needs an authorized user who is not an auto user. Anyone else is
                // sent to the login dialog instead.
                if (viewModel.authProvider.isAuthorized && !viewModel.accountProvider.isAutoUser) {
                    val type = SubscriptionPlanUiType.toDomain(plan.subscriptionType)
                    val analyticRateValue = type.getAnalyticRateValue()
                    // Promo-trial clicks log a go-to-payment event and all other clicks log a buy
                    // event. Both carry the rate value derived from the plan's domain type.
                    val analyticsEvent = if (isTrialForPromoPlan) {
                        GoToPaymentButtonClick(analyticRateValue)
                    } else {
                        SubscriptionPageBuyClick(analyticRateValue)
                    }

                    viewModel.litresSubscriptionAnalytics.track(analyticsEvent)

                    // A null deferred value passes a null source history. A value of any other
                    // type throws.
                    viewModel.purchaseDependencyProvider.purchaseSubscription(
                        plan.tariffId,
                        plan.duration,
                        type,
                        sourceInternalHistory = viewModel.deferredValue.value as SourceInternalHistory?,
                    )
                } else {
                    viewModel.subscriptionNavigator.openLoginDialog()
                }
                Unit
            }
        }
    }
}
