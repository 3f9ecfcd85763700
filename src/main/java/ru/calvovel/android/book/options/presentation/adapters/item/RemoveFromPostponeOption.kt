/*
 * Book option entry for taking a book out of its postponed state; callers pass only bookId, and
 * the icon and title come from defaults.
 */
package ru.calvovel.android.book.options.presentation.adapters.item

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.calvovel.android.book.options.R

data class RemoveFromPostponeOption(
    @DrawableRes override val iconResource: Int = R.drawable.ic_postpone_book_option,
    @StringRes override val titleResource: Int = ru.calvovel.android.strings.R.string.book_card_mark_unpostpone_content_description,
    override val bookId: Long
): BookOption
