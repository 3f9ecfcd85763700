/*
 * Captures every argument of a Button call, including its content, click and value-change
 * callbacks, so Compose can run the same call again as a (Composer, Int) restart lambda. The
 * fields are set once in init and only read by invoke.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class ComposableContentWrapper
    constructor(
        contentData: ELKOfferMedium,
        packedFlags: Long,
        modifier: Modifier,
        content: (Composer, Int) -> Unit,
        onClick: () -> Unit,
        onValueChange: (ELKOfferMedium?) -> Unit,
        enabled: Boolean,
        changedFlags: Int,
        extraFlags: Int) : (Composer, Int) -> Unit {
    @JvmField val contentData: ELKOfferMedium
    @JvmField val packedFlags: Long
    @JvmField val modifier: Modifier
    @JvmField val content: (Composer, Int) -> Unit
    @JvmField val onClick: () -> Unit
    @JvmField val onValueChange: (ELKOfferMedium?) -> Unit
    @JvmField val enabled: Boolean
    @JvmField val changedFlags: Int
    @JvmField val extraFlags: Int
    init {
        this.contentData = contentData
        this.packedFlags = packedFlags
        this.modifier = modifier
        this.content = content
        this.onClick = onClick
        this.onValueChange = onValueChange
        this.enabled = enabled
        this.changedFlags = changedFlags
        this.extraFlags = extraFlags
    }
    // Restarts the composable with the captured arguments
    override fun invoke(composer: Composer, changed: Int) {
        // The arguments go back in their original order. Only changedFlags is altered, with its
        // lowest bit set and then passed through updateChangedFlags; extraFlags is forwarded
        // unchanged, and the changed parameter is not used.
        Button(contentData, packedFlags, modifier, content, onClick, onValueChange, enabled, composer, updateChangedFlags(changedFlags or 1), extraFlags)
    }
}
