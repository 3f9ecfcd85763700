/*
 * Draws a single centered caption in the accent content color with the capture style, shaped as an
 * AnimatedContent content lambda that takes the scope and the target string. The scope is not
 * used; each target string is simply drawn as plain text.
 */
package ru.calvovel.android.sequence.ui.components

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import ru.calvovel.android.design.compose.color.contentOnAccent
import ru.calvovel.android.design.compose.typography.LitresTextStyles

class AnimatedTextContent : @Composable (AnimatedContentScope, String) -> Unit {
    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        text: String,
    ) {
        Text(
            text = text,
            color = MaterialTheme.colorScheme.contentOnAccent,
            textAlign = TextAlign.Center,
            style = LitresTextStyles.capture
        )
    }
}
