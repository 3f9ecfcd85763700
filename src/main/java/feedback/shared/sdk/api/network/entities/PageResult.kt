/*
 * Holds one page's answers, with close, externalLink and skipped defaulting to 0, 0 and false.
 */
package feedback.shared.sdk.api.network.entities

data class PageResult(
    val pageId: String,
    val close: Int = 0,
    val fields: List<FieldResult>,
    val externalLink: Int = 0,
    val skipped: Boolean = false
)
