package androidx.compose.foundation.gestures

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Launches the semantics scroll action on the node's coroutine scope. */
internal class ScrollSemanticsLauncher(val node: ScrollableNode) : Function2<Any?, Any?, Any?> {

	/**
	 * Always returns true once the launch is queued; the scroll itself runs later on the node's
	 * scope, so the result does not report whether it succeeded.
	 */
	override fun invoke(p1: Any?, p2: Any?): Any {
		val x = p1 as Float
		val y = p2 as Float
		node.coroutineScope.launch(block = ScrollableNodeSetScrollSemanticsActionsClosure1x1(node, x, y))
		return true
	}
}

/** The library's private semantics-scroll coroutine of [ScrollableNode] (scrolls its logic by x, y), built by reflection. */
@Suppress("UNCHECKED_CAST")
private fun ScrollableNodeSetScrollSemanticsActionsClosure1x1(node: ScrollableNode, x: Float, y: Float): suspend CoroutineScope.() -> Unit =
    Class.forName("androidx.compose.foundation.gestures.ScrollableNode\$setScrollSemanticsActions\$1\$1")
        .getDeclaredConstructor(ScrollableNode::class.java, Float::class.javaPrimitiveType, Float::class.javaPrimitiveType, Continuation::class.java)
        .apply { isAccessible = true }.newInstance(node, x, y, null) as suspend CoroutineScope.() -> Unit
