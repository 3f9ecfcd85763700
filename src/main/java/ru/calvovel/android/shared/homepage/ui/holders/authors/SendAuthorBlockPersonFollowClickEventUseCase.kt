/*
 * Use case that forwards a person follow-click event to AuthorBlockAnalytics, adding the
 * isSubscribe flag to the book, person, role and source arguments.
 */
package ru.calvovel.android.shared.homepage.ui.holders.authors

import ru.calvovel.android.core.models.analytic.SourceInternal

class SendAuthorBlockPersonFollowClickEventUseCase(
    private val authorBlockAnalytics: AuthorBlockAnalytics
) {
    /**
     * Every argument, including a null roleType, goes to the analytics call as given, with no
     * checks or defaults applied here.
     */
    suspend operator fun invoke(
        isSubscribe: Boolean,
        bookId: Long,
        personId: String,
        roleType: Int?,
        sourceInternal: SourceInternal
    ) {
        authorBlockAnalytics.sendPersonFollowClickEvent(
            isSubscribe = isSubscribe,
            bookId = bookId,
            personId = personId,
            roleType = roleType,
            sourceInternal = sourceInternal
        )
    }
}
