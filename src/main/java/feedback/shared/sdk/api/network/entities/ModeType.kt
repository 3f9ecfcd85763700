/*
 * Maps "single" and "multi" to modes, and returns null for any other string instead of throwing.
 */
package feedback.shared.sdk.api.network.entities

enum class ModeType {
    SINGLE,
    MULTI;

    companion object {
        fun from(value: String): ModeType? {
            return when (value) {
                "single" -> SINGLE
                "multi" -> MULTI
                else -> null
            }
        }
    }
}
