/*
 * Creates shared ComposableLambda instances, grouped into nested objects, and hands them out cast
 * to the plain function types that callers invoke. Each nested object is its own class with its
 * own fields, built once when that object is first used, so reading one group does not create the
 * instances of another. Every instance is created with tracked = false. Each getter returns the
 * stored instance itself, typed by arity: (Composer, Int) for plain content, a Row, Column or
 * FlowRow scope first for scoped content, and a LazyGridItemScope plus an Int for grid items.
 */
package ru.calvovel.android.subscription.management.presentation.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.lambdas3.LambdaDispatcher9
import app.lambdas4.LambdaDispatcher
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.StatelessSwitchFunction2
import androidx.compose.material.SelectorSwitchFunction2
import androidx.compose.material3.DefinitionOrContentLambda
import androidx.compose.material3.CornerAlignmentMeasureOrRowLambda
import app.di.definitions2.DefinitionDispatcher
import app.di.definitions2.LastLoginLambda
import app.di.DravaZoCommonsPreviewLambda
import app.ui.item.LambdaDispatcher
import app.di.LambdaDispatcher3
import app.di.dispatch.DispatchingFunction2
import app.di.dispatch.SwitchingLambda
import app.lambdas.LambdaDispatcher2
import app.compose.lambdas3.SnackbarLambdaFactory

/**
 * Holds composable lambdas as single shared instances, so each key maps to one instance for the
 * whole process and composition can compare them by identity instead of reallocating.
 */
// Holds the composable lambda instances of each subscription management file, keyed by their composition group keys.
object ComposableSingletons {
    /**
     * With tracked = false the instance records no calling scopes to invalidate if its block is
     * replaced, and the runtime identifies it by the key argument 784544455.
     */
    val lambdaInstance784544455: ComposableLambda =
        composableLambdaInstance(784544455, false, LambdaDispatcher(17))

    /**
     * The key passed is the negative -2047877054, while the property name carries the digits
     * without a sign; the runtime only ever sees the argument.
     */
    val lambdaInstance2047877054: ComposableLambda =
        composableLambdaInstance(-2047877054, false, LambdaDispatcher9(19))

    /**
     * The cast is unchecked because Composer and Int are erased: at runtime only the arity of the
     * function is verified, so the declared type has to match the block's real parameters.
     */
    @Suppress("UNCHECKED_CAST")
    val lambda_2047877054: (Composer, Int) -> Unit
        get() = lambdaInstance2047877054 as (Composer, Int) -> Unit

    /**
     * Each read casts the same stored instance again rather than allocating, so two reads compare
     * equal by identity.
     */
    @Suppress("UNCHECKED_CAST")
    val lambda_784544455: (Composer, Int) -> Unit
        get() = lambdaInstance784544455 as (Composer, Int) -> Unit

    object LitresSubscriptionManagementHeadersKt {
        @JvmField
        val `headersLambda-1067250100` =
            composableLambdaInstance(
                key = 1067250100, tracked = false, SwitchingLambda(19)
            )

        @JvmField
        val `headersLambda-782591836` =
            composableLambdaInstance(
                key = -782591836, tracked = false, DispatchingFunction2(20)
            )

        @JvmField
        val `headersLambda-1248651891` =
            composableLambdaInstance(
                key = -1248651891, tracked = false, StatelessSwitchFunction2(16)
            )

        @JvmField
        val `headersLambda-1814349801` =
            composableLambdaInstance(
                key = -1814349801, tracked = false, SelectorSwitchFunction2(16)
            )

        /**
         * Returns the field typed as a two-argument composable, plain content that takes only
         * Composer and the changed-flags Int.
         */
        fun `getLambda$_1248651891$features_subscription_release`(): (Composer, Int) -> Unit =
            `headersLambda-1248651891` as (Composer, Int) -> Unit

        fun `getLambda$_1814349801$features_subscription_release`(): (Composer, Int) -> Unit =
            `headersLambda-1814349801` as (Composer, Int) -> Unit

        fun `getLambda$_782591836$features_subscription_release`(): (Composer, Int) -> Unit =
            `headersLambda-782591836` as (Composer, Int) -> Unit

        fun `getLambda$1067250100$features_subscription_release`(): (Composer, Int) -> Unit =
            `headersLambda-1067250100` as (Composer, Int) -> Unit
    }

    object LitresSubscriptionManagementLayoutKt {
        @JvmField
        val `layoutLambda-1113679433` =
            composableLambdaInstance(
                key = 1113679433, tracked = false, DefinitionDispatcher(12)
            )

        @JvmField
        val `layoutLambda-490075581` =
            composableLambdaInstance(
                key = 490075581, tracked = false, DefinitionOrContentLambda(18)
            )

        @JvmField
        val `layoutLambda-317133318` =
            composableLambdaInstance(
                key = 317133318, tracked = false, LastLoginLambda(15)
            )

        /**
         * Getters are matched to fields by the name they read, not by position; their order
         * differs from the order of the fields.
         */
        fun `getLambda$1113679433$features_subscription_release`(): (Composer, Int) -> Unit =
            `layoutLambda-1113679433` as (Composer, Int) -> Unit

        fun `getLambda$317133318$features_subscription_release`(): (Composer, Int) -> Unit =
            `layoutLambda-317133318` as (Composer, Int) -> Unit

        fun `getLambda$490075581$features_subscription_release`(): (Composer, Int) -> Unit =
            `layoutLambda-490075581` as (Composer, Int) -> Unit
    }

    object LitresSubscriptionManagementLoadingLayoutKt {
        @JvmField
        val `loadingLambda-2010105083` =
            composableLambdaInstance(
                key = 2010105083, tracked = false, DravaZoCommonsPreviewLambda(16)
            )

        /**
         * This block is constructed with no argument, unlike most entries here, and its getter
         * exposes it with a grid item scope instead of the plain two-argument shape.
         */
        @JvmField
        val `loadingGridItemLambda-2059573814` =
            composableLambdaInstance(
                key = 2059573814, tracked = false, LoadingPlaceholderItem()
            )

        fun `getLambda$2010105083$features_subscription_release`(): (Composer, Int) -> Unit =
            `loadingLambda-2010105083` as (Composer, Int) -> Unit

        /**
         * Four-argument form: the LazyGridItemScope receiver, an Int item argument from the grid,
         * then the Composer and the changed-flags Int that Compose passes to every composable.
         */
        fun `getLambda$2059573814$features_subscription_release`(): (LazyGridItemScope, Int, Composer, Int) -> Unit =
            `loadingGridItemLambda-2059573814` as (LazyGridItemScope, Int, Composer, Int) -> Unit
    }

    object LitresSubscriptionManagementScreenKt {
        @JvmField
        val `screenLambda-1132924390` =
            composableLambdaInstance(
                key = -1132924390,
                tracked = false,
                LambdaDispatcher2(16)
            )

        @JvmField
        val `screenLambda-886361058` =
            composableLambdaInstance(
                key = -886361058, tracked = false, LambdaDispatcher(11)
            )

        /**
         * Refers to LambdaDispatcher in the lambdas package by qualified name, a different class
         * from the imported LambdaDispatcher used by the entry above.
         */
        @JvmField
        val `screenLambda-1187537569` =
            composableLambdaInstance(
                key = -1187537569, tracked = false, lambdas.LambdaDispatcher(13)
            )

        fun `getLambda$_1132924390$features_subscription_release`(): (Composer, Int) -> Unit =
            `screenLambda-1132924390` as (Composer, Int) -> Unit

        fun `getLambda$_1187537569$features_subscription_release`(): (Composer, Int) -> Unit =
            `screenLambda-1187537569` as (Composer, Int) -> Unit

        fun `getLambda$_886361058$features_subscription_release`(): (Composer, Int) -> Unit =
            `screenLambda-886361058` as (Composer, Int) -> Unit
    }

    /**
     * Tiles entries mix receiver shapes: Row, Column and FlowRow content as well as one plain
     * composable, so each getter's declared type must follow the scope its block expects.
     */
    object LitresSubscriptionManagementTilesKt {
        @JvmField
        val `tilesRowLambda958952017` =
            composableLambdaInstance(
                key = 958952017, tracked = false, ActiveTileTitleContent()
            )

        @JvmField
        val `tilesRowLambda-693334352` =
            composableLambdaInstance(
                key = -693334352, tracked = false, PlannedTileTitleContent()
            )

        /**
         * Exposed by its getter with a ColumnScope receiver; its key is the positive 753817666
         * although the property name shows a minus sign.
         */
        @JvmField
        val `tilesColumnLambda-753817666` =
            composableLambdaInstance(
                key = 753817666, tracked = false, SnackbarLambdaFactory(1)
            )

        @JvmField
        val `tilesRowLambda-1147724441` =
            composableLambdaInstance(
                key = 1147724441, tracked = false, CornerAlignmentMeasureOrRowLambda(1)
            )

        @JvmField
        val `tilesFlowRowLambda-1926284134` =
            composableLambdaInstance(
                key = -1926284134, tracked = false, TilesFlowRowContent()
            )

        @JvmField
        val `tilesLambda-1709167691` =
            composableLambdaInstance(
                key = -1709167691, tracked = false, LambdaDispatcher3(16)
            )

        fun `getLambda$_1709167691$features_subscription_release`(): (Composer, Int) -> Unit =
            `tilesLambda-1709167691` as (Composer, Int) -> Unit

        /**
         * FlowRowScope receiver first, then Composer and the changed-flags Int; declaring it as
         * (Composer, Int) would still pass the erased cast but would no longer match the block's
         * parameters.
         */
        fun `getLambda$_1926284134$features_subscription_release`(): (FlowRowScope, Composer, Int) -> Unit =
            `tilesFlowRowLambda-1926284134` as (FlowRowScope, Composer, Int) -> Unit

        fun `getLambda$_693334352$features_subscription_release`(): (RowScope, Composer, Int) -> Unit =
            `tilesRowLambda-693334352` as (RowScope, Composer, Int) -> Unit

        fun `getLambda$1147724441$features_subscription_release`(): (RowScope, Composer, Int) -> Unit =
            `tilesRowLambda-1147724441` as (RowScope, Composer, Int) -> Unit

        fun `getLambda$753817666$features_subscription_release`(): (ColumnScope, Composer, Int) -> Unit =
            `tilesColumnLambda-753817666` as (ColumnScope, Composer, Int) -> Unit

        /**
         * The only row-scoped entry whose key and name are both positive; like the other row
         * getters it puts RowScope before Composer and the flags Int.
         */
        fun `getLambda$958952017$features_subscription_release`(): (RowScope, Composer, Int) -> Unit =
            `tilesRowLambda958952017` as (RowScope, Composer, Int) -> Unit
    }
}
