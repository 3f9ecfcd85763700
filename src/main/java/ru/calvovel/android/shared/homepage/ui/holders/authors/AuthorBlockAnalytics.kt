/*
 * Declares suspending analytics calls for author follow and author click events, each carrying
 * book id, person id, optional role type and source.
 */
package ru.calvovel.android.shared.homepage.ui.holders.authors

import ru.calvovel.android.core.models.analytic.SourceInternal

interface AuthorBlockAnalytics {

    suspend fun sendPersonFollowClickEvent(
        isSubscribe: Boolean,
        bookId: Long,
        personId: String,
        roleType: Int?,
        sourceInternal: SourceInternal,
    )

    suspend fun sendPersonClickEvent(
        bookId: Long,
        personId: String,
        roleType: Int?,
        sourceInternal: SourceInternal,
    )
}
