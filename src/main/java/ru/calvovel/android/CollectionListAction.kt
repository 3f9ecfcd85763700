/*
 * Opens the popular-sorted art list of one collection as a foundation list screen titled with the
 * collection string.
 */
package ru.calvovel.android

import android.content.Context
import ru.calvovel.android.commons.extensions.toCommonArtsUrl
import ru.calvovel.android.core.models.collection.CollectionUrl
import ru.calvovel.android.core.navigator.BaseNavigation

class CollectionListAction(
    private val navigator: AppNavigatorImpl,
    private val collectionId: Long
) : (BaseNavigation, Context) -> Unit {

    override fun invoke(navigation: BaseNavigation, context: Context) {
        // The collection id becomes a CollectionUrl whose popular-sorted list URL is converted to
        // the common arts URL form; the third argument is null, and the navigation host is not
        // used.
        navigator.openFoundationList(
            CollectionUrl(collectionId).artListSortedByPopularUrl.toCommonArtsUrl(),
            context.getString(ru.calvovel.android.audio.R.string.nav_drawer_title_collection),
            null,
        )
    }

}
