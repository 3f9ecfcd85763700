/*
 * Each property wraps a composable body in composableLambdaInstance once, when the object is first
 * initialized, so every use in the bookmarks tab shares that single instance. Casting the result
 * to Function2<Composer, Int, Unit> is unchecked, and the Suppress annotation silences that
 * warning.
 */
package ru.calvovel.android.reader.readernew.additional.lists.tabs.bookmarks

import androidx.compose.foundation.layout.WindowInsetsBottomCaseFunction2
import androidx.compose.material.StatelessSwitchFunction2
import androidx.compose.material.SelectorSwitchFunction2
import androidx.compose.material3.DefinitionOrContentLambda
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import lambdas.ComposableContent

// Cached composable lambdas of the bookmarks tab, keyed by their compose group keys.
@Suppress("UNCHECKED_CAST")
internal object ComposableSingletonsReaderBookmarksTabKt {

    /**
     * The first argument is the group key, and false creates the lambda with tracking turned off.
     */
    val lambda1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1237441096, false, WindowInsetsBottomCaseFunction2(13)) as Function2<Composer, Int, Unit>

    val lambda2: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-537982616, false, StatelessSwitchFunction2(12)) as Function2<Composer, Int, Unit>

    val lambda3: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1939364927, false, SelectorSwitchFunction2(13)) as Function2<Composer, Int, Unit>

    val lambda4: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-2024823886, false, ComposableContent(10)) as Function2<Composer, Int, Unit>

    val lambda5: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1193147545, false, DefinitionOrContentLambda(17)) as Function2<Composer, Int, Unit>
}
