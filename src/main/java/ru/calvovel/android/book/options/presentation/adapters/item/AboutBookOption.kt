/*
 * Option row with a default about-book icon and title; only bookId must be given, and either
 * resource may be overridden.
 */
package ru.calvovel.android.book.options.presentation.adapters.item

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.calvovel.android.book.options.R

internal data class AboutBookOption(
    @DrawableRes
    override val iconResource: Int = R.drawable.ic_about_book_option,
    @StringRes
    override val titleResource: Int = ru.calvovel.android.strings.R.string.book_fragment_about_book_title,
    override val bookId: Long
) : BookOption
