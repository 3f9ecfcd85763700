/*
 * Builds three composable lambdas for the quote card once, at object initialisation. Each wraps a
 * different content or block object from the ui packages under its own fixed key with tracking
 * off, so the card reuses the same instances on every recomposition.
 */
package ru.calvovel.android.reader.readernew.additional.lists.tabs.quotes

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

import uicomposables.CardComposableBlock
import uicomposables.CardComposableBlockVariant
import uicontent.CardComposableContent

public object ComposableSingletonsQuoteCardKt {
    internal val quoteCardLambda1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1077074081,
        false,
        CardComposableContent(12)
    ) as Function2<Composer, Int, Unit>

    internal val quoteCardLambda2: Function2<Composer, Int, Unit> = composableLambdaInstance(
        735773559,
        false,
        CardComposableBlock(16)
    ) as Function2<Composer, Int, Unit>

    internal val quoteCardLambda3: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -6970410,
        false,
        CardComposableBlockVariant(14)
    ) as Function2<Composer, Int, Unit>
}
