/*
 * Builds three composable lambdas for the chapter header once, at object initialisation: one
 * around a block object and two around element objects from the ui packages. Each has its own
 * fixed key with tracking off, so the header reuses the same instances across recompositions.
 */
package ru.calvovel.android.reader.readernew.additional.lists.tabs.quotes

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

import uicomposables.HeaderComposableBlock
import uielements.HeaderComposableElement
import uielements.HeaderComposableElementVariant

public object ComposableSingletonsReaderListsChapterHeaderKt {
    internal val chapterHeaderLambda1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -175429561,
        false,
        HeaderComposableBlock(7)
    ) as Function2<Composer, Int, Unit>

    internal val chapterHeaderLambda2: Function2<Composer, Int, Unit> = composableLambdaInstance(
        699016487,
        false,
        HeaderComposableElement(11)
    ) as Function2<Composer, Int, Unit>

    internal val chapterHeaderLambda3: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1358344464,
        false,
        HeaderComposableElementVariant(12)
    ) as Function2<Composer, Int, Unit>
}
