/*
 * Paints the full-size backdrop behind the author screen. In compact layout it loads the author
 * image with Glide, adds a half-transparent dark layer and may add a gradient. The showGradient
 * flag is shared between the image request transform and the drawing code. Otherwise it fills the
 * area with the dark background colour alone.
 */
package ru.calvovel.android.author.ui.components

import android.graphics.drawable.Drawable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.integration.compose.GlideImage
import ru.calvovel.android.author.ui.author.AuthorUiState
import ru.calvovel.android.design.compose.color.backgroundDark

@Suppress("UNCHECKED_CAST")
@Composable
fun AuthorContentBackground(
    state: AuthorUiState,
    isCompact: Boolean,
    innerPadding: PaddingValues,
) {
    // Remembered before the branch, so the flag keeps its value while isCompact switches back and
    // forth.
    val showGradient = remember { mutableStateOf(false) }
    if (isCompact) {
        // Only AuthorData carries an image address; None and Loading pass an empty string as the
        // model.
        val url = when (state) {
            AuthorUiState.None,
            AuthorUiState.Loading -> ""
            is AuthorUiState.AuthorData -> state.imageUrl
        }
        // Remembered without keys, so the same transform and flag reference are reused across
        // recompositions while this branch stays in place; nothing else in this file writes
        // showGradient.
        val requestTransform = remember { AuthorImageLoader(0, showGradient) }
        GlideImage(
            model = url,
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = innerPadding.calculateBottomPadding()),
            contentScale = ContentScale.Crop,
            requestBuilderTransform = requestTransform as (RequestBuilder<Drawable>) -> RequestBuilder<Drawable>
        )
        // The dark layer at alpha 0.5 is emitted after the image whatever the flag holds.
        Box(modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.backgroundDark.copy(alpha = 0.5f)))
        // When the flag is set, a gradient fading into the dark background is drawn over the image
        // and the translucent layer.
        if (showGradient.value) {
            Box(modifier = Modifier
                .fillMaxSize()
                .background(
                    Brush.verticalGradient(
                        listOf(Color.Transparent, MaterialTheme.colorScheme.backgroundDark)
                    )
                ))
        }
    } else {
        // Non-compact layout shows no image, only an opaque dark fill.
        Box(modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.backgroundDark)
        )
    }
}
