package ru.calvovel.android.auth.presentation.password.input.ui

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

// Global in InputPasswordLayoutKt; the lambda takes a RowScope receiver
internal val inputPasswordLambda: ComposableLambda =
    composableLambdaInstance(-1300620081, false, PasswordRowContentLambda(0))
