package app.di

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** Runs a composable body with the given composer and changed flags (the compiled call form). */
@Suppress("UNCHECKED_CAST")
fun callComposable(composer: Composer, changed: Int, content: @Composable () -> Unit) =
    (content as (Composer, Int) -> Unit).invoke(composer, changed)

/** Runs a composable body that returns a value, with the given composer and changed flags. */
@Suppress("UNCHECKED_CAST")
fun <T> callComposableValue(composer: Composer, changed: Int, content: @Composable () -> T): T =
    (content as (Composer, Int) -> T).invoke(composer, changed)

/** The same with no changed flags (0). */
@Suppress("UNCHECKED_CAST")
fun <T> callComposableValue(composer: Composer, content: @Composable () -> T): T =
    (content as (Composer, Int) -> T).invoke(composer, 0)
