/*
 * Sends an analytics event for a follow click on a person, turning the nullable role type into a
 * label with getRoleLabelFromLocalRoleType and forwarding the rest to PersonFollowAnalytics.
 */
package ru.calvovel.android.shared.author.domain.usecase

import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.network.foundation.models.common.getRoleLabelFromLocalRoleType
import ru.calvovel.android.shared.author.analytics.PersonFollowAnalytics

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
        // roleType may be null, so the label comes from getRoleLabelFromLocalRoleType rather than
        // GetRoleLabelFromRoleTypeUseCase.
        val roleLabel = getRoleLabelFromLocalRoleType(roleType)

        // Parameter names shift here: bookId goes out as artId and the role label as personType,
        // while isSubscribe, personId and sourceInternal pass through as given.
        personFollowAnalytics.sendPersonFollowClickEvent(
            isSubscribe = isSubscribe,
            artId = bookId,
            personId = personId,
            personType = roleLabel,
            sourceInternal = sourceInternal
        )
    }
}
