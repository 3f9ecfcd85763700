package androidx.compose.foundation.layout;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ParentDataModifierNode;
import androidx.compose.ui.unit.Density;

import org.jetbrains.annotations.NotNull;

/**
 * Parent-data node whose fields o and p are read by the parent layout.
 */
public final class BoxChildAlignmentNode extends Modifier.Node implements ParentDataModifierNode {
    @NotNull
    public Alignment o;
    public boolean p;

    @Override // androidx.compose.ui.node.ParentDataModifierNode
    public final Object modifyParentData(Density density, Object parentData) {
        // Returns the node itself as the parent data, which replaces any value an outer modifier
        // supplied.
        return this;
    }
}
