/*
 * Contract for opening a book list screen from its URL data, title, optional list name, content
 * type, navigation and optional analytics source.
 */
package ru.calvovel.android.commons.di

import ru.calvovel.android.core.models.ArtListUrlData
import ru.calvovel.android.core.models.analytic.SourceInternalHistory
import ru.calvovel.android.core.models.domain.ListContentType
import ru.calvovel.android.core.navigator.BaseNavigation

interface FoundationBookListLauncher {

    fun launch(
        url: ArtListUrlData,
        title: String,
        listName: String?,
        contentType: ListContentType,
        navigation: BaseNavigation,
        sourceInternalHistory: SourceInternalHistory?
    )

}
