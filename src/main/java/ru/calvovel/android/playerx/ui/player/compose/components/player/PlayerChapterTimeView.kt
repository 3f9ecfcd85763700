/*
 * Shows a chapter's elapsed time at the left edge and its remaining time at the right edge of a
 * fixed-height row. Both strings arrive already formatted inside PlayerMutableData and are printed
 * as given. A preview wraps the view in a fixed sample state.
 */
package ru.calvovel.android.playerx.ui.player.compose.components.player

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.theme.PreviewLitresTheme
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.playerx.ui.player.compose.model.PlayerMutableData

/**
 * Reading .value here, not in the caller, makes this composable the scope that recomposes when the
 * data changes.
 */
@Composable
fun PlayerChapterTimeView(
    modifier: Modifier = Modifier,
    playerMutableState: State<PlayerMutableData>,
) {
    // SpaceBetween pushes the two texts to opposite edges inside the 16dp side padding, and the
    // height is fixed at 20dp whatever the text size.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(20.dp)
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = playerMutableState.value.currentTime,
            color = MaterialTheme.colorScheme.contentPrimary,
            style = LitresTextStyles.bodyM,
            modifier = Modifier.testTag("PLAYER_LAYOUT_PLAYER_CHAPTER_LEFT_TIME_TAG"),
        )
        // The minus prefix is added here, so timeLeft is expected to be unsigned: "12:34" appears
        // as "- 12:34".
        Text(
            text = "- " + playerMutableState.value.timeLeft,
            color = MaterialTheme.colorScheme.contentPrimary,
            style = LitresTextStyles.bodyM,
            modifier = Modifier.testTag("PLAYER_LAYOUT_PLAYER_CHAPTER_RIGHT_TIME_TAG"),
        )
    }
}

@Preview
@Composable
fun PlayerChapterTimeViewPreview() {
    PreviewLitresTheme {
        PlayerChapterTimeView(
            playerMutableState = remember {
                // The remembered state keeps the sample data across preview recompositions; only
                // currentTime and timeLeft affect what this view shows.
                mutableStateOf(PlayerMutableData(progress = 0L, currentTime = "01:23", timeLeft = "12:34", progressInBook = 0L, sleeperTimer = null))
            },
        )
    }
}
