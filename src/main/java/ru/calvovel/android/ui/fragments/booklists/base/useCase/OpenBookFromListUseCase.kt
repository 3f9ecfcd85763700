/*
 * Decides what tapping a book in a list does. In the listen app, a book without audio is returned
 * as an effect that hands it to the reading app. Otherwise, the use case picks an analytics
 * source, navigates to the book card itself, logs the open with the list position, and returns
 * UiEffect.None.
 */
package ru.calvovel.android.ui.fragments.booklists.base.useCase

import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.core.di.app.AppConfiguration
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.analytic.SourceInternalHistory
import ru.calvovel.android.core.models.analytic.asHistory
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.tiles.event.UiEffect
import ru.calvovel.android.tiles.viewholder.model.ArtContent
import ru.calvovel.android.ui.fragments.booklists.getSourceInternalFromListName

class OpenBookFromListUseCase(
    private val appNavigator: AppNavigator,
    private val appAnalytics: AppAnalytics,
    private val appConfigurationProvider: AppConfigurationProvider
) {

    operator fun invoke(
        item: ArtContent,
        position: Int,
        listName: String? = null,
        sourceInternalHistory: SourceInternalHistory,
    ): UiEffect {
        // In the listen app a text book is handed over to the reading app
        return if (appConfigurationProvider.appConfiguration == AppConfiguration.Listen
            && !item.bookInfo.isAnyAudio) {
            UiEffect.OpenTextBookInReadApp(item.hubId, listName)
        } else {
            // A missing promo id and a promo id of 0 are both treated as no promo.
            val promoId = item.bookInfo.castToMiniBookDomain().promoData?.promoId
            val sourceInternal = when {
                // A non-zero promo id wins. For example, promoId 42 with a null listName gives an
                // advertising source named after the current history's nameParam. Without a promo,
                // a non-null list name is mapped to a source. With neither, the source is null.
                promoId.takeIf { it != 0 } != null ->
                    SourceInternal.AdvertisingArt(promoId!!, listName ?: sourceInternalHistory.sourceInternal.nameParam)
                listName != null -> listName.getSourceInternalFromListName()
                else -> null
            }
            // A chosen source is chained onto the incoming history. A null source passes the
            // history through unchanged.
            appNavigator.openBookCardFragment(
                item.bookInfo.hubId,
                false,
                item.bookInfo.isAudio,
                item.bookInfo.isAnyPodcast,
                listName ?: "list_%s",
                sourceInternal?.asHistory(sourceInternalHistory) ?: sourceInternalHistory,
                item.bookInfo.isAdultContent
            )
            // The literal "list_%s" stands in for a null listName, both here and in the navigation
            // call above.
            appAnalytics.trackOpen(item.bookInfo.hubId, position, listName ?: "list_%s")
            UiEffect.None
        }
    }
}
