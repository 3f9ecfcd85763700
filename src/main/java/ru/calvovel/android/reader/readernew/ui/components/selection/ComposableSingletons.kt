/*
 * Holds two shared composable lambdas that draw nothing: one always skips its group, the other
 * skips to the group end unless the composer must run it.
 */
package ru.calvovel.android.reader.readernew.ui.components.selection

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("UNCHECKED_CAST", "ObjectPropertyName", "ClassName")
internal object `ComposableSingletons$SelectionLayerKt` {
    val lambda1: (Composer, Int) -> Unit =
        composableLambdaInstance(-901302483, false) { composer: Composer, force: Int ->
            composer.skipCurrentGroup()
        } as (Composer, Int) -> Unit

    val lambda2: (Composer, Int) -> Unit =
        composableLambdaInstance(104810182, false) stop@{ composer: Composer, force: Int ->
            if (!composer.shouldExecute(force and 1 != 0, force and 1)) {
                composer.skipToGroupEnd()
                return@stop
            }
        } as (Composer, Int) -> Unit
}
