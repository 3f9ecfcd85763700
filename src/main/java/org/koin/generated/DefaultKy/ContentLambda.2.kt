/*
 * Wraps a call to ShowRowWay as a two-argument function object, so it can be run again later with
 * a new Composer while passing on the arguments it captured.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

internal class ContentLambda(
    val modifier: Modifier,
    val items: List<CategoryListItem>,
    val changeKey: Long,
    val content: Function2<Composer, Int, Unit>,
    val onClick: Function1<CategoryListItem, Unit>?,
    val changedFlags: Int
) : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {

    /**
     * The Int argument p2 is ignored. Bit 0x1 is forced into the stored changedFlags, which then
     * go through updateChangedFlags before reaching ShowRowWay.
     */
    override fun invoke(
        p1: Composer,
        p2: Int
    ): Unit = ShowRowWay(
        modifier = modifier,
        items = items,
        changeKey = changeKey,
        content = content,
        onClick = onClick,
        composer = p1,
        `$changed` = updateChangedFlags(changedFlags or 0x00000001),
    )
}
