/*
 * Stores the arguments of one ProfileImageContent call so that call can be replayed later with a
 * Composer and an int.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

internal class ProfileImageContent2(
    val modifier: Modifier,
    val backgroundColor: Color,
    val size: Dp,
    val clipToCircle: Boolean,
    val contentColor: Color,
    val content: (Any?, Any?, Any?) -> Unit,
    val changed: Int,
    val default: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // The force argument is not used; the stored changed flags are ORed with 1 before
        // updateChangedFlags, and default is passed through unchanged.
        ProfileImageContent(
            modifier,
            backgroundColor,
            size,
            clipToCircle,
            contentColor,
            content,
            composer,
            updateChangedFlags(changed or 1),
            default
        )
    }
}
