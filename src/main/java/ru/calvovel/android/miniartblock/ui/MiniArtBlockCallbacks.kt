package ru.calvovel.android.miniartblock.ui

/**
 * Contains callbacks for MiniArtBlock.
 * @param onPlayPauseClicked called when "play/pause" button was clicked.
 * @param onOpenClicked called when hidden part of MiniArtBlock was clicked and it should work as opening.
 * @param onSeekBackwardClicked called when 15s backward button was clicked.
 * @param onCloseClicked called when "close" button was clicked.
 * @param onIsRevealedChanged called when reveal state is changed by user (from parameter and from argument can be difference).
 */
public data class MiniArtBlockCallbacks(
    val onPlayPauseClicked: () -> Unit,
    val onOpenClicked: () -> Unit,
    val onSeekBackwardClicked: () -> Unit,
    val onCloseClicked: () -> Unit,
    val onIsRevealedChanged: (Boolean) -> Unit,
)
