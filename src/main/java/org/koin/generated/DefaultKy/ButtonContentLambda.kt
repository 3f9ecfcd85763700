package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/**
 * Captures every argument so the composable can be called again on recomposition with the same
 * values.
 */
class ButtonContentLambda(
    private val notificationsItem: ElkUserInfoMini,
    private val provider: Float,
    private val absolute: Modifier,
    private val `value`: Long,
    private val endX: Long,
    private val icon: Long,
    private val content: Function2<Composer, Int, Unit>,
    private val changedFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(
        p1: Composer,
        p2: Int
    ) {
        ButtonContentKt.ButtonContent(
            notificationsItem,
            provider,
            absolute,
            `value`,
            endX,
            icon,
            content,
            p1,
            updateChangedFlags(changedFlags or 1)
        )
    }
}
