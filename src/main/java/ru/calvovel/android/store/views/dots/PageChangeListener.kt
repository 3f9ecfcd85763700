/*
 * Turns pager selections into single-step indicator moves by comparing each selected position with
 * the previous one; scroll callbacks are ignored.
 */
package ru.calvovel.android.store.views.dots

import androidx.viewpager.widget.ViewPager

class PageChangeListener(private val indicator: PageIndicator): ViewPager.OnPageChangeListener {
    private var lastPosition: Int = 0

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        // A jump from 0 to 3 still moves the indicator only one step.
        if (position != lastPosition) {
            if (lastPosition < position) {
                indicator.swipeNext()
            } else {
                indicator.swipePrevious()
            }
        }
        lastPosition = position
    }
}
