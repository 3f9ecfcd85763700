package ru.calvovel.android.jobs

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Analytics events: the store's page that the start shows reports the blocks it shows to the analytics host (AnalyticsApi,
 * on the test's network too); the Science genre's slider arrives with the parameters that the app set
 * (SendBlockViewEventScenario: the block's name and title, its books' ids, none of them promoted, and the page's).
 */
class AnalyticsEventsJobTest : JobTest() {
    override val standInHosts = super.standInHosts + "api.reader-app.example"

    @Test
    fun theStoresBlockViewReachesTheApi() {
        start()
        fun JsonObject.text(key: String) = get(key)?.jsonPrimitive?.content
        val event = shown {
            standIn.events.firstOrNull { it.text("event_type") == "block_view" && it.getValue("event_parameters").jsonObject.text("block_name") == "genre_2" }
        }
        save(name = "analytics_store")
        val expected = mapOf("block_name" to "genre_2", "block_title" to "Science", "ids" to "103,104,105", "adv_arts" to "0,0,0",
            "source_internal" to "homepage", "response_model_tag" to "", "response_model_name" to "", "vitrina_title" to "Main", "vitrina_name" to "homepage")
        assertEquals(JsonObject(expected.mapValues { JsonPrimitive(it.value) }), event.getValue("event_parameters"))
    }
}
