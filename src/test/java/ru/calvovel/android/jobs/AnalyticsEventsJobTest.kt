package ru.calvovel.android.jobs

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import ru.calvovel.android.ui.activities.MainActivity

/**
 * Analytics events: the splash reports the app's interface language to the analytics host (AnalyticsApi, on the test's
 * network too; TrackAppLanguageUseCase), and the event arrives with the parameter that the app set.
 */
class AnalyticsEventsJobTest : JobTest() {
    override val standInHosts = super.standInHosts + "api.reader-app.example"

    @Test
    fun theStartsLanguageEventReachesTheApi() {
        start()
        val event = shown { standIn.events.firstOrNull { it["event_type"]?.jsonPrimitive?.content == "android_app_language" } }
        save(name = "analytics_start")
        assertEquals(JsonObject(mapOf("language" to JsonPrimitive("en"))), event.getValue("event_parameters"))
        // The splash finishes once: after the one that start() took, it starts the main screen no second time.
        assertEquals(emptyList<android.content.Intent>(), generateSequence { shadowOf(main.application).nextStartedActivity }
            .filter { it.component?.className == MainActivity::class.java.name }.toList())
    }
}
