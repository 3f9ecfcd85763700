/*
 * Holds a content view and an inflated shimmer placeholder as children of one FrameLayout and
 * switches which of the two is shown. The initializers run in order: the layout params are set,
 * the shimmer is inflated, then the content is hidden and both views are added, content first.
 */
package ru.calvovel.android.slider

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.LayoutRes

@Suppress("InflateParams")
class ShimmerViewGroup(view: View, @LayoutRes shimmerLayoutId: Int) : FrameLayout(view.context) {

    init {
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
    }

    val shimmer: View =
        LayoutInflater.from(view.context).inflate(shimmerLayoutId, this, false)

    val content: View = view

    init {
        view.visibility = View.GONE

        addView(content)
        addView(shimmer)
    }

    fun hideShimmer() {
        shimmer.visibility = View.GONE
        content.visibility = View.VISIBLE
    }

    fun showShimmer() {
        shimmer.visibility = View.VISIBLE
        content.visibility = View.GONE
    }
}
