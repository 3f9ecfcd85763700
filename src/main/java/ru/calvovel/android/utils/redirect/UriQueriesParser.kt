/*
 * Reads a deeplink's query parameters into filter queries and a screen title.
 */
package ru.calvovel.android.utils.redirect

import android.content.res.Resources
import android.net.Uri
import ru.calvovel.android.audio.R
import ru.calvovel.android.core.models.domain.FilterQuery

class UriQueriesParser(private val resource: Resources) {

    /**
     * Only supported keys are kept. Each value makes its own FilterQuery, so a key given twice
     * produces two entries.
     */
    fun getFilterQueries(deeplink: Uri) =
        deeplink
            .queryParameterNames
            .filter { DeeplinkFilterQueryParamKeyDomain.isSupported(it) }
            .flatMap { key ->
                deeplink
                    .getQueryParameters(key)
                    .map { FilterQuery(key, it) }
            }

    fun getScreenTitleFromQueries(deeplink: Uri): String {
        // The title is the new-books one only when "o" equals "new". Any other value, or no "o" at
        // all, gives the popular-books title.
        val param = when (deeplink.getQueryParameter("o") == "new") {
            true ->  R.string.store_tab_new_books
            else ->  R.string.store_tab_popular_books
        }
        return resource.getString(param)
    }
}
