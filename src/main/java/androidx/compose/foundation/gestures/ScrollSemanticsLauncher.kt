package androidx.compose.foundation.gestures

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
