/*
 * Callbacks the not-active header adapter fires for the learn-more link and the buy button.
 */
package ru.calvovel.android.ui.fragments.belverex.headers

internal interface OnNotActiveSubscriptionHeaderEventClickListener {
    fun toLearnMore()
    fun buy()
}
