/*
 * Reports a cancelled or failed payment for one purchase id to analytics inside a coroutine. After
 * filtering on item type and stored action type, it sends a "Payments" event when a payment type
 * is known and always sends a "Purchases" event, then may clear stored purchase values. Any
 * throwable is recorded to Crashlytics and not rethrown.
 */
package ru.calvovel.android.analytics

import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.analytics.helpers.StepTimeTracker
import ru.calvovel.android.core.models.purchase.PurchaseItemType
import ru.calvovel.android.core.utils.Either

class AppAnalyticsImplOnPaymentFailedInlinedLaunchBookEventTrackClosure(
    private val bookId: Long,
    private val itemType: PurchaseItemType,
    private val appAnalytics: AppAnalyticsImpl,
    private val id: Long,
    private val cancelEitherError: Either<Unit, Int>,
    private val needToCleanPaymentValues: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Other item types go on only when the action type stored for id is exactly "Buy book
            // ", trailing space included; null or any other value returns without sending an
            // event.
            if (itemType != PurchaseItemType.SEQUENCE) {
                val actionType = appAnalytics.getActionType(id)

                if (actionType != null) {
                    if (actionType != "Buy book ") {
                        return
                    }
                } else {
                    return
                }
            }

            // These parameters go only to the Payments event; the Purchases event is sent without
            // them.
            val eventParameters = mutableMapOf<String, String>()
            eventParameters["bookId"] = id.toString()
            eventParameters["step time"] =
                StepTimeTracker(appAnalytics.logger).calcStepTime().stepTime.toString()
            eventParameters["total time"] =
                StepTimeTracker.getTotalTime().toString()

            // Only a failure (right side) carries an error message resource
            cancelEitherError.mapRight { error ->
                eventParameters["error"] = appAnalytics.context.getString(error)
            }

            // Left (cancel) gives "cancel" and right (error resource) gives "failure"; both events
            // carry this label.
            val errorType: String = cancelEitherError.fold(ifLeft = { "cancel" }, ifRight = { "failure" })

            appAnalytics.getPaymentType(id)?.let {
                appAnalytics.trackEvent(
                    "Payments",
                    it,
                    errorType,
                    eventParameters
                )
            }

            // For a sequence this is "Buy serie " plus the action-from value; otherwise the two
            // lookups are joined with no separator, so "Buy book " and X give "Buy book X".
            val actionName = appAnalytics.run {
                if (itemType == PurchaseItemType.SEQUENCE)
                    String.format("%s %s", "Buy serie", getActionFrom(id))
                else
                    getActionType(id) + getActionFrom(id)
            }

            appAnalytics.trackEvent(
                "Purchases",
                actionName,
                errorType
            )

            // Runs last, after every lookup by id above has been made.
            if (needToCleanPaymentValues) {
                appAnalytics.clearPurchases(id)
            }
        } catch (throwable: Throwable) {
            FirebaseCrashlytics.getInstance().run {
                setCustomKey("book_id", bookId)
                setCustomKey("non_fatal_priority", "error")
                recordException(throwable)
            }
        }
    }
}
