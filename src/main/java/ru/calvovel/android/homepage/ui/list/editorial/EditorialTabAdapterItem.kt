/*
 * Wraps one Editorial as a delegate list item, and both id() and content() return that editorial's
 * id.
 */
package ru.calvovel.android.homepage.ui.list.editorial

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.editorial.domain.models.Editorial

data class EditorialTabAdapterItem(
    val editorial: Editorial,
) : DelegateAdapterItem {
    override fun id(): Long = editorial.id

    override fun content() = editorial.id
}
