/*
 * Holds the state, modifier, content and the original changed and default masks of one
 * ScrollSection call, so that Compose can replay that call with a fresh composer when its restart
 * scope is invalidated.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

// Recomposition restart block for ScrollSection.
internal class ClickableContentLambda(
    private val state: ELKScrollSection,
    private val modifier: Modifier,
    private val content: (Any?, Any?) -> Any?,
    private val changed: Int,
    private val default: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    /**
     * The incoming flags argument is ignored: the stored changed mask is ORed with 1 and
     * normalised by updateChangedFlags before ScrollSection receives it.
     */
    override fun invoke(composer: Composer, flags: Int): Unit =
        ScrollSection(
            state,
            modifier,
            content,
            composer,
            updateChangedFlags(changed or 1),
            default
        )
}
