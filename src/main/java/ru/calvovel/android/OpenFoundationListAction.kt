/*
 * Action that opens an art list for a ready-made URL, wrapped as arts-with-facets, through the
 * navigator's foundation list; the navigation and context arguments go unused.
 */
package ru.calvovel.android

import android.content.Context
import ru.calvovel.android.core.models.ArtListUrlData
import ru.calvovel.android.core.navigator.BaseNavigation

class OpenFoundationListAction(
    private val navigator: AppNavigatorImpl,
    private val url: String,
    private val title: String
) : (BaseNavigation, Context) -> Unit by { _, _ ->
    navigator.openFoundationList(
        url = ArtListUrlData.CommonArtsWithFacetsUrl(url),
        title = title,
        null
    )
}
