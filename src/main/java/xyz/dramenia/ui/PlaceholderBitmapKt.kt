/*
 * Adds a companion factory returning a new one-by-one ImageBitmap as a placeholder.
 */
package xyz.dramenia.ui

import androidx.compose.ui.graphics.ImageBitmap

public fun ImageBitmap.Companion.createPlaceholderBitmap(): ImageBitmap = ImageBitmap(1, 1)
