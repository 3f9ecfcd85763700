/*
 * Routes image-loader callbacks into an ImageView: the placeholder resource shows when loading
 * starts and again if loading fails, and the loaded bitmap replaces it once ready.
 */
package ru.calvovel.android.tiles.viewholder.render

import android.graphics.Bitmap
import android.widget.ImageView
import ru.calvovel.android.commons.image.ImageLoaderListener

class CoverRenderLoadCoverImageListener(private val imageView: ImageView, private val placeholderResId: Int) : ImageLoaderListener {
  override fun onLoadStarted() {
    imageView.setImageResource(placeholderResId)
  }

  override fun onResourceReady(resource: Bitmap?) {
    imageView.setImageBitmap(resource)
  }

  override fun onLoadFailed() {
    imageView.setImageResource(placeholderResId)
  }

  /**
   * Clearing leaves whatever image is currently shown as it is.
   */
  override fun onLoadCleared() {
  }
}
