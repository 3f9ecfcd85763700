/*
 * Composable that passes modifier and changed straight to RecomposeHelper.render.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun ModifierComposableLambda(modifier: Modifier, changed: Long) {
    RecomposeHelper.render(modifier, changed)
}
