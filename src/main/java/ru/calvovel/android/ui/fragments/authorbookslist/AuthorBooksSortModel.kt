/*
 * Adapter item carrying a sort type, which serves as both its id and its content.
 */
package ru.calvovel.android.ui.fragments.authorbookslist

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

data class AuthorBooksSortModel(val sortType: Int) : DelegateAdapterItem {
    override fun id(): Long = sortType.toLong()
    override fun content(): Any = sortType
}
