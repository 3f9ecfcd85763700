/*
 * Maps the page codes "1" and "2" to REGULAR and LAST, and throws NullPointerException for any
 * other code.
 */
package feedback.shared.sdk.api.network.entities

enum class PageType {
    REGULAR,
    LAST;

    companion object {
        fun from(value: String): PageType {
            return when (value) {
                "1" -> REGULAR
                "2" -> LAST
                else -> throw NullPointerException()
            }
        }
    }
}
