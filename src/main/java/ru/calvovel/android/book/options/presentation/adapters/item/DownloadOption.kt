/*
 * Option row for downloading a book, with default icon and title resources, so callers supply only
 * the book id.
 */
package ru.calvovel.android.book.options.presentation.adapters.item

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.calvovel.android.book.options.R

internal data class DownloadOption(
    @DrawableRes
    override val iconResource: Int = R.drawable.ic_download_book_option,
    @StringRes
    override val titleResource: Int = ru.calvovel.android.strings.R.string.action_download,
    override val bookId: Long
) : BookOption
