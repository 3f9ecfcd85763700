// Stand-in for the carousel library's zoom listener (see CarouselLayoutManager.kt): items shrink with
// their distance from the centre.
package com.mig35.carousellayoutmanager

import android.view.View
import kotlin.math.abs

open class CarouselZoomPostLayoutListener : CarouselLayoutManager.PostLayoutListener() {
    override fun transformChild(child: View, itemPositionToCenterDiff: Float, orientation: Int): ItemTransformation? {
        // One item away from the centre gives half the size; the centre item keeps its full size.
        val scale = 1f / (1f + abs(itemPositionToCenterDiff))
        return ItemTransformation(scale, scale, 0f, 0f)
    }
}
