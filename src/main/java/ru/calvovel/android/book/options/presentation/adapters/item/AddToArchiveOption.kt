/*
 * Option row with a default archive icon and put-to-archive title; only bookId is required, and
 * either resource may be overridden.
 */
package ru.calvovel.android.book.options.presentation.adapters.item

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.calvovel.android.book.options.R

data class AddToArchiveOption(
    @DrawableRes
    override val iconResource: Int = R.drawable.ic_archive_book_option,
    @StringRes
    override val titleResource: Int = ru.calvovel.android.strings.R.string.action_put_to_archive,
    override val bookId: Long
) : BookOption
