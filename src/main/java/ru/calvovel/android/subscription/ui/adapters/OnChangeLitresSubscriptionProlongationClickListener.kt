/*
 * Receives prolongation button clicks, along with prolongation's current state.
 */
package ru.calvovel.android.subscription.ui.adapters

interface OnChangeLitresSubscriptionProlongationClickListener {
    fun onChangeLitresSubscriptionProlongationClicked(prolongActive: Boolean)
}
