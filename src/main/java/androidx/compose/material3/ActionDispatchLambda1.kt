/*
 * Implements one one-argument callback whose kind picks one of five unrelated actions, each
 * casting the two captured values and the argument to the types that branch needs. Kind 0 feeds a
 * pointer's horizontal drag into a range slider, kind 1 computes a pane offset, kind 2 handles a
 * failed coupon redemption, and kinds 3 and above insert subscription rows over the given SQLite
 * connection. A mismatched capture or argument throws ClassCastException at the cast.
 */
package androidx.compose.material3

import androidx.compose.material3.adaptive.layout.PaneScaffoldMotionDataProvider
import androidx.compose.material3.adaptive.layout.PaneScaffoldRole
import androidx.compose.material3.adaptive.layout.getHiddenPaneCurrentLeft
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.positionChange
import kotlin.jvm.internal.Ref
import ru.calvovel.android.analytics.di.Analytics
import ru.calvovel.android.core.db.room.authorsubscription.AuthorSubscriptionDao_Impl
import ru.calvovel.android.core.db.room.bookidtooperatorsubid.BookToOperatorSubscriptionDao_Impl
import ru.calvovel.android.core.models.room.AuthorSubscriptionEntity
import ru.calvovel.android.coupons.domain.RedeemCouponFailure
import ru.calvovel.android.partner.PartnerHelper
import androidx.sqlite.SQLiteConnection

/** Shared one-argument callback; [kind] selects which pair of captured values is used. */
class ActionDispatchLambda1(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val sliderState = first as RangeSliderState
                val tempUpdated = second as Ref.BooleanRef
                // positionChange is the movement since the previous pointer event, and only its x
                // part is used.
                val dragX = (p1 as PointerInputChange).positionChange().x
                // Under RTL the delta is negated, so a 10px move to the left reaches onDrag as
                // +10f; the captured flag's current value is passed along with it.
                sliderState.onDrag(tempUpdated.element, if (sliderState.isRtl) -dragX else dragX)
                return Unit
            }
            1 -> {
                val motionDataProvider = first as PaneScaffoldMotionDataProvider<PaneScaffoldRole>
                val role = second as PaneScaffoldRole
                // The argument's value is never read, but a non-Int argument still fails this
                // cast.
                p1 as Int
                // Example: hidden left 100 and target x 300 give -200.
                return motionDataProvider.getHiddenPaneCurrentLeft(role) - motionDataProvider.get(role).targetPosition.x
            }
            2 -> {
                val partnerHelper = first as PartnerHelper
                val transactionId = second as String
                val redeemCouponFailure = p1 as RedeemCouponFailure
                if (redeemCouponFailure is RedeemCouponFailure.UnknownError) {
                    Analytics.appAnalytics.trackCouponActivateFail(
                        "$transactionId error code - ${redeemCouponFailure.errorCode}" +
                            " error text - ${redeemCouponFailure.errorMessage}"
                    )
                } else {
                    // Only the last four characters of the id are logged, so an id shorter than
                    // four characters makes substring throw.
                    partnerHelper.loggerLazy.value.d("Error activating partner coupon ****" + transactionId.substring(transactionId.length - 4) + ". ApiError: " + redeemCouponFailure.apiType)
                    if (redeemCouponFailure is RedeemCouponFailure.CouponAlreadyRedeemed) {
                        // A coupon reported as already redeemed is still recorded locally as
                        // activated.
                        partnerHelper.saveActivatedCoupon(transactionId)
                    }
                }
                // Unlike the other branches this one returns null, not Unit.
                return null
            }
            3 -> {
                val dao = first as AuthorSubscriptionDao_Impl
                val entity = second as AuthorSubscriptionEntity
                val connection = p1 as SQLiteConnection
                dao.insertAuthorSubscription(connection, entity)
                return Unit
            }
            else -> {
                val dao = first as BookToOperatorSubscriptionDao_Impl
                val entities = second as List<Nothing>
                val connection = p1 as SQLiteConnection
                dao.insertBookToOperatorSubscriptions(connection, entities)
                return Unit
            }
        }
    }
}
