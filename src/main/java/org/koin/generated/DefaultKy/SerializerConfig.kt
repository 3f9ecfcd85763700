/*
 * Provides shared Gson and kotlinx Json configurations that accept lenient or unexpected input.
 */
package org.koin.generated.DefaultKy

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import kotlinx.serialization.json.Json

object SerializerConfig {
    val gson: Gson = GsonBuilder()
        .setLenient()
        .excludeFieldsWithModifiers(java.lang.reflect.Modifier.TRANSIENT)
        .setExclusionStrategies(GsonExclusionStrategy())
        .create()

    val json: Json = Json {
        ignoreUnknownKeys = true
        // Nulls for non-nullable fields and unknown enum values are replaced by the property's
        // default.
        coerceInputValues = true
    }
}
