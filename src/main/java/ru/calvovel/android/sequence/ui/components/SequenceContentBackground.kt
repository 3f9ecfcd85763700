package ru.calvovel.android.sequence.ui.components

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
import com.bumptech.glide.request.RequestOptions
import jp.wasabeef.glide.transformations.BlurTransformation
import ru.calvovel.android.core.models.book.domain.ArtCover
import ru.calvovel.android.design.compose.ArtImage
import ru.calvovel.android.design.compose.color.getBackgroundDark

@Composable
fun SequenceContentBackground(
    imageUrl: ArtCover?,
    showSequenceName: Boolean,
    innerPadding: PaddingValues,
) {
    // Starts false and is set only by the ArtImage callback, so the gradient appears only
    // after the callback reports true.
    val hasImage = remember { mutableStateOf(false) }
    // The cover is drawn only in this branch; otherwise the background is a plain dark fill.
    if (showSequenceName) {
        ArtImage(
            imageUrl,
            null,
            Modifier
                .fillMaxSize()
                .padding(bottom = innerPadding.calculateBottomPadding()),
            // The cover is blurred; the request reports whether it loaded.
            {
                it.listener(TopArtCoverRequestListener({ hasImage.value = false }, { hasImage.value = true }))
                    .apply(RequestOptions.bitmapTransform(BlurTransformation(150, 1)))
            },
            ContentScale.Crop
        )
        // Dimming overlay above the cover
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.getBackgroundDark().copy(0.5f))
        )
        // When ArtImage reports a loaded image, a gradient fading into the dark background is
        // drawn over the cover and the 50% dimming layer beneath it.
        if (hasImage.value) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        Brush.verticalGradient(
                            listOf(Color.Transparent, MaterialTheme.colorScheme.getBackgroundDark())
                        )
                    )
            )
        }

    } else {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.getBackgroundDark())
        )
    }
}
