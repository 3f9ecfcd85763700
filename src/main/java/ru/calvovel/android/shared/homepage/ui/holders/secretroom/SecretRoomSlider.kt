/*
 * Draws a rounded home-page card that shows a shimmer placeholder while loading and, once loaded,
 * a gradient background with a title, an optional subtitle, a horizontal row of flip cards and an
 * action button. SecretRoomSlider picks the branch from the state type and hands the callbacks
 * down. Each book in the row becomes a FlippableImage whose Y rotation animates from 0 to 180
 * degrees when the book is revealed. That animated State is shared by the card box, the secret
 * front image and SecretBookCover, so all three turn together, and the front image goes
 * transparent past 90 degrees to expose the real cover beneath it.
 */
package ru.calvovel.android.shared.homepage.ui.holders.secretroom

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import ru.calvovel.android.design.compose.ArtImage
import ru.calvovel.android.design.compose.color.contentGray5
import ru.calvovel.android.design.compose.color.contentOnAccent
import ru.calvovel.android.design.compose.components.shimmerBrush
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.slider.R

/**
 * Target rotation of a revealed card, at which the secret front artwork faces away.
 */
const val ROTATION_180_DEGREES = 180f

/**
 * Edge-on angle past which the front image is hidden, so the cover drawn beneath it becomes the
 * visible face.
 */
const val ROTATION_90_DEGREES = 90f
/**
 * Flip duration in milliseconds, passed to tween.
 */
const val FLIP_ANIMATION_DURATION = 600
/**
 * Converted to Float and set as the camera distance on the outer card layer only.
 */
const val CAMERA_DISTANCE = 12
/**
 * Width in dp shared by the card box, the front image and the cover, so all three line up
 * horizontally.
 */
const val SECRET_BOOK_COVER_WIDTH = 79

@Composable
internal fun SecretRoomSlider(
    secretRoomState: SecretRoomBlockState,
    title: String,
    subtitle: String?,
    onClick: (book: SecretBook, index: Int) -> Unit,
    onButtonClick: () -> Unit
) {
    // Clipping to 16dp corners after sizing keeps the gradient and the row inside the rounded
    // card, and the 281dp minimum means a loaded card is never shorter than the shimmer.
    Box(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .heightIn(min = 281.dp)
            .clip(RoundedCornerShape(16.dp)),
        contentAlignment = Alignment.TopStart
    ) {
        // The gradient is drawn only for loaded content, and matchParentSize stretches it to
        // whatever height the Column ends up taking.
        if (secretRoomState is SecretRoomLoadedState) {
            Image(
                painter = painterResource(id = R.drawable.bg_gradient),
                contentDescription = null,
                modifier = Modifier.matchParentSize(),
                contentScale = ContentScale.FillBounds
            )
        }
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            when (secretRoomState) {
                SecretRoomLoadingState -> {
                    SecretRoomShimmerPlaceholder()
                }

                is SecretRoomLoadedState -> {
                    SecretRoomContent(
                        title = title,
                        subtitle = subtitle,
                        onClick = onClick,
                        onButtonClick = onButtonClick,
                        state = secretRoomState
                    )
                }
            }
        }
    }
}

@Composable
private fun SecretRoomShimmerPlaceholder() {
    // Fixed 281dp gray rounded block with the shimmer brush layered over it at full size.
    Box(
        modifier = Modifier
            .height(281.dp)
            .fillMaxWidth()
            .background(
                color = MaterialTheme.colorScheme.contentGray5,
                shape = RoundedCornerShape(12.dp)
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(shimmerBrush(true, 800), RoundedCornerShape(12.dp))
        )
    }
}

@Composable
private fun ColumnScope.SecretRoomContent(
    title: String,
    subtitle: String?,
    onClick: (book: SecretBook, index: Int) -> Unit,
    onButtonClick: () -> Unit,
    state: SecretRoomLoadedState
) {
    Text(
        text = title,
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(top = 16.dp),
        color = MaterialTheme.colorScheme.contentOnAccent,
        style = LitresTextStyles.title2
    )
    LitresSpacer(6.dp)
    // Without a subtitle, a 20dp spacer takes its place, so the row and the button keep some of
    // the space a subtitle would have used.
    if (subtitle != null) {
        Text(
            text = subtitle,
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(top = 6.dp),
            color = MaterialTheme.colorScheme.contentOnAccent,
            style = LitresTextStyles.bodyM
        )
    } else {
        LitresSpacer(20.dp)
    }
    LitresSpacer(16.dp)
    LazyRow(
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // FlippableImage passes back only the book, which this lambda ignores in favour of the
        // captured book and its itemsIndexed index.
        itemsIndexed(state.books) { index, book ->
            FlippableImage(
                book = book,
                onClick = { onClick(book, index) }
            )
        }
    }
    LitresSpacer(16.dp)
    // The fill is contentOnAccent at 24% alpha, which gives a translucent button over the
    // gradient.
    Button(
        onClick = onButtonClick,
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = MaterialTheme.colorScheme.contentOnAccent.copy(alpha = 0.24f)
        )
    ) {
        // buttonText is a string resource id, resolved here.
        Text(stringResource(state.buttonText))
    }
    LitresSpacer(16.dp)
}

@Composable
internal fun FlippableImage(
    modifier: Modifier = Modifier,
    book: SecretBook,
    onClick: (SecretBook) -> Unit
) {
    // Animates toward 180 when book.isRevealed is true and back to 0 when it is false. The State
    // object itself is handed to the children so they read the live value.
    val rotation = animateFloatAsState(
        targetValue = if (book.isRevealed) ROTATION_180_DEGREES else 0f,
        animationSpec = tween(durationMillis = FLIP_ANIMATION_DURATION),
        label = "FlipAnimation"
    )

    // The box and each child all apply rotation.value as rotationY. At the end of a reveal, the
    // child layers have turned 180 degrees inside a box turned 180 degrees, a full turn in total,
    // so the cover does not appear mirrored.
    Box(
        modifier = modifier
            .graphicsLayer {
                // Reading rotation.value inside the graphicsLayer block updates the layer on each
                // animation frame without recomposing.
                rotationY = rotation.value
                cameraDistance = CAMERA_DISTANCE.toFloat()
            }
            .clickable { onClick(book) }
            .height(113.dp)
            .width(SECRET_BOOK_COVER_WIDTH.dp),
        contentAlignment = Alignment.Center
    ) {
        // Drawn first, so it sits beneath the front image and shows only once that image becomes
        // transparent.
        SecretBookCover(book, rotation)
        Image(
            painter = painterResource(id = R.drawable.ic_book_cover_secret),
            contentDescription = "Front Image",
            modifier = Modifier
                .graphicsLayer {
                    rotationY = rotation.value
                    // For example, at 45 degrees alpha is 1 and the secret artwork shows, while at
                    // 120 degrees alpha is 0 and the cover beneath takes over.
                    alpha = if (rotation.value > ROTATION_90_DEGREES) 0f else 1f
                }
                .height(114.dp)
                .width(SECRET_BOOK_COVER_WIDTH.dp),
            contentScale = ContentScale.Crop
        )
    }
}

@Composable
private fun SecretBookCover(
    book: SecretBook,
    rotation: State<Float>
) {
    // The cover keeps its aspect ratio at the fixed slider width
    val widthDp = SECRET_BOOK_COVER_WIDTH.dp
    // Width over height: a 200x300 cover gives 0.667, so the height below is 79dp / 0.667 ≈
    // 118.5dp.
    val ratio =
        book.coverWidth / (book.coverHeight).toFloat()
    val height = widthDp / ratio
    // Covers taller than wide get the portrait error placeholder, while square or wider ones get
    // the landscape one.
    val artImageError =
        if (book.coverHeight > book.coverWidth) {
            R.drawable.ic_cover_error_placeholder_portrait
        } else {
            R.drawable.ic_cover_error_placeholder_landscape
        }

    // remember keeps one builder lambda across recompositions and makes a new one only when
    // needLimitAccess or the chosen placeholder changes. The lambda only attaches the error
    // drawable to the Glide request.
    val requestBuilder: (RequestBuilder<Drawable>) -> RequestBuilder<Drawable> = remember(book.needLimitAccess, artImageError) {
        {
            it.error(artImageError)
        }
    }
    // The cover turns with the same State as the card, and its computed height may differ from the
    // 113dp box, which centers it.
    ArtImage(
        artCover = book.coverUrl,
        contentDescription = null,
        modifier = Modifier
            .height(height)
            .width(widthDp)
            .graphicsLayer {
                rotationY = rotation.value
            }
            .clip(RoundedCornerShape(10.dp)),
        requestBuilder,
        contentScale = ContentScale.FillBounds
    )
}
