/*
 * Keeps one shared composable lambda, registered under key 414025628 with tracking off, whose body
 * is a LambdaDispatcher17 built with 12.
 */
package ru.calvovel.android.customdebug.xmltocompose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

import app.lambdas3.LambdaDispatcher17

internal object `ComposableSingletons$XmlToComposeArtCellMiddlePartKt` {
    internal val `lambda$414025628`: @Composable () -> Unit = composableLambdaInstance(
        414025628,
        false,
        LambdaDispatcher17(12)
    ) as @Composable () -> Unit
}
