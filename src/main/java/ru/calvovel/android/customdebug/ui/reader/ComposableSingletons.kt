/*
 * Holds three composable lambdas, each built once with a fixed key and each rendering one reader
 * content settings component with no arguments. Each lambda renders its component unless it is
 * allowed to skip, in which case the composer jumps past the group.
 */
package ru.calvovel.android.customdebug.ui.reader

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object `ComposableSingletons$ReaderContentSettingsScreenKt` {
    val lambda2008432445: ComposableLambda =
        composableLambdaInstance(-2008432445, false) { composer: Composer, changed: Int ->
            if (changed and 11 != 2 || !composer.skipping) {
                ReaderContentSettingsHeaderComponent(composer, 0)
            } else {
                // When skipping, the group's stored content is kept rather than recomposed.
                composer.skipToGroupEnd()
            }
            Unit
        }

    val lambda1089430827: ComposableLambda =
        composableLambdaInstance(1089430827, false) { composer: Composer, changed: Int ->
            if (changed and 11 != 2 || !composer.skipping) {
                ReaderContentSettingsScreenComponent(composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

    val lambda439946194: ComposableLambda =
        composableLambdaInstance(439946194, false) { composer: Composer, changed: Int ->
            if (changed and 11 != 2 || !composer.skipping) {
                ReaderContentSettingsSectionComponent(composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
}
