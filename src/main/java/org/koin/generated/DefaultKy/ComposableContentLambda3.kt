/*
 * Wraps a call to SliderSection with its captured state, modifier and content behind a (Composer,
 * Int) function, so it can be run again given only a composer.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

internal class ComposableContentLambda3(
    private val state: SliderSectionData,
    private val modifier: Modifier,
    private val content: (ActionContentState, OfferEventState) -> Unit,
    private val flags: Int,
    private val extraFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // The changed argument is ignored; the captured flags get bit 0 set before
        // updateChangedFlags, while extraFlags pass through untouched.
        SliderSection(
            state,
            modifier,
            content,
            composer,
            updateChangedFlags(flags or 0x00000001),
            extraFlags
        )
    }
}
