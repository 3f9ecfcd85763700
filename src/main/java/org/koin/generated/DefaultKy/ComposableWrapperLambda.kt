package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

/**
 * Restart lambda that calls offerChip again with the captured arguments.
 */
internal class ComposableWrapperLambda(val params: ELKChip, val content: @Composable () -> Unit, val changedFlags: Int) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    override fun invoke(p1: Composer?, p2: Int) {
        // Setting bit 1 of the changed flags forces the restarted call to recompose rather than
        // skip.
        offerChip(params, content, p1, updateChangedFlags(changedFlags or 1))
    }
}
