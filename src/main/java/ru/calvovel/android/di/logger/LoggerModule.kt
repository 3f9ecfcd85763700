/*
 * Koin module that wires up logging. It registers a LoggerConfig singleton that is enabled only in
 * debug builds, prints through Log.d and keeps a fixed list of attributes. That config also
 * carries a filter on one network id and a substitution that masks "eventId" values inside
 * base64-encoded JSON payloads. From that config it builds a Logger, and it separately registers
 * the app-level Logger over three internal loggers.
 */
package ru.calvovel.android.di.logger

import android.util.Log
import ru.calvovel.android.BuildConfig

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

import kotlinx.coroutines.GlobalScope
import ru.calvovel.android.litreslogger.LitresLoggerInternal
import ru.calvovel.android.logger.LoggerImpl
import ru.calvovel.android.logger.loggersimpl.DefaultStackTraceProvider
import ru.calvovel.android.logger.loggersimpl.FirebaseLogger
import ru.calvovel.android.logger.loggersimpl.InternalLogger
import ru.calvovel.android.logger.loggersimpl.TinyLogger
import org.koin.core.module.Module
import org.koin.dsl.module

val loggerModule: Module = module {
    single<LoggerConfig<Any>> {
        LoggerConfig(
            isEnabled = BuildConfig.DEBUG,
            base64Encoder = ::base64Encode,
            base64Decoder = ::base64Decode,
            logger = { Log.d(it.tag, it.message) },
            enabledAttributes = listOf(
                Attribute.EVENT_KEY,
                Attribute.NETWORK_ID,
                Attribute.SUBSCRIBERS_COUNT,
                Attribute.TYPE,
                Attribute.THROWABLE,
                Attribute.NETWORK_ERROR_TYPE,
                Attribute.NETWORK_ERROR_MESSAGE,
                Attribute.NETWORK_PROTOCOL,
                Attribute.NETWORK_HEADERS,
                Attribute.NETWORK_DOMAIN,
                Attribute.NETWORK_PATH,
                Attribute.NETWORK_QUERIES,
                Attribute.NETWORK_TEXT_CONTENT,
                Attribute.DATA
            ),
            shouldLogFilter = { it.attributes[Attribute.NETWORK_ID] != "b16c8296-ac43-5a73-85f2-2a98a0f738c5" },
            substitution = { key: String ->
                when (key) {
                    // Only the Base64EncodedData key gets a Substitution; every other key maps to
                    // null.
                    EventDeliveryInfoLog.Base64EncodedData.key -> {
                        // The object is both a Substitution and a (String?) -> String? function,
                        // delegating invoke to this lambda; a null base64 value yields null
                        // without decoding.
                        object: Substitution<EventDeliveryInfoLog>, (String?) -> String? by(substitution@{ base64: String? ->
                            base64?.let {
                                val json = base64Decode(base64)
                                // Malformed JSON makes decodeFromString throw, and nothing in this
                                // lambda catches it.
                                val jsonObject = Json.Default.decodeFromString<JsonElement>(json)
                                Json.Default.encodeToString(
                                    JsonElement.serializer(),
                                    jsonObject.deleteAll(replaceWith = "***", "eventId")
                                )
                            }
                        }) {
                            override val key = EventDeliveryInfoLog.Base64EncodedData.key

                            override fun substitute(logEntry: LogEntry<EventDeliveryInfoLog>): String?  =
                                invoke(logEntry.data.base64EncodedData)
                        }
                    }
                    else -> null
                }
            }.let { SubstitutionsContainer(it) }
        )
    }

    single { Logger(get()) }

    // The app's own logger (LambdaDispatcher11's last case): Firebase, then the injected
    // LitresLoggerInternal, then TinyLogger, which is bound to GlobalScope.
    single<ru.calvovel.android.logger.Logger> {
        LoggerImpl(listOf<InternalLogger>(FirebaseLogger(), get<LitresLoggerInternal>(), TinyLogger(GlobalScope)), DefaultStackTraceProvider())
    }
}

/**
 * Replaces the value of every matching key at any depth, arrays included, e.g.
 * {"eventId":5,"a":[{"eventId":1}]} becomes {"eventId":"***","a":[{"eventId":"***"}]}; primitives
 * and nulls return unchanged.
 */
private fun JsonElement.deleteAll(replaceWith: String, vararg key: String): JsonElement = when(this) {
    is JsonObject -> this.mapValues {
        if (key.contains(it.key)) JsonPrimitive(replaceWith) else it.value.deleteAll(replaceWith, *key)
    }.let(::JsonObject)
    is JsonArray -> map { it.deleteAll(replaceWith, *key) }.let(::JsonArray)
    else -> this
}
