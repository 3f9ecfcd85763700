/*
 * A chip's title resource plus the tag that the filtering logic matches on.
 */
package ru.calvovel.android.user.mybooks.presentation.ui.filter.entity

import androidx.annotation.StringRes

data class Filter(
    @StringRes val titleResId: Int,
    val tag: String
)
