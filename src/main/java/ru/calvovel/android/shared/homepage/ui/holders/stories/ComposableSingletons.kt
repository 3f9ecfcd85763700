package ru.calvovel.android.shared.homepage.ui.holders.stories

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

import app.lambdas3.DefinitionDispatcher9
import app.lambdas3.LambdaDispatcher16

// Shared composable content instances for the stories block
@Suppress("UNCHECKED_CAST")
internal object ComposableSingletons {
    /**
     * The first two arguments are fixed keys passed to composableLambdaInstance; changing them
     * alters the identity Compose uses for this content.
     */
    public val storiesItemLambda: @Composable () -> Unit = composableLambdaInstance(
        469177339,
        false,
        LambdaDispatcher16(0x17)
    ) as @Composable () -> Unit

    /**
     * Shown in the loading container; being a single shared instance, every holder reuses it.
     */
    public val storiesLoadingLambda: @Composable () -> Unit = composableLambdaInstance(
        -1089800690,
        false,
        DefinitionDispatcher9(0x10)
    ) as @Composable () -> Unit
}
