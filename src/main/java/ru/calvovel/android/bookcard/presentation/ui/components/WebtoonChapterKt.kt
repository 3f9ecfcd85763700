/*
 * Holds three composable lambda instances created once as singletons, so the same objects are
 * reused instead of allocated at each composition. Each one is registered under its numeric key
 * with tracking disabled. Their bodies come from dispatch objects built with the arguments 11, 12
 * and 13.
 */
package ru.calvovel.android.bookcard.presentation.ui.components

import androidx.compose.foundation.lazy.TargetKindDispatchFunction
import androidx.compose.foundation.lazy.staggeredgrid.p_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import app.di.definitions6.LambdaDispatcher

object `ComposableSingletons$WebtoonChapterKt` {
    internal val `lambda$-1109723263`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1109723263, false, TargetKindDispatchFunction(11)) as Function2<Composer, Int, Unit>

    internal val `lambda$264266683`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(264266683, false, LambdaDispatcher(12)) as Function2<Composer, Int, Unit>

    internal val `lambda$628255018`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(628255018, false, p_2(13)) as Function2<Composer, Int, Unit>
}
