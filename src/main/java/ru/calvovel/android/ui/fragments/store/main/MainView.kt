/*
 * Declares what the store's main screen offers its presenter: loading and error states,
 * placeholders for the banner, stories and offer blocks, and calls that feed main, genre,
 * selection and story blocks into the list or clear it.
 */
package ru.calvovel.android.ui.fragments.store.main

import ru.calvovel.android.ui.fragments.store.main.data.MainBlock

interface MainView {
    fun showLoading()
    fun hideLoading()

    fun showLoadingError(refresh: Boolean)
    fun hideLoadingError()

    fun showMainBlocks(blocks: List<MainBlock>)
    fun showBannerPlaceholder()
    fun hideBannerPlaceholder()

    fun showStoriesPlaceholder()
    fun hideStoriesPlaceholder()

    fun showMegafonBannerPlaceholder()
    fun hideMegafonBannerPlaceholder()
    val hasData: Boolean
    fun showGenresBlocks(offset: Int, genresBlocks: List<MainBlock.GenreBookList>)

    fun showSelectionsBlocks(selections:  List<MainBlock>)
    fun updateStories(storiesBlock: MainBlock)

    fun clearData()
    fun clearStoriesFlag()
}
