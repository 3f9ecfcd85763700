/*
 * Captures the arguments of one ItemDataButton call, including its content lambda, and replays
 * that call with a given composer so the same button can be recomposed alone.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class ItemDataButtonBlockLambda(
    val block: ItemDataButtonBlock,
    val modifier: Modifier,
    val color: Long,
    val content: @Composable () -> Unit,
    val flags: Int,
    val defaultBits: Int,
) : Lambda<Any>(2), Function2<Any?, Any?, Any> {

    /**
     * Only the composer argument is used; the flags saved at construction, with the lowest bit
     * added, replace the runtime's own.
     */
    public override fun invoke(composer: Any?, changed: Any?): Any {
        ItemDataButton(
            block = block,
            modifier = modifier,
            color = color,
            content = content,
            `$composer` = composer as Composer?,
            `$changed` = updateChangedFlags(flags or 1),
            `$default` = defaultBits,
        )
        return Unit
    }
}
