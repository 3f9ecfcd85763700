/*
 * Holds two composable lambdas for the rename dialog as static fields, each built once by
 * composableLambdaInstance with its own fixed key. The getters below hand the same objects out
 * under function types.
 */
package ru.calvovel.android.chapterlist.ui.compose.bookmark

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

import sharedlambdas.ComposableLambdaVariants

// Capture-free composable lambdas of the rename dialog, created once.
object `ComposableSingletons$BookmarkRenameDialogViewKt` {
    /**
     * The key identifies this lambda's group in the composition, so it must differ from the other
     * field's key.
     */
    @JvmField
    val renameDialogRowLambda: ComposableLambda = composableLambdaInstance(
        key = 1203395021,
        tracked = false,
        block = BookmarkRenameDialogRowContent()
    )

    @JvmField
    val renameDialogActionsLambda: ComposableLambda = composableLambdaInstance(
        key = -1093594352,
        tracked = false,
        block = ComposableLambdaVariants(6)
    )

    /**
     * The cast only changes the static type, and every read returns the same field instance. The
     * underscore in the getter name stands where the key's minus sign would be.
     */
    internal val `lambda$1203395021`: @Composable RowScope.() -> Unit
        get() = renameDialogRowLambda as @Composable RowScope.() -> Unit

    internal val `lambda$_1093594352`: @Composable () -> Unit
        get() = renameDialogActionsLambda as @Composable () -> Unit
}
