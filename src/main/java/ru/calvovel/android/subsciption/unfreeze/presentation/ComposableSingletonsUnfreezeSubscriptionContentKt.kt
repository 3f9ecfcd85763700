/*
 * Holds one composable lambda, created once when this file's top-level values initialize and then
 * shared by every reader.
 */
package ru.calvovel.android.subsciption.unfreeze.presentation

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.lambdas3.ComposeDispatchLambda

/**
 * The integer is the lambda's key, and false marks it as untracked.
 */
internal val unfreezeSubscriptionContentLambda: ComposableLambda = composableLambdaInstance(
    -1935356958,
    false,
    ComposeDispatchLambda(21))
