/*
 * Supplies a modifier node that holds an alignment line plus before and after distances in
 * TextUnits: create builds a fresh DefinitionRegistrar and update copies the same three values
 * onto an existing one. Equality and hashing cover only those three values, so inspectorAction
 * never decides whether a node is reused.
 */
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.unit.TextUnit

/**
 * Element for padding measured from an [AlignmentLine], with the distances given in [TextUnit]s.
 */
internal class AlignmentLinePaddingElement(
    val alignmentLine: AlignmentLine,
    val before: TextUnit,
    val after: TextUnit,
    val inspectorAction: (InspectorInfo) -> Unit,
) : ModifierNodeElement<DefinitionRegistrar>() {
    override fun create(): DefinitionRegistrar = DefinitionRegistrar().also { node ->
        node.alignmentLine = alignmentLine
        node.before = before
        node.after = after
    }

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is AlignmentLinePaddingElement -> false
        alignmentLine != other.alignmentLine -> false
        before != other.before -> false
        after != other.after -> false
        else -> true
    }

    /**
     * Combines the same three fields that equals compares, with 31 as the multiplier, so equal
     * elements always hash alike.
     */
    override fun hashCode(): Int {
        var result = alignmentLine.hashCode()
        result = 31 * result + before.hashCode()
        result = 31 * result + after.hashCode()
        return result
    }

    override fun InspectorInfo.inspectableProperties() {
        inspectorAction(this)
    }

    /**
     * Must assign the same fields as create, or a reused node would keep stale values.
     */
    override fun update(node: DefinitionRegistrar) {
        node.alignmentLine = alignmentLine
        node.before = before
        node.after = after
    }
}
