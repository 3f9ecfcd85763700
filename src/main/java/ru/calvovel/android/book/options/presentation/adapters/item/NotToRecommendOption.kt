/*
 * Option row for not recommending a book; icon and title default to fixed resources, so only the
 * book id is required.
 */
package ru.calvovel.android.book.options.presentation.adapters.item

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.calvovel.android.book.options.R

internal data class NotToRecommendOption(
    @DrawableRes
    override val iconResource: Int = R.drawable.ic_not_to_recommend_option,
    @StringRes
    override val titleResource: Int = ru.calvovel.android.strings.R.string.not_to_recommend,
    override val bookId: Long
) : BookOption
