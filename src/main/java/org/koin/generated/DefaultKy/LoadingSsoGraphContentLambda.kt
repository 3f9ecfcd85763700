/*
 * Stores a modifier, a timeout and a function so SsoContainer can be composed with them later,
 * with the function passed as its fallback.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class LoadingSsoGraphContentLambda(
    private val modifier: Modifier,
    private val timeoutMillis: Long,
    private val content: Function3<*, *, *, *>
) {

    /**
     * Вызывает [SsoContainer] с сохранёнными параметрами.
     */
    @Composable
    operator fun invoke() {
        SsoContainer(modifier = modifier, timeoutMillis = timeoutMillis, onFallbackToKt = content)
    }
}
