/*
 * Keeps a single composable lambda, created with the object, that draws PaperBlockPreview each
 * time it is invoked.
 */
package ru.calvovel.android.bookcard.presentation.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object PaperBlockSingletons {
    /**
     * composableLambdaInstance gets the same number the field name carries as its key.
     */
    internal val `paperBlockLambda-638925349`: ComposableLambda =
        composableLambdaInstance(638925349, false, @Composable {
            PaperBlockPreview()
        })
}
