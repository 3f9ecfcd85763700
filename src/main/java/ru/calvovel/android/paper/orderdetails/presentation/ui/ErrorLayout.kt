/*
 * Shows the shared error state with a retry action, placed within the column by spacers on both
 * sides.
 */
package ru.calvovel.android.paper.orderdetails.presentation.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.calvovel.android.commons.compose.components.CommonErrorState
import ru.calvovel.android.design.compose.components.CommonErrorStateType
import ru.calvovel.android.design.compose.extensions.LitresWeightSpacer

@Composable
internal fun ColumnScope.ErrorLayout(
    type: CommonErrorStateType,
    onRetryClick: () -> Unit
) {
    // The weights are 1f above and 3f below, so the error state sits above the centre.
    LitresWeightSpacer(height = 24.dp, weight = 1f)
    CommonErrorState(modifier = Modifier.fillMaxWidth(), errorType = type, onRetryClick = onRetryClick)
    LitresWeightSpacer(height = 24.dp, weight = 3f)
}
