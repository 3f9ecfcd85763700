/*
 * Delegating modifier node adding only one reassignable DelegatableNode field and no behavior of
 * its own.
 */
package androidx.compose.foundation;

import androidx.compose.ui.node.DelegatableNode;
import androidx.compose.ui.node.DelegatingNode;

import org.jetbrains.annotations.NotNull;

public final class IndicationNode extends DelegatingNode {

    @NotNull
    public DelegatableNode q;
}
