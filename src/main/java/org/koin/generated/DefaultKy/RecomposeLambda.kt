/*
 * Keeps the arguments of one LoadingWebViewScreen call and repeats that call when Compose invokes
 * it with a Composer, so the screen can restart its own recomposition.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/**
 * Лямбда перезапуска рекомпозиции для LoadingWebViewScreen:
 * повторно вызывает её с сохранёнными аргументами.
 */
class RecomposeLambda(
    private val enabled: Boolean,
    private val modifier: Modifier,
    private val timeMillis: Long,
    private val durationMillis: Long,
    private val flags: Int,
    private val index: Int,
) : Function2<Composer, Int, kotlin.Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // The incoming p2 is ignored; the stored flags get their lowest bit set before
        // updateChangedFlags, and index follows unchanged.
        LoadingWebViewScreen(
            enabled,
            modifier,
            timeMillis,
            durationMillis,
            p1,
            updateChangedFlags(flags or 1),
            index
        )
    }
}
