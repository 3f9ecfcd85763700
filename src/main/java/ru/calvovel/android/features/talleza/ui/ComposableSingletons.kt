package ru.calvovel.android.features.talleza.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier

/**
 * Shared composable lambdas of the book-as-gift layout.
 */
object ComposableSingletons {

    @Suppress("UNCHECKED_CAST")
    internal val lambda1505274041: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1505274041, false) { composer: Composer, changed: Int ->
            if (!composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                composer.skipToGroupEnd()
            }
            else {
                // Shared instance so the spinner lambda is not reallocated on each recomposition.
                ProgressBar(composer, 0)
            }
        } as Function2<Composer, Int, Unit>


    @Suppress("UNCHECKED_CAST")
    internal val lambda1779017515: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1779017515, false) { composer: Composer, changed: Int ->
            if (!composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                composer.skipToGroupEnd()
            }
            else {
                // Placeholder cover shown with a bare Modifier; the key 1779017515 identifies this
                // group across recompositions.
                BookCoverPlaceholder(Modifier, composer, 0)
            }
        } as Function2<Composer, Int, Unit>
}
