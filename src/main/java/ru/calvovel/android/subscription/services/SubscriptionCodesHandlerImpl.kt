/*
 * Maps numeric result codes from purchase and subscription requests to Android string resource ids
 * for the message shown to the user. A single `when` picks the resource, and many codes share one
 * message. Any code without its own branch falls back to the generic subscription payment error.
 */
package ru.calvovel.android.subscription.services

import ru.calvovel.android.subscription.R
import ru.calvovel.android.subscription.data.SubscriptionCodesHandler

/**
 * Has no state, so one instance can serve any number of lookups.
 */
class SubscriptionCodesHandlerImpl : SubscriptionCodesHandler {

    override fun getMessageRes(code: Int): Int {
        // Branch order does not matter here because each code appears in only one branch.
        return when (code) {
            1 -> R.string.purchase_partner_error
            2 -> R.string.purchase_unable_error //Payment not performed
            3 -> R.string.purchase_declined_error //Payment canceled
            4 -> R.string.purchase_data_time_expired //Transaction expired
            // These seven codes share a single message; the resource name lists the codes it
            // covers.
            2001,
            6003,
            2011,
            5302,
            6002,
            6004,
            1000 -> R.string.new_payment_failed_error_1000_2001_2011_2xxx_5302_5xxx_6002_6004_6003
            1101,
            1100,
            1202 -> R.string.payment_failed_error_1000
            // 2100 and 2101 resolve to the same resource as the next group; they are simply split
            // across two branches.
            2101,
            2100 -> R.string.new_payment_failed_error_2100_2101_4008_4009_4013_4016_4xxx_5204_5308
            2110,
            4008,
            4009,
            4013,
            4016,
            5308,
            5204 -> R.string.new_payment_failed_error_2100_2101_4008_4009_4013_4016_4xxx_5204_5308
            4004 -> R.string.new_payment_failed_error_4004

            5411 -> R.string.new_payment_failed_error_5411

            5205 -> R.string.payment_failed_error_5205
            // 4014 and 5301 share one resource, while 5310 and 5205 each have their own.
            4014,
            5301 -> R.string.new_payment_failed_error_5301_4014
            5310 -> R.string.new_payment_failed_error_5310
            16001 -> R.string.new_payment_failed_error_3xxx
            // The six-digit codes from here down are matched exactly, so a nearby code such as
            // 101050 falls through to the default error.
            101048 -> R.string.no_money_error
            200001,
            200002 -> R.string.payment_failed_error_connection
            101049 -> R.string.subscription_already_active_error
            101003 -> R.string.subscription_cancel_auto_renewal_error
            103004 -> R.string.subscription_already_disabled_error
            -20002 -> R.string.activate_prolong_success
            -20003 -> R.string.activate_prolong_error
            -20004 -> R.string.deactivate_prolong_success
            -20005 -> R.string.deactivate_prolong_error
            -20006 -> R.string.subscription_already_owned_error
            -20007 -> R.string.subscription_cancelled_error
            -20000 -> R.string.subscription_payment_success
            else -> R.string.subscription_payment_error
        }
    }

}
