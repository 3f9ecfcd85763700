/*
 * Renders a Glide subcomposition according to its request state: a placeholder while loading or
 * after a failure, and the loaded painter on success. On failure it rewrites the shared URL state
 * to retry the cover in the other format. The shared last-cover state lets the WebP retry branch
 * run only while it does not already hold webpCover.
 */
package ru.calvovel.android.design.compose

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.bumptech.glide.integration.compose.GlideSubcompositionScope
import com.bumptech.glide.integration.compose.RequestState
import ru.calvovel.android.core.models.book.domain.ArtCover

class ArtImageContentLambda(
    val modifier: Modifier,
    val width: Int?,
    val height: Int?,
    val contentDescription: String,
    val jpgCover: ArtCover?,
    val webpCover: ArtCover?,
    val lastCoverState: MutableState<ArtCover?>,
    val alignment: Alignment,
    val contentScale: ContentScale,
    val urlState: MutableState<String>
) {
    @Composable
    operator fun invoke(
        receiver: GlideSubcompositionScope
    ) {
        when (receiver.state) {
            RequestState.Loading -> {
                PlaceHolder(
                    modifier,
                    width,
                    height,
                    contentDescription
                )
            }

            RequestState.Failure -> {
                val url = jpgCover?.coverUrlJpg
                // A failed URL ending in .webp switches to the JPG cover when one exists. For
                // example, once WebP has been tried through the next branch, a WebP failure
                // switches to JPG; if JPG then fails, that branch is skipped because
                // lastCoverState already holds webpCover, so loading stops at the placeholder.
                if (urlState.value.endsWith(".webp") && url != null) {
                    urlState.value = url
                } else if (webpCover != null && lastCoverState.value != webpCover) {
                    // Recording the cover before changing the URL stops a later failure from
                    // selecting the same WebP cover again.
                    lastCoverState.value = webpCover
                    urlState.value = webpCover.coverUrlWebp
                }
                PlaceHolder(
                    modifier,
                    width,
                    height,
                    contentDescription
                )
            }

            is RequestState.Success -> {
                Image(
                    painter = receiver.painter,
                    contentDescription = contentDescription,
                    alignment = alignment,
                    contentScale = contentScale
                )
            }
        }
    }
}
