/*
 * Keeps two composable lambdas, each built once when this file's class is initialized, so every
 * reader of either value shares the same instance.
 */
package ru.calvovel.android.design.compose.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import app.di.definitions5.DiDefinitionFunction
import app.di.definitions6.DefinitionDispatcher5

/**
 * composableLambdaInstance returns a ComposableLambda, so the result is cast to the plain
 * Composer-and-Int function type this value declares.
 */
internal val loadingDialogContent: Function2<Composer, Int, Unit> = composableLambdaInstance(
    -2070175002,
    false,
    DefinitionDispatcher5(9)
) as Function2<Composer, Int, Unit>

internal val loadingDialogPreviewContent: Function2<Composer, Int, Unit> = composableLambdaInstance(
    973876370,
    false,
    DiDefinitionFunction(10)
) as Function2<Composer, Int, Unit>
