/*
 * Maps numeric purchase and subscription result codes to string resource IDs and turns them into
 * text with getString on what CurrentActivityProvider.provide() returns. getMessageString
 * delegates to getMessageRes, so the code-to-resource table lives in one place.
 */
package ru.calvovel.android.belverex.services

import ru.calvovel.android.audio.R
import ru.calvovel.android.core.di.subscription.SubscriptionCodesHandler
import ru.calvovel.android.providers.CurrentActivityProvider

class SubscriptionCodesHandlerImpl(
    private val currentActivityProvider: CurrentActivityProvider,
) : SubscriptionCodesHandler {

    /**
     * Returns null when the provider yields no activity. Otherwise it loads the resource chosen by
     * getMessageRes, so a code missing from the table still produces the generic subscription
     * payment error text rather than null.
     */
    override fun getMessageString(code: Int, forBelverex: Boolean): String? =
        currentActivityProvider.provide()?.getString(getMessageRes(code, forBelverex))

    override fun getMessageRes(code: Int, forBelverex: Boolean): Int {
        // Several codes map to the same resource. For example, 16001 and 10001 both give
        // new_payment_failed_error_3xxx, and 10004 reuses the 5205 message. Any unlisted code,
        // including 0, falls through to the else branch.
        return when (code) {
            1 -> R.string.purchase_partner_error
            -20007 -> R.string.subscription_cancelled_error
            2 -> R.string.purchase_unable_error
            3 -> R.string.purchase_declined_error
            4 -> R.string.purchase_data_time_expired
            200001, 200002 -> R.string.payment_failed_error_connection
            101048 -> R.string.no_money_error
            -20003 -> R.string.activate_prolong_error
            -20005 -> R.string.deactivate_prolong_error
            // Both codes share one branch; forBelverex only picks between the two already-active
            // messages.
            10007,
            101049 -> if (forBelverex) {
                R.string.subscription_already_active_error
            } else {
                R.string.litres_subscription_already_active_error
            }

            -20006 -> R.string.subscription_already_owned_error
            103004 -> R.string.subscription_already_disabled_error

            101003 -> R.string.subscription_cancel_auto_renewal_error
            -20002 -> R.string.activate_prolong_success

            -20004 -> R.string.deactivate_prolong_success

            5205 -> R.string.payment_failed_error_5205

            4014,
            5301 -> R.string.new_payment_failed_error_5301_4014

            1000,
            2001,
            2011,
            6002,
            6003,
            6004,
            5302 -> R.string.new_payment_failed_error_1000_2001_2011_2xxx_5302_5xxx_6002_6004_6003

            1100,
            1101,
            1202 -> R.string.payment_failed_error_1000

            2100,
            2101,
            4008,
            2110,
            4009,
            4013,
            4016,
            5204,
            5308 -> R.string.new_payment_failed_error_2100_2101_4008_4009_4013_4016_4xxx_5204_5308

            16001 -> R.string.new_payment_failed_error_3xxx
            5310 -> R.string.new_payment_failed_error_5310
            4004 -> R.string.new_payment_failed_error_4004
            5411 -> R.string.new_payment_failed_error_5411

            // The 10001–10005 codes have no messages of their own. They reuse the text of other
            // codes: 10003 shares the 5301/4014 message, 10002 the 4004 message and 10005 the 5310
            // message.
            10001 -> R.string.new_payment_failed_error_3xxx
            10003 -> R.string.new_payment_failed_error_5301_4014
            10002 -> R.string.new_payment_failed_error_4004
            10005 -> R.string.new_payment_failed_error_5310
            10004 -> R.string.payment_failed_error_5205
            10009 -> R.string.payment_failed_error_10000_qiwi

            else -> R.string.subscription_payment_error
        }
    }

    companion object
}
