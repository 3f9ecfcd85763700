/*
 * Keeps two composable lambdas as single shared instances. Each is made once, when the object
 * first loads, by wrapping a body object in composableLambdaInstance under a fixed integer key
 * with tracking off.
 */
package ru.calvovel.android.reader.readernew.additional.lists.tabs.toc

import androidx.compose.foundation.layout.WindowInsetsBottomCaseFunction2
import androidx.compose.material3.jj_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("UNCHECKED_CAST")
internal object `ComposableSingletons$DraftInfoBlockKt` {
    internal val `lambda$908776594`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        908776594,
        false,
        WindowInsetsBottomCaseFunction2(14)
    ) as Function2<Composer, Int, Unit>

    internal val `lambda$_1513746615`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1513746615,
        false,
        jj_2(13)
    ) as Function2<Composer, Int, Unit>
}
