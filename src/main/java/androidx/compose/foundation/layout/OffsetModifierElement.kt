/*
 * Carries an x/y offset and an `rtlAware` flag from the modifier chain into a `y2_2` node, writing
 * them to its fields `o`, `p` and `q`. `create` fills a fresh node once, and `update` copies the
 * new values onto an existing node, requesting re-placement only when one of the values changed.
 * `equals` and `hashCode` look at the same three values.
 */
package androidx.compose.foundation.layout

import androidx.activity.MultiInterfaceCallback
import androidx.compose.animation.g_2
import androidx.compose.foundation.MultiInterfaceSupplier
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.node.invalidatePlacement
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.unit.Dp

internal class OffsetModifierElement(
    @JvmField val x: Float,
    @JvmField val y: Float,
    @JvmField val rtlAware: Boolean,
    @JvmField val inspector: (InspectorInfo) -> Unit
) : ModifierNodeElement<y2_2>() {

    override fun create(): y2_2 {
        val node = y2_2()
        node.o = x
        node.p = y
        node.q = rtlAware
        return node
    }

    override fun update(node: y2_2) {
        // This check must run before the fields are overwritten, because it compares the old
        // values with the new ones. For example, moving x from 4 to 8 invalidates placement, while
        // an identical update skips it.
        if (Dp(node.o) != Dp(x) || Dp(node.p) != Dp(y) || node.q != rtlAware) {
            node.invalidatePlacement()
        }
        node.o = x
        node.p = y
        node.q = rtlAware
    }

    override fun equals(other: Any?): Boolean {
        // The same instance returns true at once, without comparing fields.
        if (this !== other) {
            val element = other as? OffsetModifierElement
            if (element == null || Dp(x) != Dp(element.x) || Dp(y) != Dp(element.y) || rtlAware != element.rtlAware) {
                return false
            }
        }
        return true
    }

    override fun hashCode(): Int {
        // The hash uses x, y and `rtlAware`, which are the values `equals` compares.
        val result = Dp(x).hashCode() * 31
        val combined = MultiInterfaceSupplier.a(y, result, 31)
        return rtlAware.hashCode() + combined
    }

    override fun InspectorInfo.inspectableProperties() {
        // Inspector output is produced entirely by the lambda passed to the constructor.
        inspector.invoke(this)
    }

    override fun toString(): String {
        val builder = StringBuilder("OffsetModifierElement(x=")
        MultiInterfaceCallback.f(builder, ", y=", x)
        MultiInterfaceCallback.f(builder, ", rtlAware=", y)
        return g_2.a(builder, rtlAware, ')')
    }
}
