package androidx.compose.foundation.gestures

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Scroll semantics action: launches a scroll of the node by the given x and y pixel amounts
 * and reports the action as handled.
 */
internal class ScrollSemanticsActionFunction2(val node: Scrollable2DNode) : Function2<Any?, Any?, Any?> {
    override fun invoke(x: Any?, y: Any?): Any? {
        val xPixels: Float = x as Float
        val yPixels: Float = y as Float
        val node: Scrollable2DNode = node

        // The scroll runs asynchronously and true is returned at once, so the action counts as
        // handled before the scroll finishes.
        node.coroutineScope.launch(block = Scrollable2DNodeSetScrollSemanticsActionsClosure1x1(node, xPixels, yPixels))
        return true
    }
}

/** The library's private semantics-scroll coroutine of [Scrollable2DNode] (scrolls its logic by x, y), built by reflection. */
@Suppress("UNCHECKED_CAST")
private fun Scrollable2DNodeSetScrollSemanticsActionsClosure1x1(node: Scrollable2DNode, x: Float, y: Float): suspend CoroutineScope.() -> Unit =
    Class.forName("androidx.compose.foundation.gestures.Scrollable2DNode\$setScrollSemanticsActions\$1\$1")
        .getDeclaredConstructor(Scrollable2DNode::class.java, Float::class.javaPrimitiveType, Float::class.javaPrimitiveType, Continuation::class.java)
        .apply { isAccessible = true }.newInstance(node, x, y, null) as suspend CoroutineScope.() -> Unit
