/*
 * Turns book and genre taps in sliders into navigation actions run against the current activity.
 * Every path ends in runWithNavigation, which does nothing unless LitresApp's current activity
 * implements BaseNavigation. The genre handlers check this first, so their analytics are tracked
 * only when navigation can happen. The art type is mutable state that updateArtType replaces, and
 * this listener is handed to each action.
 */
package ru.calvovel.android.di.provider

import ru.calvovel.android.LitresApp
import ru.calvovel.android.analytics.di.Analytics
import ru.calvovel.android.commons.di.FoundationBookListLauncher
import ru.calvovel.android.core.analytics.ReaderUpsaleAnalytics
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.genre.BaseGenre
import ru.calvovel.android.core.models.genre.GenreDomain
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.core.navigator.BaseNavigation
import ru.calvovel.android.genre.NavigationGenre
import ru.calvovel.android.slider.ArtSliderTileItem
import ru.calvovel.android.slider.BookListListeners

class BookListListenersImpl(
    aType: Int,
    internal val appNavigator: AppNavigator,
    internal val foundationBookListLauncher: FoundationBookListLauncher,
    internal val readerUpsaleAnalytics: ReaderUpsaleAnalytics,
) : BookListListeners, NavigationGenre {

    /**
     * Held in a var so updateArtType can change it after construction; the constructor value is
     * only the starting one.
     */
    internal var aType: Int = aType

    override fun onBookClick(
        artSliderTileItem: ArtSliderTileItem,
        listName: CharSequence?,
        position: Int,
        sourceInternal: SourceInternal?
    ) {
        // The action gets this listener plus the tile's list name, source and position; if no
        // navigable activity is current, the tap is ignored.
        runWithNavigation(
            BookCardOpenAction(artSliderTileItem, listName, this, sourceInternal, position)
        )
    }

    override fun onGenreClick(
        genre: BaseGenre,
        subgenreList: List<GenreDomain>,
        requiredParams: Map<String, List<String>>
    ) {
        LitresApp.getInstance().currentActivity.let {
            // A null activity also fails this check, so neither analytics event is sent.
            if (it !is BaseNavigation) return

            Analytics.appAnalytics.trackTapToAllBooksFromGenre(genre.title)
            Analytics.appAnalytics.trackTapToGenreFromGenres(genre.title)
            openGenre(
                genre,
                subgenreList,
                requiredParams
            )
        }
    }

    override fun onMoreGenresClick(
        rootGenre: BaseGenre,
        subgenreList: List<GenreDomain>,
        requiredParams: Map<String, List<String>>
    ) {
        LitresApp.getInstance().currentActivity.let {
            // Same guard as onGenreClick; openGenre checks again through runWithNavigation.
            if (it !is BaseNavigation) return

            Analytics.appAnalytics.trackTapMoreGenres()
            openGenre(rootGenre, subgenreList, requiredParams)
        }
    }

    override fun updateArtType(artType: Int) {
        this.aType = artType
    }

    fun openGenre(
        genre: BaseGenre,
        childGenreList: List<GenreDomain>,
        arGenre: Map<String, List<String>>
    ) {
        // Both genre taps end here; the action gets the child genres and required params under the
        // names childGenreList and arGenre.
        runWithNavigation(
            GenreListClickAction(
                genre = genre,
                listener = this,
                childGenreList = childGenreList,
                arGenre = arGenre,
            )
        )
    }

    companion object {
        // Runs the action only when the current activity supports navigation
        fun runWithNavigation(function: (BaseNavigation) -> Unit) {
            LitresApp.getInstance().currentActivity?.let {
                if (it is BaseNavigation) {
                    function.invoke(it)
                }
            }
        }
    }
}
