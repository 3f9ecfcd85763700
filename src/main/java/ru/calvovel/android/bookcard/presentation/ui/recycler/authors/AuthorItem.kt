/*
 * Model for one author row. Its list id is the id string's hash widened to Long, and its content
 * is the item itself.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.authors

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

data class AuthorItem(
    val id: String,
    val name: String,
    val avatarUrl: String?,
    val url: String?,
    val type: Int?,
) : DelegateAdapterItem {
    override fun id(): Long = id.hashCode().toLong()

    override fun content(): AuthorItem = this
}
