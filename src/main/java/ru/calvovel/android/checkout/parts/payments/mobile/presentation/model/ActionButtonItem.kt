/*
 * Holds a formatted price and a string-resource title as a list item whose id is fixed and whose
 * content is the item itself.
 */
package ru.calvovel.android.checkout.parts.payments.mobile.presentation.model

import androidx.annotation.StringRes
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

data class ActionButtonItem(
    val formattedPrice: String,
    @StringRes val titleResId: Int
) : DelegateAdapterItem {
    override fun id(): Long = 1049413260
    override fun content(): Any = this
}
