package ru.calvovel.android.dravazo.presentation.compose

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import dispatchers.ContentDispatcher
import app.lambdas3.DefinitionDispatcher2
import app.lambdas3.SwitchLambda
import app.lambdas3.SwitchingLambda

// Globals in DravaZoListLayoutKt
internal val dravaZoListLambda105873001: ComposableLambda =
    composableLambdaInstance(105873001, false, ContentDispatcher(4))

/**
 * Each global wraps one lambda under its own key; the key identifies the lambda across
 * recompositions, so reusing a key for another lambda would mix up their state.
 */
internal val dravaZoListLambda1266218228: ComposableLambda =
    composableLambdaInstance(1266218228, false, SwitchLambda(6))

internal val dravaZoListLambda683016678: ComposableLambda =
    composableLambdaInstance(683016678, false, SwitchingLambda(6))

internal val dravaZoListLambda141168772: ComposableLambda =
    composableLambdaInstance(141168772, false, DefinitionDispatcher2(7))
