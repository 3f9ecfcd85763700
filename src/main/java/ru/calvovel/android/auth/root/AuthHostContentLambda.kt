/*
 * Supplies column content as a composable function object that renders a SkipButton wired to
 * onClick only when showContent is true.
 */
package ru.calvovel.android.auth.root

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import kotlin.reflect.KFunction0

// Content of the AuthLayout column in AuthHostScreen
internal class AuthHostContentLambda(
    private val showContent: Boolean,
    private val onClick: KFunction0<Unit>
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        // When showContent is false the column gets no content at all.
        if (showContent) {
            scope.SkipButton(onClick)
        }
    }
}
