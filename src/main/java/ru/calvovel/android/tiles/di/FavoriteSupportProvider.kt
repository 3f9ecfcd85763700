/*
 * Decides whether a tile may offer the favorite action. Owner, library, art and configuration
 * flags can each rule it out; otherwise the screen list decides.
 */
package ru.calvovel.android.tiles.di

import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.tiles.viewholder.model.TilesActionScreen

class FavoriteSupportProvider(private val appConfigurationProvider: AppConfigurationProvider) {

    // a missing screen (null) also counts as supported
    private val favoriteSupportedScreens = listOf(
        TilesActionScreen.ARCHIVE,
        TilesActionScreen.AUTHOR,
        TilesActionScreen.EDITORIAL,
        TilesActionScreen.SEARCH,
        TilesActionScreen.SHELVES,
        TilesActionScreen.RECOMMENDATIONS_VERTICAL_LIST,
        null,
    )


    fun isSupportFavorite(
        tilesActionScreen: TilesActionScreen?,
        isOwnedByUser: Boolean,
        isIssuedFromLibrary: Boolean,
        artSupportFavorite: Boolean,
        isTextBookInAudio: Boolean,
    ): Boolean {
        // Any single veto returns false. For example, isOwnedByUser=true with
        // isTextBookInAudio=false blocks the action, but the same owner with
        // isTextBookInAudio=true goes on to the screen check.
        return if ((isOwnedByUser && !isTextBookInAudio)
            || isIssuedFromLibrary
            || !artSupportFavorite
            || appConfigurationProvider.appConfiguration.isReadFree()
        ) {
            false
        } else {
            favoriteSupportedScreens.contains(tilesActionScreen)
        }
    }
}
