/*
 * Describes a parcelable list entry for an app, labelled by displayName and carrying a selection
 * flag; listeners receive clicked entries.
 */
package ru.calvovel.android.customdebug.presentation.deeplink

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

@Parcelize
data class TargetApp(val displayName: String,
                     val scheme: String,
                     val isSelected: Boolean = false): DelegateAdapterItem, Parcelable {

    /**
     * Entries with equal schemes get equal ids, whatever their names.
     */
    override fun id(): Long {
        return scheme.hashCode().toLong()
    }

    override fun content(): String {
        return displayName
    }

    interface OnTargetAppClickListener{
        fun onTargetAppClick(targetApp: TargetApp)
    }
}
