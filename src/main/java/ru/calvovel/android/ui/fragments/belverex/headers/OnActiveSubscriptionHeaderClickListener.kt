/*
 * Callbacks for the two prolong actions on the active subscription header.
 */
package ru.calvovel.android.ui.fragments.belverex.headers

interface OnActiveSubscriptionHeaderClickListener {
    fun onProlongWebClicked()
    fun onProlongClicked()
}
