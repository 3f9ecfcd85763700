/*
 * Postpone option row with a default icon; the title resource has no default and must be given
 * with bookId.
 */
package ru.calvovel.android.book.options.presentation.adapters.item

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.calvovel.android.book.options.R

internal data class AddToPostponeOption(
    @DrawableRes
    override val iconResource: Int = R.drawable.ic_postpone_book_option,
    @StringRes
    override val titleResource: Int,
    override val bookId: Long
) : BookOption
