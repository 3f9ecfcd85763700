/*
 * A FrameLayout that sets its own size from width and height. It then has AsyncViewInflateHelper
 * inflate layoutId with itself as the parent. The optional onInflate runs once the view is
 * delivered.
 */
package ru.calvovel.android.core.ui.async

import android.content.Context
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import tech.galdero.layout_inflator.OkLayoutInflater

class AsyncView<ContentBinding : ViewBinding>(
    lifecycle: Lifecycle,
    context: Context,
    @LayoutRes
    layoutId: Int,
    bindingCreator: InflateViewBindingCreator<ContentBinding>? = null,
    width: Int = LayoutParams.MATCH_PARENT,
    height: Int = LayoutParams.WRAP_CONTENT,
    onInflate: (() -> Unit)? = null
) : FrameLayout(context) {
    private val inflateCallback = onInflate

    init {
        layoutParams = LayoutParams(width, height)
    }

    val contentAsync =
        AsyncViewInflateHelper(
            lifecycle,
            layoutId,
            OkLayoutInflater(this),
            this,
            bindingCreator
        )

    /**
     * This block must stay below contentAsync, because Kotlin runs property initializers and init
     * blocks in the order they are written. Moving it earlier would call inflate before
     * contentAsync is assigned.
     */
    init {
        contentAsync.inflate { inflateCallback?.invoke() }
    }

    companion object {
        private const val NO_FLAGS = 0
    }
}
