/*
 * Postpone option row that also carries the full book; the title resource has no default, so each
 * caller must choose it.
 */
package ru.calvovel.android.book.options.presentation.adapters.item

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.calvovel.android.book.options.R
import ru.calvovel.android.core.models.book.domain.BookInfoDomain

internal data class AddToPostponeAndSetUnreadOption(
    @DrawableRes
    override val iconResource: Int = R.drawable.ic_postpone_book_option,
    @StringRes
    override val titleResource: Int,
    override val bookId: Long,
    val book: BookInfoDomain
) : BookOption
