/*
 * Option row with a default add-to-shelf icon and add-to-list title; only bookId is required, and
 * both resources may be overridden.
 */
package ru.calvovel.android.book.options.presentation.adapters.item

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.calvovel.android.book.options.R

internal data class AddToShelfOption(
    @DrawableRes
    override val iconResource: Int = R.drawable.ic_add_to_shelf_book_option,
    @StringRes
    override val titleResource: Int = ru.calvovel.android.strings.R.string.add_to_list_action,
    override val bookId: Long
) : BookOption
