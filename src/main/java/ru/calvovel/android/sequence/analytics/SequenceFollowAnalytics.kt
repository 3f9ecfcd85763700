/*
 * Records a tap on the follow or unfollow control for a sequence as one analytics event, tagged
 * with the sequence id and the source's name parameter.
 */
package ru.calvovel.android.sequence.analytics

import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.core.models.analytic.SourceInternal

class SequenceFollowAnalytics(
    private val analyticManager: AnalyticManager
) {

    fun sendSequenceFollowClickEvent(
        isSubscribe: Boolean,
        sequenceId: Long,
        sourceInternal: SourceInternal
    ) {
        // True isSubscribe picks the follow event and false picks the unfollow event; both carry
        // the same two parameters.
        val clickEvent = if (isSubscribe) {
            SequenceFollowEvents.CLICK_FOLLOW_SEQUENCE
        } else {
            SequenceFollowEvents.CLICK_UNFOLLOW_SEQUENCE
        }

        analyticManager.trackEvent(
            clickEvent,
            mapOf(
                SequenceFollowEvents.SEQUENCE_ID to sequenceId,
                SequenceFollowEvents.SOURCE_INTERNAL to sourceInternal.nameParam
            )
        )
    }
}
