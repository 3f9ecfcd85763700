package ru.calvovel.android.dravazo.presentation.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.di.definitions2.KoinComposeLambda

// Shared composable lambda of the item layouts, looked up by its group key.
object `ComposableSingletons$DravaZoItemLayoutsKt` {
    /**
     * Built once when the object is first used and shared by every caller, so the lambda must not
     * capture per-call state.
     */
    @JvmField
    val itemLayoutLambda: ComposableLambda = composableLambdaInstance(
        298538737,
        false,
        KoinComposeLambda(11),
    )

    /**
     * The accessor name carries the same group key as the instance above; renaming one without the
     * other splits them.
     */
    internal val `lambda$298538737`: (Composer, Int) -> Unit
        get() = itemLayoutLambda as (Composer, Int) -> Unit
}
