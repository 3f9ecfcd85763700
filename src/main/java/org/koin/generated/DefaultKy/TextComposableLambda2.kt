/*
 * Restart lambda that calls userInfoDataBlockText again with the captured text and modifier. flags
 * gets its lowest bit set and goes through updateChangedFlags, and extraFlags is passed as it is.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class TextComposableLambda2(
    val text: String,
    val modifier: Modifier,
    val flags: Int,
    val extraFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        userInfoDataBlockText(
            text,
            modifier,
            composer,
            updateChangedFlags(flags or 0x1),
            extraFlags
        )
    }
}
