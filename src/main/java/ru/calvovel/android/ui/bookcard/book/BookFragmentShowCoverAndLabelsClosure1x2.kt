/*
 * Glide view target for the book cover. On success it shows the bitmap, hands it to the fragment's
 * onCoverLoaded and then stops the shimmer placeholder. On failure or clearing it only stops the
 * shimmer, so the placeholder never keeps animating once a load has ended.
 */
package ru.calvovel.android.ui.bookcard.book

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition

internal class BookFragmentShowCoverAndLabelsClosure1x2(
    private val imageView: ImageView,
    private val fragment: BookFragment
) : CustomViewTarget<ImageView, Bitmap>(imageView) {
    override fun onLoadFailed(errorDrawable: Drawable?) {
        hideShimmer()
    }

    override fun onResourceCleared(placeholder: Drawable?) {
        hideShimmer()
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        imageView.setImageBitmap(resource)
        fragment.onCoverLoaded(resource)
        hideShimmer()
    }

    /**
     * The isAdded check keeps a load that finishes after the fragment is detached from touching
     * its binding.
     */
    fun hideShimmer() {
        if (fragment.isAdded) {
            fragment.binding?.bookCoverShimmer?.setShimmer(null)
            fragment.binding?.bookCoverShimmer?.stopShimmer()
        }
    }
}
