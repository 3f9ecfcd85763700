/*
 * Option row for marking a book as read; it has no default resources, so its creator picks icon
 * and title, and it carries the whole book.
 */
package ru.calvovel.android.book.options.presentation.adapters.item

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.calvovel.android.core.models.book.domain.BookInfoDomain

internal data class MarkAsReadOption(
    @DrawableRes
    override val iconResource: Int,
    @StringRes
    override val titleResource: Int,
    override val bookId: Long,
    val book: BookInfoDomain
) : BookOption
