package androidx.compose.foundation

import androidx.compose.ui.focus.FocusTargetModifierNode
import androidx.compose.ui.focus.Focusability
import androidx.compose.ui.node.DelegatingNode

/**
 * Node that delegates to a focus target which can never be focused.
 */
internal class NeverFocusableNode :
    DelegatingNode() {
    init {
        // Delegating in init makes the focus target part of this node from construction.
        delegate(FocusTargetModifierNode(Focusability.Never))
    }
}
