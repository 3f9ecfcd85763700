/*
 * Picks which cover URL an image should load, switching a WebP URL to the JPEG one when possible
 * and otherwise drawing a placeholder. ArtImageContent is a composable lambda that shares two
 * MutableState holders with its caller: imageUrl, the URL to load, and lastCover, which remembers
 * the WebP cover already applied so it is not applied again.
 */
package ru.calvovel.android.design.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import ru.calvovel.android.core.models.book.domain.ArtCover

private class ArtImageContent(
    private val jpgCover: ArtCover?,
    private val webpCover: ArtCover?,
    private val lastCover: MutableState<ArtCover?>,
    private val placeholder: @Composable (() -> Unit)?,
    private val modifier: Modifier,
    private val width: Int?,
    private val height: Int?,
    private val contentDescription: String?,
    private val imageUrl: MutableState<String>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val jpgUrl = jpgCover?.coverUrlJpg
        // Swap a WebP URL for the JPEG one when a JPEG cover is available
        if (imageUrl.value.endsWith(".webp") && jpgUrl != null) {
            imageUrl.value = jpgUrl
        } else if (webpCover != null && lastCover.value != webpCover) {
            lastCover.value = webpCover
            imageUrl.value = webpCover.coverUrlWebp
        } else {
            // Reached when webpCover is null or already equals lastCover; a caller's placeholder
            // slot wins over the default PlaceHolder.
            val placeholderSlot = placeholder
            if (placeholderSlot != null) {
                placeholderSlot()
            } else {
                PlaceHolder(
                    modifier = modifier,
                    width = width,
                    height = height,
                    contentDescription = contentDescription,
                )
            }
        }
    }
}
