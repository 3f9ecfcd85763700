/*
 * Replaces a node's semantics with a single content description and a click action that runs the
 * stored callback.
 */
package androidx.compose.material

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick

public class ContentDescriptionAction(public val contentDescription: String, public val onClick: () -> Unit) : (Any?) -> Unit {
    override operator fun invoke(p1: Any?) {
        // The cast throws if the receiver is not a SemanticsPropertyReceiver.
        val `$this$clearAndSetSemantics` = p1 as SemanticsPropertyReceiver
        `$this$clearAndSetSemantics`.contentDescription = contentDescription
        // The action returns true to report that the click was handled.
        `$this$clearAndSetSemantics`.onClick(label = null, action = { onClick(); true })
    }
}
