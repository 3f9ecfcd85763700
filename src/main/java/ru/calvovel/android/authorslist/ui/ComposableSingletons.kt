/*
 * Keeps one shared composable lambda for the authors-list layout, created once when the nested
 * object initialises. The getter exposes that same instance again, cast to a plain (Composer, Int)
 * -> Unit function.
 */
package ru.calvovel.android.authorslist.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

import app.lambdas3.SwitchLambda

object ComposableSingletons {

  object AuthorsListLayoutKt {

    @JvmField
    val authorsListLayoutLambda: ComposableLambda =
      composableLambdaInstance(-252280891, false, SwitchLambda(7))

    internal val `lambda-252280891`: (Composer, Int) -> Unit
      get() = authorsListLayoutLambda as (Composer, Int) -> Unit
  }
}
