// Stand-in for the outside logging SDK that loggerModule configures (its package is not in the
// tree and no registry serves it): the configuration types that the module names, and a Logger that
// holds the configuration. Payloads are kept as they come: this stand-in neither encodes nor decodes.
package ru.calvovel.android.di.logger

enum class Attribute {
    EVENT_KEY,
    NETWORK_ID,
    SUBSCRIBERS_COUNT,
    TYPE,
    THROWABLE,
    NETWORK_ERROR_TYPE,
    NETWORK_ERROR_MESSAGE,
    NETWORK_PROTOCOL,
    NETWORK_HEADERS,
    NETWORK_DOMAIN,
    NETWORK_PATH,
    NETWORK_QUERIES,
    NETWORK_TEXT_CONTENT,
    DATA
}

class LogEntry<T>(val data: T, val attributes: Map<Attribute, String?>)

class LogMessage(val tag: String, val message: String)

interface Substitution<T> {
    val key: String

    fun substitute(logEntry: LogEntry<T>): String?
}

class SubstitutionsContainer(val find: (String) -> Substitution<*>?)

class EventDeliveryInfoLog(val base64EncodedData: String?) {
    object Base64EncodedData {
        const val key = "base64EncodedData"
    }
}

class LoggerConfig<T>(
    val isEnabled: Boolean,
    val base64Encoder: (String) -> String,
    val base64Decoder: (String) -> String,
    val logger: (LogMessage) -> Unit,
    val enabledAttributes: List<Attribute>,
    val shouldLogFilter: (LogEntry<T>) -> Boolean,
    val substitution: SubstitutionsContainer
)

class Logger(val config: LoggerConfig<Any>)

fun base64Encode(value: String): String = value

fun base64Decode(value: String): String = value
