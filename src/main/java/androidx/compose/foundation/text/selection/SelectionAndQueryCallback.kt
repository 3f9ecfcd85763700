/*
 * Captures two values, firstArg and secondArg, and runs one of four actions on the incoming
 * argument depending on callbackId. Branch 0 stores and reports a selection. Branch 1 handles a
 * successful coupon activation. Branch 2 looks up one author subscription row. Any other id runs a
 * caller-supplied SQL statement with Long parameters. Both database branches prepare a statement
 * on the passed SQLiteConnection and close it in finally.
 */
package androidx.compose.foundation.text.selection

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import ru.calvovel.android.analytics.di.Analytics
import ru.calvovel.android.core.db.room.authorsubscription.AuthorSubscriptionDao_Impl
import ru.calvovel.android.core.models.room.AuthorSubscriptionEntity
import ru.calvovel.android.coupons.domain.CouponDomain
import ru.calvovel.android.managers.CollectionManager
import ru.calvovel.android.partner.PartnerHelper

/**
 * Single-argument callback with two captured values whose behaviour is chosen by [callbackId].
 */
class SelectionAndQueryCallback(
    @JvmField val callbackId: Int,
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?
) : (Any?) -> Any? {

    /**
     * Values are cast per branch, so the order of the two captured values matters: for 2 the id
     * comes first and the DAO second, and for the fallback the SQL comes first.
     */
    override fun invoke(action: Any?): Any? = when (callbackId) {
        0 -> {
            val manager = firstArg as SelectionManager
            val onSelectionChange = secondArg as (Selection?) -> Unit
            val selection = action as Selection?
            manager.selection = selection
            // The manager is updated before the listener is called, so the listener sees the new
            // selection on the manager.
            onSelectionChange(selection)
            Unit
        }
        1 -> {
            val partnerHelper = firstArg as PartnerHelper
            val couponCode = secondArg as String
            // The coupon result is only type-checked; the captured code is what gets tracked,
            // logged and saved.
            action as CouponDomain
            Analytics.appAnalytics.trackCouponActivateSuccess(couponCode)
            // Only the last four characters are logged, so "ABCD1234" becomes "****1234"; a code
            // shorter than four characters makes substring throw.
            partnerHelper.loggerLazy.value.d(
                "Partner coupon ****" + couponCode.substring(couponCode.length - 4) + " was activated"
            )
            partnerHelper.saveActivatedCoupon(couponCode)
            // After the coupon is saved, the shared collection is refreshed with true; this branch
            // returns null instead of Unit.
            CollectionManager.getInstance().refresh(true)
            null
        }
        2-> {
            val authorId = firstArg as String
            val dao = secondArg as AuthorSubscriptionDao_Impl
            val connection = action as SQLiteConnection
            val statement = connection.prepare("SELECT * FROM authorSubscription WHERE _id =?")
            try {
                statement.bindText(1, authorId)
                val idIndex = getColumnIndexOrThrow(statement, "_id")
                val authorNameIndex = getColumnIndexOrThrow(statement, "author_name")
                val subscriptionTypeIndex = getColumnIndexOrThrow(statement, "subscription_type")
                // At most one row is read: the first match becomes an entity, and no match returns
                // null.
                if (statement.step()) {
                    val id = statement.getText(idIndex)
                    val authorName = statement.getText(authorNameIndex)
                    val subscriptionType = statement.getText(subscriptionTypeIndex)
                    val type = dao.subscriptionTypeConverter.fromStringToAuthorSubscriptionType(subscriptionType)
                    AuthorSubscriptionEntity(id, authorName, type)
                } else {
                    null
                }
            } finally {
                statement.close()
            }
        }
        else -> {
            val sql = firstArg as String
            val ids = secondArg as List<Long>
            val connection = action as SQLiteConnection
            val statement = connection.prepare(sql)
            try {
                // Bind parameters are 1-based
                var index = 1
                // Ids are bound in list order, so [5, 9] binds 5 to parameter 1 and 9 to parameter
                // 2; the SQL needs one placeholder per id.
                for (id in ids) {
                    statement.bindLong(index, id)
                    index++
                }
                // A single step runs the statement; its Boolean result is dropped and the branch
                // returns Unit.
                statement.step()
            } finally {
                statement.close()
            }
            Unit
        }

    }

}
