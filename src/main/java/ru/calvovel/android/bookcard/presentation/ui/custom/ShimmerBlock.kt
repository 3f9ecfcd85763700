/*
 * Wraps an inflated inner block in a shimmer frame and styles that block from XML attributes. The
 * constructors that take attrs install an alpha highlight shimmer and then read background and
 * tint, while the context-only constructor does neither. For tint, an explicit blockBgTint wins.
 * Otherwise a theme gray is used when blockNeedDefaultTint is true, which it is by default.
 * Otherwise the drawable keeps its own colours.
 */
package ru.calvovel.android.bookcard.presentation.ui.custom

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import ru.calvovel.android.bookcard.R
import ru.calvovel.android.bookcard.databinding.ViewShimmerBlockBinding
import ru.calvovel.android.commons.views.shimmer.Shimmer
import ru.calvovel.android.commons.views.shimmer.ShimmerFrameLayout
import ru.calvovel.android.design.resolveColorInt

class ShimmerBlock : ShimmerFrameLayout {

    /**
     * Property initializers run before secondary constructor bodies, so the binding exists when
     * applyStyledAttributes reaches it.
     */
    val binding = ViewShimmerBlockBinding.inflate(LayoutInflater.from(context), this)

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        applyStyledAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        applyStyledAttributes(attrs)
    }

    private fun applyStyledAttributes(attrs: AttributeSet?) {
        val defaultShimmer = Shimmer.AlphaHighlightBuilder()
            .setBaseAlpha(1f)
            .setHighlightAlpha(0.7f)
            .setDirection(0)
            .setAutoStart(true).build()
        // Applied even when attrs is null, before any attribute is read.
        setShimmer(defaultShimmer)

        attrs?.let {
            val styledAttributes =
                context.obtainStyledAttributes(attrs, R.styleable.ShimmerBlock)
            binding.frameLayoutShimmerInnerBlock.background =
                styledAttributes.getDrawable(R.styleable.ShimmerBlock_blockBgDrawable)
                    ?: ContextCompat.getDrawable(context, R.drawable.bg_corner_6dp)

            val needDefaultTint =
                styledAttributes.getBoolean(R.styleable.ShimmerBlock_blockNeedDefaultTint, true)
            // null means unset.
            val blockBgTint =
                if (styledAttributes.hasValue(R.styleable.ShimmerBlock_blockBgTint))
                    styledAttributes.getColor(R.styleable.ShimmerBlock_blockBgTint, -1)
                else null

            when {
                blockBgTint != null -> {
                    binding.frameLayoutShimmerInnerBlock.backgroundTintList =
                        ColorStateList.valueOf(blockBgTint)
                }
                needDefaultTint -> {
                    binding.frameLayoutShimmerInnerBlock.backgroundTintList =
                        ColorStateList.valueOf(
                            context.resolveColorInt(ru.calvovel.android.commons.R.attr.colorContentGray4)
                        )
                }
            }
            // Called after every read, since the TypedArray must not be used once it is recycled.
            styledAttributes.recycle()
        }
    }

    /**
     * Replaces only the drawable; any tint list set from attributes stays on the view.
     */
    fun setBlockBackground(background: Drawable?) {
        binding.frameLayoutShimmerInnerBlock.background = background
    }
}
