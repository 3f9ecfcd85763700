/*
 * Maps an Int result code to an Android string resource id.
 */
package ru.calvovel.android.subscription.data

import androidx.annotation.StringRes

interface SubscriptionCodesHandler {
    @StringRes
    fun getMessageRes(code: Int): Int
}
