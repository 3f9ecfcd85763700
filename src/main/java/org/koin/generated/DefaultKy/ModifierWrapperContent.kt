/*
 * Calls UserInfoMiniShimmer again with the captured modifier and default flags. It ignores its own
 * Int argument. It sets the low bit of the captured changed flags before passing them through
 * updateChangedFlags.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

internal class ModifierWrapperContent(
    val modifier: Modifier,
    val changed: Int,
    val defaultFlags: Int
): (Composer, Int) -> Unit {
    override fun invoke(
        p1: Composer,
        p2: Int
    ) {
        return UserInfoMiniShimmer(
            modifier = modifier,
            composer = p1,
            changed = updateChangedFlags(
                flags = changed or 1
            ),
            defaultFlags = defaultFlags
        )
    }
}
