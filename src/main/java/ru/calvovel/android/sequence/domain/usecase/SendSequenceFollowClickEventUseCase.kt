/*
 * Passes a sequence follow click, with the subscribe flag, sequence id and source, unchanged to
 * the follow analytics and returns that call's result.
 */
package ru.calvovel.android.sequence.domain.usecase

import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.sequence.analytics.SequenceFollowAnalytics

class SendSequenceFollowClickEventUseCase(
    @JvmField val sequenceFollowAnalytics: SequenceFollowAnalytics
) {
    operator fun invoke(
        isSubscribe: Boolean,
        sequenceId: Long,
        sourceInternal: SourceInternal
    ) =
        sequenceFollowAnalytics.sendSequenceFollowClickEvent(isSubscribe, sequenceId, sourceInternal)
}
