/*
 * Restart lambda that calls RowContent again with its captured scope and state when recomposed.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

import kotlin.jvm.internal.Lambda

class RowContentLambda2(
    @JvmField val scope: RowScope,
    @JvmField val state: ClickAction2,
    @JvmField val changed: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, forceRecomposeScopes: Int) {
        // ORing in bit 1 marks the restarted call as forced, so RowContent recomposes rather than
        // skips.
        RowContent(scope, state, composer, updateChangedFlags(changed or 1))
    }
}
