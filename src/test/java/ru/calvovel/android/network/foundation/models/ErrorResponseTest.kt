package ru.calvovel.android.network.foundation.models

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ErrorResponseTest {

    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun `error body keeps its type and the payload as raw json`() {
        val body = """{"status":404,"error":{"title":"Not found","type":"art_not_found"},""" +
            """"payload":{"id":7,"tags":["a"]},"extra":true}"""

        val response = json.decodeFromString<ErrorResponse>(body)

        assertEquals(404, response.status)
        assertEquals(FoundationError("Not found", "art_not_found"), response.error)
        assertEquals("""{"id":7,"tags":["a"]}""", response.payload?.data)
    }

    @Test
    fun `missing fields decode as null`() {
        val response = json.decodeFromString<ErrorResponse>("{}")

        assertNull(response.status)
        assertNull(response.error)
        assertNull(response.payload)
    }
}
