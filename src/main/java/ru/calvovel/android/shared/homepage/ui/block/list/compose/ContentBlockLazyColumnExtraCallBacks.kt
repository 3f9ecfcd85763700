/*
 * Groups extra list callbacks; the String click handler defaults to doing nothing.
 */
package ru.calvovel.android.shared.homepage.ui.block.list.compose

data class ContentBlockLazyColumnExtraCallBacks(
    val onSearchedTodayItemClick: (String) -> Unit = {}
)
