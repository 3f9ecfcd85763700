package ru.calvovel.android.auth.presentation.start.ui

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.lambdas3.DefinitionDispatcher11

// Global in StartAuthLayoutKt
internal val startAuthLambda: ComposableLambda =
    composableLambdaInstance(-2045144397, false, DefinitionDispatcher11(6))
