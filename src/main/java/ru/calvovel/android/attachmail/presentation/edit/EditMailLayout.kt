package ru.calvovel.android.attachmail.presentation.edit

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.lambdas3.LambdaDispatcher12

// Global in EditMailLayoutKt
internal val editMailLambda: ComposableLambda =
    composableLambdaInstance(-2121186574, false, LambdaDispatcher12(7))
