/*
 * Book option entry for taking a book back out of the archive; only bookId must be passed, because
 * both icon and title have defaults.
 */
package ru.calvovel.android.book.options.presentation.adapters.item

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.calvovel.android.book.options.R

data class RemoveFromArchiveOption(
    @DrawableRes override val iconResource: Int = R.drawable.ic_archive_book_option,
    @StringRes override val titleResource: Int = ru.calvovel.android.strings.R.string.action_get_from_archive,
    override val bookId: Long,
) : BookOption
