/*
 * Wraps a String callback as an untyped one-argument function. Case 0 reuses the stored lambda as
 * a value-change predicate and builds an AnchoredDraggableState from the argument. Every other
 * case passes the argument, cast to String, to the lambda and returns Unit.
 */
package androidx.compose.foundation.gestures

// Runs one of two one-argument lambda bodies, chosen by caseIndex.
class ContentWarningFunction1(
    @JvmField val caseIndex: Int,
    @JvmField val contentWarningBlock: (String) -> Unit
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any = when (caseIndex) {
        0 -> {
            @Suppress("UNCHECKED_CAST")
            val confirmValueChange = contentWarningBlock as (Any?) -> Boolean
            AnchoredDraggableState(p1, confirmValueChange)
        }
        else -> {
            val value = p1 as String
            contentWarningBlock.invoke(value)
            Unit
        }
    }
}
