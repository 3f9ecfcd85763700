/*
 * Captures the arguments of one infoCardTitleText call and replays that call when invoked with a
 * composer, so a restarted scope can draw the title again with the same inputs.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class InfoCardTitleTextLambda(
    val text: String,
    val modifier: Modifier,
    val textAlign: TextAlign?,
    val color: Long,
    val enabled: Boolean,
    val onClick: (SelectorData) -> Unit,
    val flags: Int,
    val defaultBits: Int,
) : Lambda<Any>(2), Function2<Any?, Any?, Any> {

    /**
     * The runtime's second argument is ignored. The saved flags are reused with the lowest bit
     * set, and defaultBits pass through unchanged.
     */
    public override fun invoke(composer: Any?, changed: Any?): Any {
        infoCardTitleText(
            text = text,
            modifier = modifier,
            textAlign = textAlign,
            color = color,
            enabled = enabled,
            onClick = onClick,
            `$composer` = composer as Composer?,
            `$changed` = updateChangedFlags(flags or 1),
            `$default` = defaultBits,
        )
        return Unit
    }
}
