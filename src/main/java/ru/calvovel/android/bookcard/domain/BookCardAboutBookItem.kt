/*
 * Carries a book's formatted about-text as one list item, with an expanded flag and an optional
 * state key.
 */
package ru.calvovel.android.bookcard.domain

import android.text.Spanned

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

data class BookCardAboutBookItem(
    val bookId: Long,
    val title: String?,
    val text: Spanned,
    val isExpanded: Boolean = false,
    val keyForState: String? = null
) : DelegateAdapterItem
{
    // A null title gives id 0, so all untitled items share that id.
    override fun id(): Long = title?.hashCode()?.toLong() ?: 0
    override fun content(): Any = this
}
