/*
 * Groups six handler functions into one value; nothing here calls them, so whoever holds this
 * instance decides when they run.
 */
package ru.calvovel.android.playerx.ui.player.compose

/**
 * Being a data class, equality compares each lambda by reference, so two instances built from
 * freshly created lambdas are never equal.
 */
data class LayoutPlayerHostResolverCallback(
    val onDisableTimerClicked: () -> Unit,
    val onEnabledTimerClicked: (Int) -> Unit,
    val onEnabledTimerUntilEndChapterClicked: () -> Unit,
    val onIncrementClicked: () -> Unit,
    val onDismissClicked: () -> Unit,
    val onSelectPlaybackSpeed: (playbackSpeed: Float, applyForAll: Boolean) -> Unit,
)
