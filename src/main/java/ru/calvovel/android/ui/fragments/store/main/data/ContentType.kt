/*
 * Distinct integer codes, 0 through 18, that tag each kind of block on the store's main tab;
 * MainBlock subclasses pass one as loadType, while AnyBlock and BookList accept any code.
 */
package ru.calvovel.android.ui.fragments.store.main.data

object ContentType {
    const val banner = 0
    const val megafonOffer = 1
    const val stories = 2
    const val recommendationBooks = 3
    const val recommendationAudios = 4
    const val popularBooks = 5
    const val popularAudios = 6
    const val editorsChoose = 7
    const val editorsAudioChoose = 8
    const val newBooks = 9
    const val newAudios = 10
    const val soonInMarket = 11
    const val fourBooksOfferBanner = 12
    const val genreList = 13
    const val genreAudioList = 14
    const val moreGenres = 15
    const val bestInMonthSelection = 16
    const val thematicSelection = 17
    const val listenBanner = 18
}
