/*
 * Two kinds of profile statistic list entries: a genre row holding GenreTopArts, or a load-more
 * marker.
 */
package ru.calvovel.android.profile.presentation.profilestatistic

import ru.calvovel.android.profile.domain.GenreTopArts

sealed class StatisticItem {

    data class GenreItem(val topGenre: GenreTopArts) : StatisticItem()

    class LoadMore : StatisticItem()

}
