package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

@Composable
internal fun LoadingSsoScreen(
    loadingSsoState: State<GraphState>
) {
    // Remembering the State object itself keeps later value changes visible through state.value.
    val state = remember { loadingSsoState }
    // A null color falls back to the base color, converted to an ARGB int.
    val bg = state.value.color ?: Color.BaseColor.toArgb()

    Box(
        modifier = Modifier
            .fillMaxSize()
    ) {
        // The loader is centered in a box filling the whole screen.
        SpinnerLoader.drawLoader(
            modifier = Modifier.align(Alignment.Center),
            color = Color(bg),
        )
    }
}
