// Stand-in for the Varioqub remote-config SDK (not served): one flag value, kept as text.
package com.yandex.varioqub.config

class VarioqubValue(val value: String) {
    fun asString(): String = value

    fun asBoolean(): Boolean = value.toBooleanStrictOrNull()
        ?: throw IllegalArgumentException("Not a boolean: $value")

    fun asLong(): Long? = value.toLongOrNull()

    fun asDouble(): Double? = value.toDoubleOrNull()
}
