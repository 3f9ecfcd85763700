/*
 * Captures the arguments of one showTextPhone call so Compose can run it again as a restart lambda
 * that takes only a Composer and an Int.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

class AdaptiveComposableLambda(
    private val text: String,
    private val modifier: Modifier,
    private val color: Color,
    private val secondaryText: String,
    private val enabled: Boolean,
    private val clickAction: ClickAction2,
    private val onClick: ((String) -> Unit)?,
    private val changed: Int,
    private val defaults: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        // The incoming force value is ignored. Setting the lowest bit with changed or 1 happens
        // before updateChangedFlags adjusts the flags, and defaults passes through unchanged.
        showTextPhone(
            text,
            modifier,
            color,
            secondaryText,
            enabled,
            clickAction,
            onClick,
            composer,
            updateChangedFlags(changed or 1),
            defaults
        )
    }
}
