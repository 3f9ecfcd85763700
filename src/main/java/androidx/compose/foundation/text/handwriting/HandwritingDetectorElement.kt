/*
 * Modifier element that creates a BrightnessOverlayRestartScope node holding the callback; on
 * later recompositions it hands the new callback to the existing node instead of creating a fresh
 * node.
 */
package androidx.compose.foundation.text.handwriting

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo

internal class HandwritingDetectorElement(
    val callback: () -> Unit
) : ModifierNodeElement<BrightnessOverlayRestartScope>() {
    override fun create(): BrightnessOverlayRestartScope {
        return BrightnessOverlayRestartScope(callback)
    }

    override fun update(node: BrightnessOverlayRestartScope) {
        node.callback = callback
    }

    override fun InspectorInfo.inspectableProperties() {
        name = "handwritingDetector"
        properties["callback"] = callback
    }

    /**
     * Equality uses callback identity, so a new lambda instance makes the element unequal and
     * leads to update being called.
     */
    override fun equals(other: Any?) =
        this === other || (other is HandwritingDetectorElement && callback === other.callback)

    override fun hashCode(): Int = callback.hashCode() * 31
}
