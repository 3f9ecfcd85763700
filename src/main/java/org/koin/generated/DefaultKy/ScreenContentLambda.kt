/*
 * A function object that runs showBottomSheet again with the captured state, activity and modifier
 * on the Composer it is given.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.fragment.app.FragmentActivity
import kotlin.jvm.internal.Lambda

internal class ScreenContentLambda(
    val state: ElkRoot,
    val activity: FragmentActivity,
    val modifier: Modifier,
    val changedFlags: Int,
    val defaultFlags: Int
) : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {

    /**
     * p2 is unused. Bit 0x1 is set in changedFlags, which then go through updateChangedFlags,
     * while defaultFlags is passed unchanged as $default.
     */
    override fun invoke(
        p1: Composer,
        p2: Int
    ): Unit = showBottomSheet(
        state = state,
        activity = activity,
        modifier = modifier,
        composer = p1,
        `$changed` = updateChangedFlags(changedFlags or 0x00000001),
        `$default` = defaultFlags
    )
}
