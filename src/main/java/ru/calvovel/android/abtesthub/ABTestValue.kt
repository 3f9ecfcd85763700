/*
 * Closed set of value kinds a test can carry; because it is sealed, a when over it, as in
 * toStringValue, needs no else branch.
 */
package ru.calvovel.android.abtesthub

public sealed interface ABTestValue {

    public data class StringValue(
        val value: String
    ) : ABTestValue

    public data class BooleanValue(
        val value: Boolean
    ) : ABTestValue

    public data class LongValue(
        val value: Long,
    ) : ABTestValue

    public data class DoubleValue(
        val value: Double
    ) : ABTestValue
}
