/*
 * Keeps one shared composable lambda, registered under key -577710543 with tracking off, whose
 * body is a LambdaDispatcher20 built with 4.
 */
package ru.calvovel.android.customdebug.xmltocompose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

import app.lambdas3.LambdaDispatcher20

internal object `ComposableSingletons$XmlToComposeArtCoverKt` {
    internal val `lambda$_577710543`: @Composable () -> Unit = composableLambdaInstance(
        -577710543,
        false,
        LambdaDispatcher20(4)
    ) as @Composable () -> Unit
}
