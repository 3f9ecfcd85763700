/*
 * Adapts showShimmer to a (Composer, Int) -> Unit lambda that holds the element, modifier and
 * flags. The changed argument is ignored; instead, the stored flags get their lowest bit set and
 * pass through updateChangedFlags.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import sid.sdk.ui.models.root.ELKCustomElement

class ElementComposable(
    private val element: ELKCustomElement,
    private val modifier: Modifier,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        showShimmer(
            element,
            modifier,
            composer,
            updateChangedFlags(flags = changedFlags or 1),
            defaultFlags
        )
    }
}
