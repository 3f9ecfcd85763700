/*
 * Restart lambda for UserInfoMini: each call runs UserInfoMini again with the captured state,
 * modifier, content and mask.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

internal class ContentWrapperComposable(
    private val state: ElkUserInfoMini,
    private val modifier: Modifier,
    private val content: Function2<Composer, Int, Unit>,
    private val changed: Int,
    private val mask: Int,
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        UserInfoMini(
            state,
            modifier,
            content,
            composer,
            updateChangedFlags(this.changed or 1),
            mask,
        )
    }
}
