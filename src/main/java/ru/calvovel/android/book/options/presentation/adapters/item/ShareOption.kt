/*
 * Book option entry for sharing a book; it holds bookId plus a title and url, and either of those
 * two may be null.
 */
package ru.calvovel.android.book.options.presentation.adapters.item

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.calvovel.android.book.options.R

/**
 * Icon and title resources have defaults, so callers usually pass only bookId, bookTitle and url.
 */
data class ShareOption(
    @DrawableRes override val iconResource: Int = R.drawable.ic_share_book_option,
    @StringRes override val titleResource: Int = ru.calvovel.android.strings.R.string.share,
    override val bookId: Long,
    val bookTitle: String?,
    val url: String?
): BookOption
