/*
 * Holds the homepage list and shimmer composable lambdas as singletons, each built once by
 * composableLambdaInstance with a fixed key and tracking off. Each internal accessor returns the
 * same instance cast to a plain function type.
 */
package ru.calvovel.android.homepage.ui.compose

import app.di.DispatchingLambda
import app.di.LambdaDispatcher2
import app.homepage.shimmer.ShimmerItemContent

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletons {
    object HomepageSectionsListKt {
        @JvmField
        val listContent: ComposableLambda = composableLambdaInstance(758366684, false, DispatchingLambda(6))

        @Suppress("UNCHECKED_CAST")
        internal val `lambda$758366684`: (Composer, Int) -> Unit
            get() = listContent as (Composer, Int) -> Unit
    }

    object HomepageSectionsShimmerKt {
        @JvmField
        val shimmerContent: ComposableLambda = composableLambdaInstance(-1037810488, false, LambdaDispatcher2(6))

        @JvmField
        val shimmerItem: ComposableLambda = composableLambdaInstance(423229454, false, ShimmerItemContent())

        @Suppress("UNCHECKED_CAST")
        internal val `lambda$_1037810488`: (Composer, Int) -> Unit
            get() = shimmerContent as (Composer, Int) -> Unit

        /**
         * The extra LazyItemScope parameter matches the item-content signature of lazy lists.
         */
        @Suppress("UNCHECKED_CAST")
        internal val `lambda$423229454`: (LazyItemScope, Composer, Int) -> Unit
            get() = shimmerItem as (LazyItemScope, Composer, Int) -> Unit
    }
}
