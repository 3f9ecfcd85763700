package ru.calvovel.android.bookcard.presentation.ui.components

import app.lambdas3.ComposableBlocks
import app.lambdas3.ComposableContentBlocks
import app.lambdas3.ComposableLambdaBlocks
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Each key passed in matches the digits of its property name, with sign kept.
 */
internal val lambda1109723263: ComposableLambda = composableLambdaInstance(
    -1109723263,
    false,
    ComposableBlocks(4)
)

internal val lambda1299808904: ComposableLambda = composableLambdaInstance(
    1299808904,
    false,
    ComposableLambdaBlocks(5)
)

internal val lambda876971465: ComposableLambda = composableLambdaInstance(
    -876971465,
    false,
    ComposableContentBlocks(8)
)
