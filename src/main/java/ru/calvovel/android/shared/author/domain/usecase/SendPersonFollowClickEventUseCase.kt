package ru.calvovel.android.shared.author.domain.usecase

import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.network.foundation.models.common.getRoleLabelFromLocalRoleType
import ru.calvovel.android.shared.author.analytics.PersonFollowAnalytics

/**
 * Reports a follow or unfollow tap on a person to analytics.
 */
class SendPersonFollowClickEventUseCase(
    private val personFollowAnalytics: PersonFollowAnalytics
) {
    operator fun invoke(
        isSubscribe: Boolean,
        bookId: Long?,
        personId: String,
        roleType: Int?,
        sourceInternal: SourceInternal
    ) {
        // roleType may be null, so the label comes from an extension on Int? rather than
        // GetRoleLabelFromRoleTypeUseCase.
        val roleLabel = roleType.getRoleLabelFromLocalRoleType()

        // isSubscribe tells the two actions apart within the same event.
        personFollowAnalytics.sendPersonFollowClickEvent(
            isSubscribe = isSubscribe,
            bookId = bookId,
            personId = personId,
            roleType = roleLabel,
            sourceInternal = sourceInternal
        )
    }
}
