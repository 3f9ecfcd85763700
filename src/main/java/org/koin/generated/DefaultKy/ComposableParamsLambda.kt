package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

/** Restart lambda that calls ShowContent again with the captured arguments. */
internal class ComposableParamsLambda(val styleParams: ListSectionModel, val modifier: Modifier, val colorBackground: Long, val colorTitleText: Long, val colorValueText: Long, val colorItemBackground: Long, val colorAction: Long, val content: @Composable () -> Unit, val changedFlags: Int, val flags: Int) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    /**
     * Compose passes its own composer in p1; p2 is unused because the captured flags are reused.
     */
    override fun invoke(p1: Composer?, p2: Int) {
        // Setting bit 1 of changedFlags forces recomposition, while the default-argument flags
        // pass through unchanged.
        ShowContent(
            styleParams,
            modifier,
            colorBackground,
            colorTitleText,
            colorValueText,
            colorItemBackground,
            colorAction,
            content,
            p1,
            updateChangedFlags(changedFlags or 1),
            flags
        )
    }
}
