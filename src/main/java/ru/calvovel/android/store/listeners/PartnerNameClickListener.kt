/*
 * Callback fired when a partner name is clicked; the name may be null.
 */
package ru.calvovel.android.store.listeners

interface PartnerNameClickListener {
    fun onPartnerClicked(partnerName: String?)
}
