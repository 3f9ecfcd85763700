/*
 * Keeps one ComposableLambda built around PaperGalleryPreviewLambda(10), exposed as a JVM field
 * and through a typed getter.
 */
package ru.calvovel.android.paper.gallery.presentation.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import lambdas.PaperGalleryPreviewLambda

object `ComposableSingletons$PaperGalleryLayoutKt` {
    @JvmField
    val composableLambda: ComposableLambda =
        composableLambdaInstance(-408730272, false, PaperGalleryPreviewLambda(10))

    /**
     * Returns that same instance cast to a two-argument function type.
     */
    @Suppress("UNCHECKED_CAST")
    internal val `lambda$-408730272`: (Composer, Int) -> Unit
        get() = composableLambda as (Composer, Int) -> Unit
}
