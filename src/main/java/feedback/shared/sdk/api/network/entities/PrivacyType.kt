/*
 * Maps the camelCase type strings of a privacy setting to enum constants.
 */
package feedback.shared.sdk.api.network.entities

enum class PrivacyType {
    CHECKBOX_ENABLED,
    CHECKBOX_DISABLED,
    TEXT;

    companion object {
        fun from(value: String) : PrivacyType {
            // Matching is exact and case-sensitive: "text" gives TEXT, while "Text" or any other
            // string throws NullPointerException.
            return when (value) {
                "checkboxEnabled" -> CHECKBOX_ENABLED
                "checkboxDisabled" -> CHECKBOX_DISABLED
                "text" -> TEXT
                else -> throw NullPointerException()
            }
        }
    }
}
