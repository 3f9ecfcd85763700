package androidx.compose.foundation.layout

import androidx.compose.foundation.layout.internal.throwIllegalArgumentException
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo

private class AspectRatioModifierElement(
    val aspectRatio: Float,
    val matchHeightConstraintsFirst: Boolean,
    val inspectorInfoLambda: InspectorInfo.() -> Unit,
) : ModifierNodeElement<AspectRatioLayoutNode>() {
    init {
        // Written as a negated comparison so NaN fails as well as zero and negative ratios.
        if (!(aspectRatio > 0f)) {
            throwIllegalArgumentException("aspectRatio $aspectRatio must be > 0")
        }
    }

    override fun create(): AspectRatioLayoutNode {
        return AspectRatioLayoutNode().also {
            it.o = aspectRatio
            it.p = matchHeightConstraintsFirst
        }
    }

    /**
     * Sets the same two fields as create, so a reused node ends up matching a new one.
     */
    override fun update(node: AspectRatioLayoutNode) {
        node.o = aspectRatio
        node.p = matchHeightConstraintsFirst
    }

    override fun InspectorInfo.inspectableProperties() {
        inspectorInfoLambda(this)
    }

    /**
     * inspectorInfoLambda is left out of equals and hashCode, so elements that differ only in it
     * count as equal.
     */
    override fun equals(other: Any?): Boolean {
        val otherModifier = other as? AspectRatioModifierElement ?: return false
        return aspectRatio == otherModifier.aspectRatio &&
            matchHeightConstraintsFirst == otherModifier.matchHeightConstraintsFirst
    }

    override fun hashCode(): Int = 31 * aspectRatio.hashCode() +
        matchHeightConstraintsFirst.hashCode()
}
