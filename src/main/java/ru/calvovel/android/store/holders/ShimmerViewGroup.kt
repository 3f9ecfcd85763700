/*
 * Wraps a given content view in a full-width frame with a shimmer placeholder inflated from a
 * layout. The content starts hidden and the placeholder visible until hideShimmer swaps the two.
 */
package ru.calvovel.android.store.holders

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.annotation.LayoutRes

class ShimmerViewGroup(
    view: View,
    @LayoutRes shimmerLayoutId: Int
) : FrameLayout(view.context) {

    private val shimmerView: View
    private val contentView: View

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        shimmerView = LayoutInflater.from(view.context)
            .inflate(shimmerLayoutId, this, false)
        contentView = view
        contentView.visibility = View.GONE
        addView(contentView)
        addView(shimmerView)
    }

    fun hideShimmer() {
        shimmerView.visibility = View.GONE
        contentView.visibility = View.VISIBLE
    }
}
