/*
 * Use case that forwards a person-click analytics event for a book to AuthorBlockAnalytics,
 * passing every argument through unchanged under the same names.
 */
package ru.calvovel.android.shared.homepage.ui.holders.authors

import ru.calvovel.android.core.models.analytic.SourceInternal

class SendAuthorBlockPersonClickEventUseCase(
    private val authorBlockAnalytics: AuthorBlockAnalytics
) {
    /**
     * roleType may be null, and it is forwarded as null with no default filled in.
     */
    suspend operator fun invoke(
        bookId: Long,
        personId: String,
        roleType: Int?,
        sourceInternal: SourceInternal
    ) {
        authorBlockAnalytics.sendPersonClickEvent(
            bookId = bookId,
            personId = personId,
            roleType = roleType,
            sourceInternal = sourceInternal
        )
    }
}
