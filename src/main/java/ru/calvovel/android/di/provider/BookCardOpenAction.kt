/*
 * Opens a book card for a tapped slider tile and records the tap. The class is itself a function
 * taking a BaseNavigation: invoking it first navigates through the listeners' app navigator. It
 * then sends tap and open analytics, plus an upsell event when the source is upsell.
 */
package ru.calvovel.android.di.provider

import ru.calvovel.android.analytics.di.Analytics
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.navigator.BaseNavigation
import ru.calvovel.android.slider.ArtSliderTileItem
import ru.calvovel.android.ui.fragments.booklists.getSourceInternalFromListName

class BookCardOpenAction(
    private val artSliderTileItem: ArtSliderTileItem,
    private val sliderTitle: CharSequence?,
    private val listeners: BookListListenersImpl,
    private val source: SourceInternal?,
    private val position: Int,
) : (BaseNavigation) -> Unit {
    override fun invoke(navigation: BaseNavigation) {
        val hubId = artSliderTileItem.hubId
        // A title such as Top becomes the source name slider_Top; a null title leaves it null.
        val sourceName = sliderTitle?.let { String.format("slider_%s", it) }
        // An explicit source wins; otherwise one is derived from the title text, which may be
        // null.
        val sourceInternal = source ?: getSourceInternalFromListName(sliderTitle?.toString())
        listeners.appNavigator.openBookCardFragment(
            hubId,
            false,
            artSliderTileItem.isAudio,
            artSliderTileItem.isAnyPodcast,
            sourceName,
            sourceInternal,
            artSliderTileItem.isAdultContent
        )
        // A null or empty title is tracked as a genre-list tap rather than a list tap.
        if (!sliderTitle.isNullOrEmpty())
            Analytics.appAnalytics.trackTapBookFromList(hubId.toString(), sliderTitle.toString())
        else Analytics.appAnalytics.trackTapBookFromGenreList(hubId.toString())

        Analytics.appAnalytics.trackOpen(hubId,
            position,
            sliderTitle?.toString() ?: ""
        )
        if (source == SourceInternal.Upsell) {
            listeners.readerUpsaleAnalytics.trackOpenBookCardFromUpsale()
        }
    }
}
