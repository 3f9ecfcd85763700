package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/**
 * Captures the arguments of one ClickableLabelColumn call so Compose can replay it on
 * recomposition; value is ignored and changedBits gets bit 0x1 forced on.
 */
class ColumnContentLambda2(
    val modifier: Modifier,
    val onClick: () -> Unit,
    val label: String,
    val arrangement: Arrangement.Vertical,
    val changedBits: Int,
    val flags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        value: Int
    ) = ClickableLabelColumn(modifier, onClick, label, arrangement, composer, updateChangedFlags(changedBits or 0x1), flags)
}
