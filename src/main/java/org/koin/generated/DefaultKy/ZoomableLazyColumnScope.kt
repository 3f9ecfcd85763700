/*
 * Wraps ZoomableLazyColumn in a composable function object that takes no arguments. It holds the
 * modifier, padding, arrangement and list content, so the call can be passed around and invoked
 * later.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ZoomableLazyColumnScope(
    val modifier: Modifier,
    val contentPadding: PaddingValues,
    val verticalArrangement: Arrangement.Vertical,
    val content: LazyListScope.() -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() = ZoomableLazyColumn(
        modifier,
        contentPadding,
        verticalArrangement,
        content
    )
}
