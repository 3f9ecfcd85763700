/*
 * Opens a popularity-sorted books list for one collection under the given title.
 */
package ru.calvovel.android

import android.content.Context
import ru.calvovel.android.commons.extensions.toCommonArtsUrl
import ru.calvovel.android.core.models.collection.CollectionUrl
import ru.calvovel.android.core.navigator.BaseNavigation

class OpenCollectionBooksAction(
    val navigator: AppNavigatorImpl,
    val collectionId: Long,
    val booksTitle: String,
) : (BaseNavigation, Context) -> Unit {
    /**
     * Neither argument is used, and the stored navigator does the work.
     */
    override fun invoke(navigation: BaseNavigation, context: Context) {
        // Derives the list source from the collection id's popularity-sorted URL.
        val dataSource = CollectionUrl(
            collectionId,
        ).artListSortedByPopularUrl.toCommonArtsUrl()

        navigator.openBooksList(dataSource, booksTitle, null)
    }
}
