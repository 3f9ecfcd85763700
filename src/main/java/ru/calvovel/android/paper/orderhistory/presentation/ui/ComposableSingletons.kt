/*
 * Keeps one shared composable lambda per screen layout, wrapped with composableLambdaInstance so
 * Compose can reuse the same instance instead of creating new lambdas. Each value pairs a fixed
 * integer key with tracked set to false and a block object. It is then cast to the function shape
 * its caller invokes. Each nested object is initialised on its first access.
 */
package ru.calvovel.android.paper.orderhistory.presentation.ui

import androidx.compose.foundation.gestures.j_2
import androidx.compose.foundation.gestures.MergedNumberFunction1
import androidx.compose.foundation.gestures.o_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.k_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.d3_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

import bu.b_2
import bu.c

/**
 * ComposableSingletons class for the paper order history UI.
 * This class stores singleton instances of composable functions for various layouts.
 */
@Suppress("UNCHECKED_CAST")
object ComposableSingletons {

    /**
     * PaperLabelKt composable singleton.
     */
    object PaperLabelKt {
        /**
         * The cast checks only that the value is a Function2, because generic arguments are erased
         * at runtime. A wrong parameter shape would fail only when the lambda is called, and the
         * object-level Suppress hides that warning.
         */
        val paperLabelLambda = composableLambdaInstance(
            1001678188,
            false,
            c(11)
        ) as Function2<Composer, Int, Unit>
    }

/**
 * NotAuthorizedLayoutKt composable singleton.
 */
    object NotAuthorizedLayoutKt {
        val notAuthorizedLayoutLambda = composableLambdaInstance(
            1657773948,
            false,
            b_2(10)
        ) as Function2<Composer, Int, Unit>
    }

/**
 * LoadingLayoutKt composable singleton.
 */
    object LoadingLayoutKt {
        val loadingLayoutLambda = composableLambdaInstance(
            -61003460,
            false,
            o_2(12)
        ) as Function2<Composer, Int, Unit>
    }

/**
 * EmptyLayoutKt composable singleton.
 */
    object EmptyLayoutKt {
         val emptyLayoutLambda= composableLambdaInstance(
            -408671140,
            false,
            k_2(10)
        ) as Function2<Composer, Int, Unit>
    }

/**
 * ErrorLayoutKt composable singleton.
 */
    object ErrorLayoutKt {
        val errorLayoutLambda = composableLambdaInstance(
            -1352512836,
            false,
            MergedNumberFunction1(11)
        ) as Function2<Composer, Int, Unit>
    }

/**
 * ContentLayoutKt composable singleton.
 */
    object ContentLayoutKt {
        /**
         * This lambda takes a LazyItemScope receiver, so it can be called only from a lazy list
         * item. The trailing Int, as in the other lambdas, is the changed-flags argument that the
         * Compose runtime passes.
         */
        val itemLambda = composableLambdaInstance(
            -419752100,
            false,
            a_2()
        ) as Function3<LazyItemScope, Composer, Int, Unit>
         /**
          * The RowScope receiver means this block runs inside a Row's content.
          */
         val rowLambda = composableLambdaInstance(
            1844865801,
            false,
            d3_2(2)
        ) as Function3<RowScope, Composer, Int, Unit>
        /**
         * This is the plain Composer-and-Int shape, like the layout lambdas above, so it needs no
         * scope receiver.
         */
        val contentLambda = composableLambdaInstance(
            -1254291812,
            false,
            j_2(16)
        ) as Function2<Composer, Int, Unit>
    }
}
