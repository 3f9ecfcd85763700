package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Passes an ELKSpacer config and its flags unchanged to DividerElementRenderer.render. By default
 * isActive and isNotNull are true and showProgress is false.
 */
@Composable
fun FlaggedComposable(
    uiState: ELKSpacer,
    modifier: Modifier = Modifier,
    isActive: Boolean = true,
    isNotNull: Boolean = true,
    showProgress: Boolean = false,
) {
    DividerElementRenderer.render(
        config = uiState,
        modifier = modifier,
        isActive = isActive,
        isNotNull = isNotNull,
        showProgress = showProgress
    )
}
