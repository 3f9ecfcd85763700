// Stand-in for the carousel library's per-item transform (see CarouselLayoutManager.kt).
package com.mig35.carousellayoutmanager

class ItemTransformation(
    val scaleX: Float,
    val scaleY: Float,
    val translationX: Float,
    val translationY: Float,
)
