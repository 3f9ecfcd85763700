/*
 * Wraps a callback so the handler is invoked directly, passing the pager position unchanged.
 */
package ru.calvovel.android.shared.homepage.ui.holders.bookfinder.compose

class PagerScrollHandler(
    private val onPagerScrolled: (position: Int) -> Unit,
) {
    suspend operator fun invoke(pagerPosition: Int) {
        onPagerScrolled(pagerPosition)
    }
}
