package androidx.compose.animation

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode

/**
 * Shared layout-node setup of the inlined Layout/Box/Column/Row code: applies the composite key hash to the
 * node when it is new or the hash changed, and hands back the modifier setter for the final `Updater.set`.
 */
internal object CompositeKeyHashUpdater {
    @JvmStatic
    fun f(
        companion: ComposeUiNode.Companion,
        composer: Composer,
        compositeKeyHash: Int,
        applyComposer: Composer,
    ): ComposeUiNode.(Modifier) -> Unit {
        val setCompositeKeyHash = companion.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            composer.updateRememberedValue(compositeKeyHash)
            applyComposer.apply(compositeKeyHash, setCompositeKeyHash)
        }
        return companion.SetModifier
    }
}
