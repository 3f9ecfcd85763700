/*
 * Book option entry for hiding a book from the user's books; it carries the full BookInfoDomain
 * next to bookId, with icon and title defaulted.
 */
package ru.calvovel.android.book.options.presentation.adapters.item

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.calvovel.android.book.options.R
import ru.calvovel.android.core.models.book.domain.BookInfoDomain

/**
 * bookId is passed separately from bookInfo, and this class does not check that both refer to the
 * same book.
 */
data class RemoveFromMyBooks(
    @DrawableRes override val iconResource: Int = R.drawable.ic_delete_from_my_books_option,
    @StringRes override val titleResource: Int = ru.calvovel.android.strings.R.string.new_mybooks_hide_my_book,
    val bookInfo: BookInfoDomain,
    override val bookId: Long
) : BookOption
