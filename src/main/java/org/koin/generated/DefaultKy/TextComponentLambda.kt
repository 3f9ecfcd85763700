/*
 * Keeps the arguments of one TextComponent call so the call can be run again with a new Composer.
 * Each invoke passes them back unchanged except for updateChangedFlags(changed or 1), and the
 * force value is not used.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class TextComponentLambda(
    private val style: Int,
    private val changed: Int,
    private val flags: Int,
    private val modifier: Modifier,
    private val text: String,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        TextComponent(
            style,
            updateChangedFlags(changed or 1),
            flags,
            composer,
            modifier,
            text
        )
    }
}
