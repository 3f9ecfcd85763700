/*
 * Pairs a key with a composable wrapper that runs the item's transition around content.
 */
package androidx.compose.material3

import androidx.compose.runtime.Composable

data class FadeInFadeOutAnimationItem<out T>(
    val key: T,
    val transition: @Composable (content: @Composable () -> Unit) -> Unit,
)
