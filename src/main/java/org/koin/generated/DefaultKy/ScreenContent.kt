/*
 * Stores the arguments of one errorScreenButtonTextType1 call and runs that call whenever it is
 * invoked with a Composer, so the call can be repeated with the same arguments.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.Modifier

class ScreenContent(
    val text: String,
    val modifier: Modifier,
    val textColor: Long,
    val backgroundColor: Long,
    val changedFlags: Int,
    val defaultFlags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, unused: Int) {
        // The Int passed to invoke is ignored. The stored changed flags get their lowest bit set
        // and go through updateChangedFlags, while the default flags are passed unchanged.
        TextCollection.errorScreenButtonTextType1(
            text = text,
            modifier = modifier,
            textColor = textColor,
            backgroundColor = backgroundColor,
            composer = composer,
            changedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags or 1),
            defaultFlags = defaultFlags
        )
    }
}
