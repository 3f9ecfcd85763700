/*
 * Holds nine composable lambdas as singletons on an object, so each one is built once, when the
 * object is first used, and the same instance is then shared by every caller. Each entry passes a
 * block made by an aj factory with an integer argument to composableLambdaInstance, under its own
 * key and with tracked set to false. Callers read a val and invoke it with a Composer and an Int.
 */
package ru.calvovel.android.paper.orderhistory.presentation

import aj.g_2
import aj.h_2
import aj.i
import aj.j_2
import aj.k_2
import aj.l_2
import aj.m_2
import aj.n
import aj.o_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Each composable lambda is exposed as a plain (Composer, Int) -> Unit function.
@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$WelvoViaHistoryScreenKt` {

    /**
     * The key matches the number in the property name, and all nine keys in this object differ
     * from one another.
     */
    internal val `lambda$1759499322`: (Composer, Int) -> Unit = composableLambdaInstance(
        key = 1759499322,
        tracked = false,
        block = g_2(18)
    ) as (Composer, Int) -> Unit

    internal val `lambda$343513863`: (Composer, Int) -> Unit = composableLambdaInstance(
        key = 343513863,
        tracked = false,
        block = h_2(15)
    ) as (Composer, Int) -> Unit

    /**
     * An underscore after the dollar sign stands for a minus sign, so this property's key is
     * -686816273.
     */
    internal val `lambda$_686816273`: (Composer, Int) -> Unit = composableLambdaInstance(
        key = -686816273,
        tracked = false,
        block = i(16)
    ) as (Composer, Int) -> Unit

    internal val `lambda$1593243492`: (Composer, Int) -> Unit = composableLambdaInstance(
        key = 1593243492,
        tracked = false,
        block = j_2(20)
    ) as (Composer, Int) -> Unit

    internal val `lambda$_2068060532`: (Composer, Int) -> Unit = composableLambdaInstance(
        key = -2068060532,
        tracked = false,
        block = k_2(19)
    ) as (Composer, Int) -> Unit

    internal val `lambda$_67516941`: (Composer, Int) -> Unit = composableLambdaInstance(
        key = -67516941,
        tracked = false,
        block = l_2(19)
    ) as (Composer, Int) -> Unit

    internal val `lambda$_1163050661`: (Composer, Int) -> Unit = composableLambdaInstance(
        key = -1163050661,
        tracked = false,
        block = m_2(15)
    ) as (Composer, Int) -> Unit

    internal val `lambda$346324824`: (Composer, Int) -> Unit = composableLambdaInstance(
        key = 346324824,
        tracked = false,
        block = n(17)
    ) as (Composer, Int) -> Unit

    internal val `lambda$1803459328`: (Composer, Int) -> Unit = composableLambdaInstance(
        key = 1803459328,
        tracked = false,
        block = o_2(20)
    ) as (Composer, Int) -> Unit
}
