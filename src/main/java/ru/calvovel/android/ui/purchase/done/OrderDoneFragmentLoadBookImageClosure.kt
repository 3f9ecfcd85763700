/*
 * Drives a progress bar and an image view from image-load callbacks. The bar shows when loading
 * starts and hides when the load is cleared, fails or succeeds. A failure shows a fallback book
 * drawable, and a success shows the bitmap as a rounded drawable.
 */
package ru.calvovel.android.ui.purchase.done

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import ru.calvovel.android.R
import ru.calvovel.android.commons.image.ImageLoaderListener

class OrderDoneFragmentLoadBookImageClosure(private val progressBar: ProgressBar, private val imageView: ImageView) :
    ImageLoaderListener {
    override fun onLoadCleared() {
        progressBar.visibility = View.GONE
    }

    override fun onLoadFailed() {
        progressBar.visibility = View.GONE
        imageView.setImageResource(R.drawable.smallbook_orange)
    }

    override fun onLoadStarted() {
        progressBar.visibility = View.VISIBLE
    }

    override fun onResourceReady(resource: Bitmap?) {
        val imageRounded =
            RoundedBitmapDrawableFactory.create(imageView.resources, resource ?: return)
        imageView.setImageDrawable(imageRounded)
        progressBar.visibility = View.GONE
    }
}
