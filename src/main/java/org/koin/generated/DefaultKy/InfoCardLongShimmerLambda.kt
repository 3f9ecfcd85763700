/*
 * A recomposition lambda that stores the arguments for a listSectionTitle call and replays that
 * call with the Composer it is given.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class InfoCardLongShimmerLambda(
    @JvmField val amount: String,
    @JvmField val text: Modifier,
    @JvmField val flags: Long,
    @JvmField val defaultFlags: Int,
    @JvmField val modifier: Int
) : (Composer, Int) -> Unit {
    override operator fun invoke(composer: Composer, changed: Int) {
        // The flags passed on are defaultFlags with the lowest bit set, run through
        // updateChangedFlags; for example, 0b10 becomes 0b11.
        EntitySelectionMethod.listSectionTitle(amount, text, flags, composer, updateChangedFlags(defaultFlags or 0b1), modifier)
    }
}
