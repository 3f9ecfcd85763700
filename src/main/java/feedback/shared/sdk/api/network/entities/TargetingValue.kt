/*
 * Pairs one string with a string array, and data-class equality compares that array by reference.
 */
package feedback.shared.sdk.api.network.entities

internal data class TargetingValue(
    val string: String,
    val stringArray: Array<String>
)
