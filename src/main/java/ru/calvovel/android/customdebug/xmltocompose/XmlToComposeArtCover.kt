/*
 * Renders a book cover in Compose 94 dp wide and 100 dp divided by the cover's width-to-height
 * ratio tall. It can overlay a series-number badge and an adult-content label.
 * XmlToComposeArtCover chooses StackedCoverImage or SimpleCoverImage by cover.useTripleLayout.
 * Both call CoverArtImage with a lambda that adjusts the Glide request, and CoverArtImage passes
 * that lambda to ArtImage with a placeholder chosen by orientation. createCover builds sample
 * Cover values around a fixed stub URL.
 */
package ru.calvovel.android.customdebug.xmltocompose

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import jp.wasabeef.glide.transformations.BlurTransformation
import ru.calvovel.android.core.models.book.domain.bookComposeStub
import ru.calvovel.android.core.utils.extensions.dpToPx
import ru.calvovel.android.customdebug.R
import ru.calvovel.android.design.compose.ArtImage
import ru.calvovel.android.design.compose.color.getContentOnAccent
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.tiles.util.glide.RoundStrokeTransformation
import ru.calvovel.android.tiles.viewholder.model.Cover

@Composable
fun XmlToComposeArtCover(
    cover: Cover,
    title: String?,
    isAdultContent: Boolean,
    modifier: Modifier = Modifier,
) {
    // A zero or negative ratio falls back to 1, so the height division never divides by zero. For
    // example, 0.5 gives a 200 dp tall box and 0 gives 100 dp.
    val ratio = cover.ratioWidthToHeight.takeIf { it > 0f } ?: 1f
    Box(
        modifier = modifier
            .width(94.dp)
            .height(100.dp / ratio),
        contentAlignment = Alignment.Center,
    ) {
        // The image is emitted first in the Box, so the badge and label that follow draw on top of
        // it.
        if (cover.useTripleLayout) StackedCoverImage(cover, title) else SimpleCoverImage(cover, title)
        // The badge appears only when seriesNumber is non-null, and its value is converted to Int
        // for display.
        cover.seriesNumber?.let {
            SeriesNumberBadge(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(start = 10.dp, top = 10.dp),
                it.toInt(),
            )
        }
        // The label has no align modifier, so the Box's center alignment places it over the middle
        // of the cover.
        if (isAdultContent) Text(
            text = stringResource(ru.calvovel.android.strings.R.string.adult_content_age_limit),
            color = MaterialTheme.colorScheme.getContentOnAccent(),
            style = LitresTextStyles.bodyM,
        )
    }
}

@Composable
fun SeriesNumberBadge(
    modifier: Modifier,
    number: Int,
) {
    // The background and the border share one shape so the white stroke follows the rounded fill.
    // The padding comes after both, so the fill extends under the padding around the number.
    val shape = RoundedCornerShape(4.dp)
    Text(
        text = number.toString(),
        modifier = modifier
            .background(colorResource(ru.calvovel.android.design.R.color.blue_190), shape)
            .border(1.dp, Color.White, shape)
            .padding(horizontal = 6.dp, vertical = 2.dp),
        color = MaterialTheme.colorScheme.getContentOnAccent(),
        style = LitresTextStyles.capture,
        fontWeight = FontWeight.Bold,
    )
}

@Composable
fun SimpleCoverImage(cover: Cover, title: String?) {
    val roundStrokeColor = colorResource(ru.calvovel.android.shared.pricemapper.R.color.tiles_white_stroke).toArgb()
    // Keyed on the stroke color and blurCover, so the transformation list keeps one instance
    // across recompositions and is rebuilt only when either value changes.
    val transformations = remember(roundStrokeColor, cover.blurCover) {
        buildList<Transformation<Bitmap>> {
            // MultiTransformation applies its list in order, so the blur runs first and the
            // rounded stroke is drawn on top of the blurred bitmap rather than being blurred
            // itself.
            if (cover.blurCover) {
                add(BlurTransformation(35, 1))
            }
            add(
                RoundStrokeTransformation(
                    radius = dpToPx(10).toFloat(),
                    colorInt = roundStrokeColor,
                    strokeWidthPx = dpToPx(1),
                ),
            )
        }
    }
    CoverArtImage(
        cover,
        title,
        ContentScale.Fit,
        Modifier.fillMaxSize(),
    ) { request ->
        request.transform(MultiTransformation(transformations))
    }
}

@Composable
fun StackedCoverImage(
    cover: Cover,
    title: String?,
) {
    val context = LocalContext.current
    // The main request gets two Glide thumbnail requests built from local drawable resources,
    // which Glide can show while the cover URL loads.
    CoverArtImage(
        cover,
        title,
        ContentScale.Fit,
        Modifier.fillMaxSize(),
    ) { request ->
        request.thumbnail(
            Glide.with(context).asDrawable().load(R.drawable.ic_cover_models_1x).override(7, 1),
            Glide.with(context).asDrawable().load(R.drawable.ic_cover_models_2x).override(14, 1),
        )
    }
}

@Composable
fun CoverArtImage(
    cover: Cover,
    title: String?,
    scale: ContentScale,
    modifier: Modifier,
    block: (RequestBuilder<Drawable>) -> RequestBuilder<Drawable>,
) {
    ArtImage(
        artCover = cover.url,
        contentDescription = title,
        modifier = modifier,
        requestBuilder = block,
        contentScale = scale,
        placeholderRes = if (cover.height > cover.width) {
            ru.calvovel.android.design.R.drawable.ic_cover_error_placeholder_portrait
        } else {
            ru.calvovel.android.design.R.drawable.ic_cover_error_placeholder_landscape
        },
    )
}

/**
 * Wraps a book stub with a fixed cover URL, passing the given size, series number and layout flag,
 * while the last two Cover arguments are always false.
 */
fun createCover(
    width: Int,
    height: Int,
    seriesNumber: Int? = null,
    useTripleLayout: Boolean = false,
) = Cover(
    bookComposeStub("https://cdn.covers.example/pub/c/cover_415/73864226"),
    width,
    height,
    seriesNumber,
    useTripleLayout,
    false,
    false,
)
