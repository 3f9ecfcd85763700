/*
 * Describes one player menu entry: its click action, string and drawable resources, a count
 * defaulting to zero and an optional label.
 */
package ru.calvovel.android.playerx.ui.player.compose.menu

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class PlayerMenuItem(
    val onItemClicked: () -> Unit,
    @StringRes val title: Int,
    @DrawableRes val icon: Int,
    val totalBooksInBookListCount: Int = 0,
    val label: Int? = null
)
