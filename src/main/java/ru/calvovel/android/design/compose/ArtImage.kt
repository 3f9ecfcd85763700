/*
 * Draws a book cover through Glide's Compose image, starting from the cover's webp URL and
 * switching once to a second cover if loading fails. The URL and the cover it belongs to live in
 * remembered state. An effect resets both whenever artCover changes, and the failure slot rewrites
 * them to switch covers. PlaceHolder fills the loading and failure slots with a colour or drawable
 * resource unless the caller passes its own loading or error content.
 */
package ru.calvovel.android.design.compose

import android.graphics.drawable.Drawable

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource

import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder

import ru.calvovel.android.core.models.book.domain.ArtCover

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun ArtImage(
    artCover: ArtCover?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    requestBuilder: (RequestBuilder<Drawable>) -> RequestBuilder<Drawable> = { it },
    contentScale: ContentScale = ContentScale.Fit,
    fallbackCover: ArtCover? = null,
    @DrawableRes placeholderRes: Int? = null,
    @ColorRes placeholderColor: Int? =null,
    alignment: Alignment = Alignment.Center,
    loading: (@Composable () -> Unit)? = null,
    error: (@Composable () -> Unit)? = null
) {
    // Records which cover the current URL belongs to, so the failure branch can tell whether the
    // fallback was already tried.
    val currentCover = remember { mutableStateOf(artCover) }
    var url by remember { mutableStateOf(artCover?.coverUrlWebp ?: "") }
    // Keyed on artCover, so a new cover restarts at its own URL and clears an earlier switch to
    // the fallback.
    LaunchedEffect(artCover) {
        url = (artCover?.coverUrlWebp ?: "")
        currentCover.value = artCover
    }
    GlideImage(
        model = url,
        contentDescription = contentDescription,
        modifier = modifier,
        alignment = alignment,
        contentScale = contentScale,
        loading = placeholder(
            loading ?: @Composable {
                // Passes the caller's description, unlike the final failure placeholders, which
                // pass a fixed one.
                PlaceHolder(
                    placeholderRes = placeholderRes,
                    placeholderColor = placeholderColor,
                    modifier = modifier,
                    contentDescription = contentDescription
                )
            }
        ),
        failure = placeholder(
            error ?: @Composable{
                // With a null artCover the failure slot draws nothing. Otherwise it either moves
                // to the fallback or shows the placeholder.
                artCover?.let {
                    if (fallbackCover != null) {
                        // Compared with ==. Once the fallback itself has failed, the placeholder
                        // stays and no further switch is made, so loading does not cycle between
                        // covers.
                        if (currentCover.value == fallbackCover) {
                            PlaceHolder(
                                modifier,
                                placeholderRes,
                                placeholderColor,
                                "default cover"
                            )
                        } else {
                            // Switch to the fallback cover; the image reloads with its URL
                            url = fallbackCover.coverUrlWebp ?: ""
                            // Recording the fallback here makes its own failure land in the branch
                            // above.
                            currentCover.value = fallbackCover
                            PlaceHolder(
                                modifier,
                                placeholderRes,
                                placeholderColor,
                                contentDescription
                            )
                        }
                    } else {
                        PlaceHolder(
                            modifier,
                            placeholderRes,
                            placeholderColor,
                            "default cover"
                        )
                    }
                }
                Unit
            }

        ),
        requestBuilderTransform = requestBuilder,
    )
}

/**
 * Colour wins over the drawable. When placeholderColor is set, its let returns Unit, so the elvis
 * branch runs only without a colour. With neither resource, nothing is drawn.
 */
@Composable
fun PlaceHolder(
    modifier: Modifier,
    @DrawableRes placeholderRes: Int?,
    @ColorRes placeholderColor: Int?,
    contentDescription: String?
) {
    placeholderColor?.let {
        // The Int is a colour resource id, resolved to the colour it names.
        Image(
            painter = ColorPainter(colorResource(placeholderColor)),
            contentDescription = contentDescription,
            modifier = modifier,
        )
    } ?: placeholderRes?.let {
        Image(
            painter = painterResource(id = placeholderRes),
            contentDescription = contentDescription,
            modifier = modifier,
        )
    }
}
