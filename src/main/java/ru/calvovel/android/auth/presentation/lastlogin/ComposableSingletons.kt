/*
 * Keeps a single composable lambda, built once and shared instead of being rebuilt on each use.
 */
package ru.calvovel.android.auth.presentation.lastlogin

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.di.definitions2.LastLoginLambda

object `ComposableSingletons$LastLoginScreenKt` {
    /**
     * The first argument is its fixed group key; false creates it untracked.
     */
    internal val `lambda-761741170`: ComposableLambda = composableLambdaInstance(-761741170, false, LastLoginLambda(7));
}
