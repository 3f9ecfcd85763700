/*
 * The contract a presenter drives for a store screen: loading placeholder, main and genre blocks,
 * and single book updates.
 */
package ru.calvovel.android.store.ui

import ru.calvovel.android.commons.baseui.CommonView
import ru.calvovel.android.core.models.BookMainInfo
import ru.calvovel.android.core.models.main.LoadingPlaceholderData
import ru.calvovel.android.store.data.MainBlock

interface StoreView : CommonView {
    val hasData: Boolean
    fun showLoading(loadingPlaceholderData: LoadingPlaceholderData)
    fun showMainBlocks(blocks: List<MainBlock>)
    fun showGenresBlocks(offset: Int, genresBlocks: List<MainBlock.GenreBookList>)
    fun showGenresLoadMoreOnError()
    fun updateBook(updatedBook: BookMainInfo)
    /**
     * The default body does nothing, so implementers override it only if they show that banner.
     */
    fun removePromoBelverexBanner() {}
}
