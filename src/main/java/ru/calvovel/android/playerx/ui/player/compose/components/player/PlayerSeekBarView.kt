/*
 * Lays out a seek bar above the chapter time readout in a full-width, centered column, plus a
 * light-theme preview built from fixed sample data. Both children read the same
 * State<PlayerMutableData>, so a change to that state reaches the bar and the time text together.
 * Drags on the bar go out through onProgressChange as a Float, and the caller decides what to
 * store.
 */
package ru.calvovel.android.playerx.ui.player.compose.components.player

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import ru.calvovel.android.design.compose.theme.PreviewLitresTheme
import ru.calvovel.android.playerx.ui.player.compose.model.PlayerMutableData

@Preview
@Composable
fun PlayerSeekBarViewPreview() {
    // Receives the value the bar reports, converted to Long; the bar itself is driven by
    // playerData, not by this state.
    val playbackPosition = remember {
        mutableLongStateOf(200L)
    }

    // Zero progress, empty time strings and no sleep timer give the preview a neutral starting
    // state.
    val playerData = remember {
        mutableStateOf(
            PlayerMutableData(
                progress = 0L,
                currentTime = "",
                timeLeft = "",
                progressInBook = 0L,
                sleeperTimer = null
            )
        )
    }

    PreviewLitresTheme(darkTheme = false) {
        val bookmarks = persistentListOf(40f, 140f, 220f, 240f, 260f)

        // With isSeekEnabled false, the bar receives disabled = true.
        PlayerSeekbarView(
            playerMutableState = playerData,
            position = 300L,
            bookmarks = bookmarks,
            onProgressChange = { playbackPosition.longValue = it.toLong() },
            isSeekEnabled = false
        )
    }
}

/**
 * The caller's modifier applies only to the column, while the time view gets a fresh Modifier
 * carrying its test tag.
 */
@Composable
fun PlayerSeekbarView(
    modifier: Modifier = Modifier,
    playerMutableState: State<PlayerMutableData>,
    position: Long,
    bookmarks: ImmutableList<Float>,
    onProgressChange: (Float) -> Unit,
    isSeekEnabled: Boolean
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // position is the end of the bar (the chapter length), as the preview's 300 above its marks.
        PlayerSeekBar(
            playerMutableState = playerMutableState,
            maxProgress = position.toFloat(),
            bookmarks = bookmarks,
            onProgressChange = onProgressChange,
            disabled = !isSeekEnabled
        )
        // UI tests find the time view by this tag.
        PlayerChapterTimeView(
            modifier = Modifier
                .testTag("PLAYER_LAYOUT_PLAYER_CHAPTER_TIME_VIEW_TAG"),
            playerMutableState = playerMutableState
        )
    }
}
