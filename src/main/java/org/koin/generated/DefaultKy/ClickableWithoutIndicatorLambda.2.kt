/*
 * Builds a modifier that makes an element clickable without any press feedback, written as a
 * Function3 of modifier, composer and change flags. The click is routed through an
 * InvokeOnClickAction built from the three constructor values.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class ClickableWithoutIndicatorLambda(
    private val onClick: Function2<*, *, *>,
    private val settings: ConfirmClickData,
    private val scope: AlphaClickData,
) :
    Function3<Modifier, Composer, Int, Modifier> {

    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        composer.startReplaceableGroup(134775515)
        // On first composition rememberedValue returns Composer.Empty. A new source is then
        // created and stored, so later recompositions reuse it.
        var interactionSource = composer.rememberedValue()
        if (interactionSource == Composer.Empty) {
            interactionSource = MutableInteractionSource()
            composer.updateRememberedValue(interactionSource)
        }
        // A null indication means no ripple or highlight is drawn.
        val clickableModifier = modifier.clickable(
            interactionSource = interactionSource as MutableInteractionSource,
            indication = null,
            onClick = InvokeOnClickAction(
                onConfirm = onClick,
                target = settings,
                payload = scope,
            ),
        )
        // This closes the group opened above. Returning without it would unbalance the composer.
        composer.endReplaceableGroup()
        return clickableModifier
    }
}
