/*
 * Stores the inputs of one ButtonColumn call (data, arrangement and both click callbacks) and
 * re-issues that call with the composer it is invoked with, so the column can be recomposed from
 * the same values.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class PdfViewerScope(
    val data: String,
    val modifier: Modifier,
    val verticalArrangement: Arrangement.Vertical,
    val onClick: () -> Unit,
    val onLongClick: () -> Unit,
    val flags: Int,
    val defaultBits: Int,
) : Lambda<Any>(2), Function2<Any?, Any?, Any> {

    /**
     * The changed argument is unused; the call always gets the stored flags with the lowest bit
     * set.
     */
    public override fun invoke(composer: Any?, changed: Any?): Any {
        ButtonColumn(
            data = data,
            modifier = modifier,
            verticalArrangement = verticalArrangement,
            onClick = onClick,
            onLongClick = onLongClick,
            `$composer` = composer as Composer?,
            `$changed` = updateChangedFlags(flags or 1),
            `$default` = defaultBits,
        )
        return Unit
    }
}
