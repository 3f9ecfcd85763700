/*
 * Holds one reader page: its start-position key, the source bitmap, that bitmap's display copy and
 * its description.
 */
package ru.calvovel.android.reader.readernew.ui.components.render

import android.graphics.Bitmap
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.ImageBitmap

@Immutable
data class StableReaderPage(
    val key: String,
    val bitmap: Bitmap?,
    val image: ImageBitmap?,
    val contentDescription: String
)
