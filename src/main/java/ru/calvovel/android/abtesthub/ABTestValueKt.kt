@file:JvmName("ABTestValueKt")

package ru.calvovel.android.abtesthub

/**
 * If current [ABTestValue] is [ABTestValue.StringValue], return it, otherwise
 * returns `null`.
 *
 * @see ABTestValue.StringValue
 */
public fun ABTestValue.asStringValue(): ABTestValue.StringValue? {
    return this as? ABTestValue.StringValue
}

/**
 * Converts [ABTestValue] to [String] representation.
 */
public fun ABTestValue.toStringValue(): String? = when (this) {
    is ABTestValue.BooleanValue -> null
    is ABTestValue.DoubleValue -> value.toString()
    is ABTestValue.LongValue -> value.toString()
    is ABTestValue.StringValue -> value
}
