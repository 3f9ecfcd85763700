/*
 * Places the shared error state, at full width, between two weighted spacers and sends retries to
 * onRetryClick. It is a ColumnScope extension, so it can only be called inside a Column. The
 * weights of 1 above and 3 below put the error above the vertical centre.
 */
package ru.calvovel.android.paper.orderhistory.presentation.ui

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
    LitresWeightSpacer(24.dp, weight = 1f)
    CommonErrorState(
        modifier = Modifier.fillMaxWidth(),
        errorType = type,
        onRetryClick = onRetryClick
    )
    LitresWeightSpacer(24.dp, weight = 3f)
}
