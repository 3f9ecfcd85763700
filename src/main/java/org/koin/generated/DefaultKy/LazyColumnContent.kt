/*
 * Adapts a LazyListScope receiver lambda into a plain one-argument function by running it with the
 * passed scope.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.lazy.LazyListScope

/**
 * Обертка для функции с LazyListScope
 */
private class LazyColumnContent(
    private val content: LazyListScope.() -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(p1: LazyListScope) {
        p1.content()
    }
}
