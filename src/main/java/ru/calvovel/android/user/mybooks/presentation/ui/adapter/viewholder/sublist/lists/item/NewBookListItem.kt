/*
 * Adapter item for the "create book list" row, view type 2, with no BookList attached.
 */
package ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.lists.item

import androidx.compose.runtime.internal.StabilityInferred

import java.util.UUID

import ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.ListItem

@StabilityInferred(parameters = 0)
data class NewBookListItem(val uuid: String = UUID.randomUUID().toString()): ListItem {

    /**
     * Set once from uuid, so the id stays stable for this instance.
     */
    override val id: Any = uuid
    override val viewType: Int
        get() = CREATE_BOOK_LIST_VIEW_TYPE

    companion object {
        const val CREATE_BOOK_LIST_VIEW_TYPE: Int = 2
    }
}
