/*
 * Reports a click on a person's subscribe or unsubscribe control to the analytics manager with
 * four fixed parameters.
 */
package ru.calvovel.android.shared.author.analytics

import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.core.models.analytic.SourceInternal

class PersonFollowAnalytics(private val analyticManager: AnalyticManager) {

    fun sendPersonFollowClickEvent(
        isSubscribe: Boolean,
        artId: Long?,
        personId: String,
        personType: String,
        sourceInternal: SourceInternal
    ) {
        // With isSubscribe true the event is click_subscribe_person, and with false it is
        // click_unsubscribe_person.
        val eventName = if (isSubscribe) "click_subscribe_person" else "click_unsubscribe_person"
        analyticManager.trackEvent(
            eventName, mapOf(
                "art_id" to (artId ?: ""),
                "person_id" to personId,
                "person_type" to personType,
                "source_internal" to sourceInternal.nameParam
            )
        )
    }

}
