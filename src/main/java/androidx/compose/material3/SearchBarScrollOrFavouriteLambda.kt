@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.material3

import androidx.compose.animation.core.AnimationScope
import kotlin.jvm.internal.Ref
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSlider
import ru.calvovel.android.shared.homepage.domain.models.HomeTab
import ru.calvovel.android.shared.homepage.ui.holders.art.ArtSliderHolderViewModel
import ru.calvovel.android.slider.ArtSliderTileItem

/** Two one-argument functions sharing one class; [a] selects the body. */
internal class SearchBarScrollOrFavouriteLambda : (Any?) -> Any? {
    /**
     * The constructor chooses the branch, setting 0 for the scroll animation and 1 for the
     * favourite toggle.
     */
    @JvmField val a: Int
    @JvmField val b: Any?
    @JvmField val d: Any?
    @JvmField val c: Any?

    constructor(b: Ref.FloatRef, d: SearchBarScrollBehavior, c: Ref.FloatRef) {
        a = 0
        this.b = b
        this.d = d
        this.c = c
    }

    override fun invoke(arg: Any?): Any? {
        return when (a) {
            0 -> {
                val lastValue = this.b as Ref.FloatRef
                val behavior = this.d as SearchBarScrollBehavior
                val velocity = this.c as Ref.FloatRef
                val scope = arg as AnimationScope<*, *>
                // The delta is the change since the previous frame. For example, a last value of
                // 10 and a current value of 14 give a delta of 4.
                val delta = (scope.value as Number).toFloat() - lastValue.element
                val previousOffset = behavior.scrollOffset
                behavior.scrollOffset = previousOffset + delta
                // The consumed amount is measured by reading behavior.scrollOffset again after the
                // assignment, not by assuming the full delta was taken.
                val consumed = Math.abs(previousOffset - behavior.scrollOffset)
                // Storing the value makes the next frame's delta incremental.
                lastValue.element = (scope.value as Number).toFloat()
                // The velocity stays in the shared Ref after the animation ends.
                velocity.element = (scope.velocity as Number).toFloat()
                // Stop once the offset no longer follows the animation.
                if (Math.abs(delta - consumed) > 0.5f) {
                    // For example, a delta of 4 with 3 consumed leaves a gap of 1, which is above
                    // 0.5, so the animation stops.
                    scope.cancelAnimation()
                }
                Unit
            }
            else -> {
                val viewModel = this.b as ArtSliderHolderViewModel
                val homeTab = this.c as HomeTab
                val slider = this.d as ContentBlockSlider
                val item = arg as ArtSliderTileItem
                viewModel.onFavouriteToggleClick(item, homeTab.sourceInternal, null, slider.contentUrl)
                Unit
            }
        }
    }

    /**
     * The fields swap roles here compared with the other constructor: c holds the HomeTab and d
     * holds the slider.
     */
    constructor(b: ArtSliderHolderViewModel, c: HomeTab, d: ContentBlockSlider) {
        a = 1
        this.b = b
        this.c = c
        this.d = d
    }
}
