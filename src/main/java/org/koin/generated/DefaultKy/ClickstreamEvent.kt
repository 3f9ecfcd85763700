/*
 * Holds a clickstream event with sanitized text fields and mutable extra properties, and compares
 * and hashes by every field. Each input passes through sanitize: null or empty text becomes the
 * fallback, '=' becomes '-', line breaks and tabs become spaces, and the result is cut to 256
 * characters.
 */
package org.koin.generated.DefaultKy

class ClickstreamEvent(
    eventName: String,
    eventType: EventType,
    eventCategory: String?,
    value: String?
) {

    val eventAction =
        sanitize(eventName, fallback = "unknownAction")
    val internalEventType = eventType.type
    val internalEventCategory = sanitize(eventCategory)
    val internalValue = sanitize(value)
    val properties = linkedMapOf<String, String>()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other::class != this::class) return false
        // A hash mismatch exits early; because properties is mutable, both hash and equality can
        // change after the event is put in a hash-based collection.
        if (hashCode() != other.hashCode())
            return false

        other as ClickstreamEvent

        if (eventAction != other.eventAction) return false
        if (internalEventType != other.internalEventType) return false
        if (internalEventCategory != other.internalEventCategory) return false
        if (internalValue != other.internalValue) return false
        if (properties != other.properties) return false

        return true
    }

    override fun hashCode(): Int {
        var result = eventAction.hashCode()
        result = 31 * result + internalEventType.hashCode()
        result = 31 * result + (internalEventCategory.hashCode())
        result = 31 * result + (internalValue.hashCode())
        result = 31 * result + properties.hashCode()
        return result
    }

    override fun toString(): String {
        return "ClickstreamEvent(" +
                "eventAction=$eventAction, " +
                "internalEventType=$internalEventType, " +
                "internalEventCategory=$internalEventCategory, " +
                "internalValue=$internalValue, " +
                "properties=$properties" +
                ")"
    }

    private companion object {
        /**
         * CRLF is listed first, so a Windows line break becomes one space rather than two.
         */
        val WHITESPACE_REGEX = "\\r\\n|\\r|\\n|\\t".toRegex()

        /**
         * Example: "a=b\nc" yields "a-b c"; an empty eventName yields "unknownAction", while an
         * empty category or value yields null.
         */
        fun sanitize(value: String? = null, fallback: String? = null): String? =
            value
                ?.takeIf { it.isNotEmpty() }
                ?.replace('=', '-')
                ?.replace(WHITESPACE_REGEX, " ")
                ?.take(256)
                ?: fallback
    }
}
