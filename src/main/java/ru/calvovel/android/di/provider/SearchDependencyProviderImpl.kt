/*
 * Gives the search feature two hooks: sharing a book-list view pool owned by the hosting activity,
 * and starting a read by hub id through the shared utility.
 */
package ru.calvovel.android.di.provider

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.commons.baseui.activity.RecyclerViewPoolProvider
import ru.calvovel.android.ui.adapters.booklistadapters.adapterutils.RecyclerViewHelper
import ru.calvovel.android.utils.Utils
import ru.calvovel.search.di.SearchDependencyProvider

class SearchDependencyProviderImpl : SearchDependencyProvider {

    override fun configRecyclerViewPool(activity: Activity?, recyclerView: RecyclerView) {
        // A null activity, or one that does not implement RecyclerViewPoolProvider, leaves the
        // view with its own pool and nothing is changed.
        val recyclerViewPoolProvider = activity as? RecyclerViewPoolProvider
        recyclerViewPoolProvider?.let {
            RecyclerViewHelper.configRecyclerViewPool(
                recyclerView, recyclerViewPoolProvider.searchBookListRecyclerViewPool
            )
        }
    }

    override fun tryRunRead(hubId: Long) {
        Utils.tryRunRead(hubId)
    }
}
