/*
 * Builds four composable lambdas once, when the object is first initialised, each wrapping a
 * content object from the ui packages under its own fixed key with tracking turned off. Holding
 * them in fields means every use hands Compose the same instance instead of allocating a new
 * lambda on each recomposition.
 */
package ru.calvovel.android.reader.readernew.additional.lists.tabs.quotes

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

import uicomposables.ComposableBlock
import uicomposables.ComposableBlockVariant
import uicontent.ComposableContent
import uicontent.ComposableContentVariant

public object ComposableSingletonsDownloadAllQuotesButtonKt {
    internal val downloadAllButtonLambda1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -2133666977,
        false,
        ComposableContent(6)
    ) as Function2<Composer, Int, Unit>

    internal val downloadAllButtonLambda2: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1081129599,
        false,
        ComposableContentVariant(10)
    ) as Function2<Composer, Int, Unit>

    internal val downloadAllButtonLambda3: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1894730858,
        false,
        ComposableBlock(10)
    ) as Function2<Composer, Int, Unit>

    internal val downloadAllButtonLambda4: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -640866520,
        false,
        ComposableBlockVariant(9)
    ) as Function2<Composer, Int, Unit>
}
