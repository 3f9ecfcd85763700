/*
 * Holds the arguments of one userInfoPhoneText call so that a Composer can replay it later through
 * this two-argument function.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/**
 * Повторный вызов компонуемой функции при рекомпозиции с сохранёнными аргументами
 */
class ComposableTextLambda(
    @JvmField val text: String,
    @JvmField val modifier: Modifier,
    @JvmField val color: Long,
    @JvmField val style: Int,
    @JvmField val changedFlags: Int,
    @JvmField val defaultFlags: Int,
) : Function2<Composer?, Int, Unit> {
    /**
     * The changed argument is ignored, and only the stored flags reach the call.
     */
    override fun invoke(
        composer: Composer?,
        changed: Int,
    ) {
        // The stored changedFlags get their lowest bit set before updateChangedFlags, so 6 becomes
        // 7. The defaultFlags pass through unchanged.
        userInfoPhoneText(
            text = text,
            modifier = modifier,
            color = color,
            style = style,
            composer = composer,
            changed = updateChangedFlags(changedFlags or 1),
            defaultsChanged = defaultFlags,
        )
    }
}
