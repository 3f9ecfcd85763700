/*
 * Stores every argument of one ElkSection call so Compose can repeat that call. invoke ignores its
 * own flags argument and reuses the stored changed mask.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2

// Re-runs ElkSection with the same arguments when its restart scope is recomposed.
class RecomposeLambda2(
    private val owner: ELKUserInfo,
    private val modifier: Modifier,
    private val color: Long,
    private val backgroundColor: Long,
    private val content: @Composable () -> Unit,
    private val changed: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags: Int) {
        // Setting bit 0 of the mask makes ElkSection recompose instead of skipping, and
        // updateChangedFlags adjusts the remaining bits before they are reused at the restart.
        ElkSection(owner, modifier, color, backgroundColor, content, composer, updateChangedFlags(changed or 1))
    }
}
