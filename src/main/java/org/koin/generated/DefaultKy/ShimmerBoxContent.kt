/*
 * Captures every argument of StyledTextComponent so the same labelled, clickable box can be
 * redrawn later from just a composer and a changed value.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class ShimmerBoxContent(
    private val onClick: () -> Unit,
    private val modifier: Modifier,
    private val backgroundColor: Long,
    private val cornerRadius: Float,
    private val label: String,
    private val textColor: Long,
    private val changedFlags: Int,
    private val flags: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int): Unit {
        // The flags are rebuilt from the stored changedFlags with bit 1 forced on, and the passed
        // changed value is dropped; flags itself passes through unchanged.
        val extendedFlags: Int = updateChangedFlags(changedFlags or 1)
        StyledTextComponent(onClick, modifier, backgroundColor, cornerRadius, label, textColor, composer, extendedFlags, flags)
    }
}
