/*
 * Connects the mini art block to its view model: it collects UI state, maps it to MiniArtBlockData
 * with progress kept as its own State, and passes the caller's callbacks to DraggableMiniArtBlock,
 * with reveal changes sent to the view model.
 */
package ru.calvovel.android.miniartblock.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.compose.viewmodel.koinViewModel

@Composable
public fun MiniArtBlockScreen(
    miniArtBlockCallbacks: MiniArtBlockCallbacks,
    model: MiniArtBlockViewModel = koinViewModel(),
) {
    // Collection pauses while the lifecycle is below STARTED, and uiState keeps its last value
    // during that time.
    val uiState by model.uiState.collectAsStateWithLifecycle()
    // Progress is kept as its own state so the block can observe it without rebuilding the data
    val percent = remember { derivedStateOf { uiState.percent } }
    // Recomputed only when uiState changes, and percent is passed as a State object so readers of
    // it see progress updates.
    val data by remember { derivedStateOf { uiState.toMiniArtBlockData(percent) } }

    // remember has no keys, so the copy built on first composition is kept, and reveal changes go
    // to the view model instead of the caller's handler.
    val callbacks = remember {
        miniArtBlockCallbacks.copy(
            onIsRevealedChanged = model::onIsRevealedChanged,
        )
    }

    DraggableMiniArtBlock(
        data = data,
        callbacks = callbacks,
    )
}
