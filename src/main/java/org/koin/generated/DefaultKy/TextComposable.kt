/*
 * Captures the arguments of a userInfoDataEcomBlockText call so Compose can rerun it as a
 * (Composer, Int) -> Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

class TextComposable(
    val text: String,
    val modifier: Modifier,
    val color: Long,
    val textAlign: TextAlign?,
    val changed: Int,
    val defaults: Int,
) : (Composer, Int) -> Unit {
    /**
     * The Int argument is ignored. changed or 1 sets the lowest flag bit before
     * updateChangedFlags, while defaults passes through unchanged.
     */
    override fun invoke(composer: Composer, int: Int) {
        userInfoDataEcomBlockText(
            text,
            modifier,
            color,
            textAlign,
            composer,
            updateChangedFlags(changed or 1),
            defaults
        )
    }
}
