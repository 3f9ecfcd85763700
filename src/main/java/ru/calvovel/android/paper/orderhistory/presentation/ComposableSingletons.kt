/*
 * Holds nine composable lambdas as fields of one object, each built once when the object is first
 * initialized and then reused by every caller. Each comes from composableLambdaInstance with a
 * numeric key, a tracked flag of false and a block object, and callers invoke it as a Function2
 * taking the Composer and an Int of flags.
 */
package ru.calvovel.android.paper.orderhistory.presentation

import androidx.compose.foundation.lazy.grid.m_2
import androidx.compose.material.ModalBottomSheetScrimRestartLambda
import androidx.compose.material.k7_2
import androidx.compose.material.m7_2
import androidx.compose.material.PairCaptureSwitchFunction1
import androidx.compose.material.wa_2
import androidx.compose.material.xa
import androidx.compose.material3.internal.g0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import app.di.definitions3.DefinitionDispatcher

/**
 * The casts to Function2<Composer, Int, Unit> name generic arguments that erasure leaves unchecked
 * at runtime.
 */
@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$WelvoViaHistoryScreenKt` {
    /**
     * The key matches the field name, with a leading underscore standing for a minus sign, so
     * -2068060532 pairs with lambda$_2068060532.
     */
    val `lambda$_2068060532`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -2068060532,
        false,
        wa_2(15)
    ) as Function2<Composer, Int, Unit>

    val `lambda$_1163050661`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1163050661,
        false,
        k7_2(13)
    ) as Function2<Composer, Int, Unit>

    val `lambda$_686816273`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -686816273,
        false,
        DefinitionDispatcher(13)
    ) as Function2<Composer, Int, Unit>

    val `lambda$_67516941`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -67516941,
        false,
        ModalBottomSheetScrimRestartLambda(14)
    ) as Function2<Composer, Int, Unit>

    val `lambda$343513863`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        343513863,
        false,
        PairCaptureSwitchFunction1(13)
    ) as Function2<Composer, Int, Unit>

    val `lambda$346324824`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        346324824,
        false,
        xa(11)
    ) as Function2<Composer, Int, Unit>

    val `lambda$1593243492`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1593243492,
        false,
        m_2(13)
    ) as Function2<Composer, Int, Unit>

    val `lambda$1759499322`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1759499322,
        false,
        g0_2(9)
    ) as Function2<Composer, Int, Unit>

    /**
     * Every field has the same shape, and only the key and block object differ; all nine keys are
     * distinct.
     */
    val `lambda$1803459328`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1803459328,
        false,
        m7_2(10)
    ) as Function2<Composer, Int, Unit>
}
