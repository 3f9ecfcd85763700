/*
 * Maps a pager index to its banner and a viewed flag, serving as the combine transform for the
 * view watcher.
 */
package ru.calvovel.android.shared.homepage.ui.holders.banner.compose

import ru.calvovel.android.core.models.banner.Banner

internal class BannerStateCombiner(
    private val items: List<Banner>
) : suspend (Int, Set<Int>, Boolean) -> Pair<Banner, Boolean> {
    override suspend fun invoke(
        index: Int, loadedSet: Set<Int>, isVisible: Boolean,
    ): Pair<Banner, Boolean> {
        // Index wraps around, e.g. 7 with 3 items gives items[1]; an empty list throws
        // ArithmeticException.
        val banner = items[index % items.size]
        return banner to (loadedSet.contains(banner.id) && isVisible)
    }
}
