/*
 * Compose restart lambda that calls ShowContent again with the captured arguments and the composer
 * it is given.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class SliderSectionRecomposer(
    private val params: SliderSectionData,
    private val modifier: Modifier,
    private val spacing: Float,
    private val content: @Composable () -> Unit,
    private val changed: Int,
    private val index: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, unused: Int) {
        // ORing bit 0 into the saved flags is the pattern Compose restart lambdas use to force
        // re-execution; the incoming Int is ignored.
        ShowContent(params, modifier, spacing, content, composer, updateChangedFlags(changed or 0b0001), index)
    }
}
