/*
 * Option row for deleting a book's file; icon and title default to fixed resources, so only the
 * book id must be given.
 */
package ru.calvovel.android.book.options.presentation.adapters.item

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.calvovel.android.book.options.R

internal data class DeleteBookFileOption(
    @DrawableRes
    override val iconResource: Int = R.drawable.ic_delete_file_book_option,
    @StringRes
    override val titleResource: Int = ru.calvovel.android.strings.R.string.book_option_delete_file,
    override val bookId: Long
) : BookOption
