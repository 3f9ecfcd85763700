package ru.calvovel.android.attachmail.presentation.add

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.lambdas3.IndexedLambda

// Global in AddMailLayoutKt
internal val addMailLambda: ComposableLambda =
    composableLambdaInstance(-1541469390, false, IndexedLambda(12))
