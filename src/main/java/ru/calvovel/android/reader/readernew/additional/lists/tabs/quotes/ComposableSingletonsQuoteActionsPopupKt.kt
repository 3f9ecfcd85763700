/*
 * Builds one composable lambda for the quote actions popup a single time, at object
 * initialisation, so every caller reuses that instance.
 */
package ru.calvovel.android.reader.readernew.additional.lists.tabs.quotes

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

import uicomposables.PopupComposableBlock

public object ComposableSingletonsQuoteActionsPopupKt {
    internal val quoteActionsPopupLambda: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1611353589,
        false,
        PopupComposableBlock(19)
    ) as Function2<Composer, Int, Unit>
}
