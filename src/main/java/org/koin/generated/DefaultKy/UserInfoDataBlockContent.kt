/*
 * Holds the inputs of a user info block and, when invoked in composition, passes them by position
 * to UserInfoDataBlock, including an optional action and its nullable handler.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class UserInfoDataBlockContent(
    private val modifier: Modifier,
    private val label: String,
    private val description: String,
    private val color: Long,
    private val value: String,
    private val action: ClickAction2?,
    private val onAction: ((ClickAction2) -> Unit)?,
) {
    @Composable
    operator fun invoke() {
        UserInfoDataBlock(
            modifier,
            label,
            description,
            color,
            value,
            action,
            onAction
        )
    }
}
