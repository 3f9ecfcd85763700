package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/**
 * Lambda `(Composer, Int) -> Unit` that forwards the invocation to [InfoCardLong].
 * When invoked, it calls [InfoCardLong] with the captured `colors`,
 * `content`, `modifier` and the four longs, the given composer, the captured
 * `changed` flags ORed with 1 and passed through `updateChangedFlags`, and the
 * captured `defaultFlags`.
 */
internal class ComposeRecomposeLambda(
    private val colors: ElkColors,
    private val content: Function2<Composer, Int, Unit>,
    private val modifier: Modifier,
    private val colorA: Long,
    private val colorB: Long,
    private val colorC: Long,
    private val colorD: Long,
    private val changed: Int,
    private val defaultFlags: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The incoming flags argument is ignored; the captured changed flags are used instead.
     */
    override fun invoke(composer: Composer, ignored: Int) {
        // Setting bit 1 in changed before updateChangedFlags forces InfoCardLong to recompose with
        // the captured arguments rather than skip.
        InfoCardLong(
            colors,
            content,
            modifier,
            colorA,
            colorB,
            colorC,
            colorD,
            composer,
            updateChangedFlags(changed or 1),
            defaultFlags,
        )
    }
}
