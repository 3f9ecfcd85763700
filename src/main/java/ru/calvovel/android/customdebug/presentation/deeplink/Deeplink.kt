/*
 * Holds one deeplink option for a delegate-adapter list, parcelable, with its list id taken from
 * its type and its shown text from its display name.
 */
package ru.calvovel.android.customdebug.presentation.deeplink

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

@Parcelize
data class Deeplink(
    val displayName: String,
    val type: DeeplinkType,
    val isSelected: Boolean = false
) : DelegateAdapterItem, Parcelable {

    /**
     * The id is the enum ordinal, so two items with the same type get the same id, whatever their
     * names or selection.
     */
    override fun id(): Long {
        return type.ordinal.toLong()
    }

    override fun content(): String {
        return displayName
    }

    interface OnDeeplinkClickListener {
        fun onDeeplinkClick(deeplink: Deeplink)
    }

}
