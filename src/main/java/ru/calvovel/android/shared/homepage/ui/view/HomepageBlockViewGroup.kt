/*
 * Shows the shimmer, which is inflated synchronously, at once, while the content and error layouts
 * come from two AsyncViewInflateHelper instances bound to the given lifecycle and sharing one
 * OkLayoutInflater. Each state method sets the shimmer directly and hands changes to the async
 * views to whenViewReady, since those views may not exist yet.
 */
package ru.calvovel.android.shared.homepage.ui.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import ru.calvovel.android.core.ui.async.AsyncViewInflateHelper
import ru.calvovel.android.errorblock.R
import ru.calvovel.android.errorblock.databinding.HomepageErrorBlockBinding
import tech.galdero.layout_inflator.OkLayoutInflater

/**
 * Block container that shows a shimmer while its content and error layouts are inflated
 * asynchronously, and switches between loading, content and error states.
 */
class HomepageBlockViewGroup<ContentBinding : ViewBinding>(
    lifecycle: Lifecycle,
    @LayoutRes contentLayoutId: Int,
    @LayoutRes shimmerLayoutId: Int,
    @LayoutRes errorLayoutId: Int = R.layout.homepage_error_block,
    context: Context,
    contentBindingCreator: (View) -> ContentBinding
) : FrameLayout(context, null, 0, 0) {
    val loading: View
    val contentAsync: AsyncViewInflateHelper<ContentBinding>
    val errorBlockAsync: AsyncViewInflateHelper<ViewBinding>

    init {
        // Full parent width; height follows the visible child.
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Inflating against this with attachToRoot false builds FrameLayout params from the
        // layout; addView then attaches it.
        loading = LayoutInflater.from(context).inflate(shimmerLayoutId, this, false)
        addView(loading)
        val layoutInflater = OkLayoutInflater(this)
        contentAsync = AsyncViewInflateHelper(lifecycle, contentLayoutId, layoutInflater, this, contentBindingCreator)
        // Hidden on arrival so only the shimmer shows until a state method runs.
        contentAsync.inflate {
            it.visibility = View.GONE
        }
        errorBlockAsync = AsyncViewInflateHelper(lifecycle, errorLayoutId, layoutInflater, this)
        errorBlockAsync.inflate {
            it.visibility = View.GONE
        }
    }

    /**
     * Binds with HomepageErrorBlockBinding whatever errorLayoutId was passed, so the error layout
     * must hold the views that binding expects, including btnHomepageBlockRetry.
     */
    fun setRetryButtonClickListener(clickListener: View.OnClickListener) {
        errorBlockAsync.whenViewReady { view ->
            val errorBinding = HomepageErrorBlockBinding.bind(view)
            errorBinding.btnHomepageBlockRetry.setOnClickListener(clickListener)
        }
    }

    fun showContent() {
        // The shimmer exists from construction, so it is hidden directly.
        loading.visibility = View.GONE
        errorBlockAsync.whenViewReady { error ->
            error.visibility = View.GONE
        }
        contentAsync.whenViewReady { content ->
            content.visibility = View.VISIBLE
        }
    }

    fun showError() {
        loading.visibility = View.GONE
        contentAsync.whenViewReady { content ->
            content.visibility = View.GONE
        }
        errorBlockAsync.whenViewReady { error ->
            error.visibility = View.VISIBLE
        }
    }

    /**
     * Undoes either other state: both async views go hidden and the shimmer becomes visible.
     */
    fun showLoading() {
        errorBlockAsync.whenViewReady { error -> error.visibility = View.GONE }
        contentAsync.whenViewReady { content -> content.visibility = View.GONE }
        loading.visibility = View.VISIBLE
    }
}
