/*
 * Combines book-list and genre-navigation callbacks for store items, adds a title-click callback,
 * and gives updateArtType an empty default.
 */
package ru.calvovel.android.store.listeners

import ru.calvovel.android.genre.NavigationGenre
import ru.calvovel.android.slider.BookListListeners
import ru.calvovel.android.store.data.UpsellContentType

/**
 * Used for interactive callbacks from stores flows items
 */
interface StoreBookListListeners : BookListListeners, NavigationGenre {
    fun onTitleClick(storeType: UpsellContentType, typeName : String)
    override fun updateArtType(artType: Int) {}
}
