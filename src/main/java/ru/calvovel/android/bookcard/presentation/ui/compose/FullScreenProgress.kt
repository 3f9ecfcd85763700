/*
 * Fills all available space with a Surface in the theme background color. zIndex 1 draws it above
 * siblings that have a lower z-index, which hides them. The Surface has an empty body.
 */
package ru.calvovel.android.bookcard.presentation.ui.compose

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.zIndex
import ru.calvovel.android.design.compose.theme.LitresTheme

@Composable
fun FullScreenProgress() {
    Surface(
        modifier = Modifier
            .fillMaxSize()
            .zIndex(1f),
        color = MaterialTheme.colorScheme.background
    ) {

    }
}

/**
 * The preview wraps the component in LitresTheme so that MaterialTheme.colorScheme.background
 * resolves to that theme's color.
 */
@Preview
@Composable
fun FullScreenProgressPreview() {
    LitresTheme {
        FullScreenProgress()
    }
}
