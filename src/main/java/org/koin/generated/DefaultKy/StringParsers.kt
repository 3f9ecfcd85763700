package org.koin.generated.DefaultKy

import kotlinx.serialization.decodeFromString

/**
 * Parses this string with the shared kotlinx Json config; null (and a log line) when it fails.
 */
internal inline fun <reified T> String.parseByKotlinSerializer(): T? =
    runCatching { SerializerConfig.json.decodeFromString<T>(this) }
        .onFailure { error ->
            Logger.log("PARSER", "Kotlin serializer couldn't parse ${T::class.java} - $this \nCause: $error")
        }
        .getOrNull()

/**
 * Parses this string with the shared Gson config; null (and a log line) when it fails.
 */
internal inline fun <reified T> String.parseByGson(): T? =
    runCatching { SerializerConfig.gson.fromJson(this, T::class.java) }
        .onFailure { error ->
            Logger.log("PARSER", "Gson couldn't parse ${T::class.java} - $this \nCause: $error")
        }
        .getOrNull()
