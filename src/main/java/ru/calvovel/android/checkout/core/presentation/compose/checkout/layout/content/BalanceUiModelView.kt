package ru.calvovel.android.checkout.core.presentation.compose.checkout.layout.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.calvovel.android.checkout.core.presentation.compose.checkout.model.BalanceUiModel
import ru.calvovel.android.checkout.core.presentation.compose.checkout.model.BalanceUiState
import ru.calvovel.android.checkout.core.presentation.compose.checkout.model.icon
import ru.calvovel.android.checkout.core.presentation.compose.checkout.model.name
import ru.calvovel.android.checkout.core.presentation.compose.checkout.model.tint
import ru.calvovel.android.design.compose.color.getContentGray2
import ru.calvovel.android.design.compose.color.getContentPrimary
import ru.calvovel.android.design.compose.typography.LitresTextStyles

/**
 * One balance row (Litres, Knigolov, SberSpasibo): icon and name, then by state a loader, the
 * balance with its toggle (onToggled(model, checked)), or a refresh button (onRefresh(model)).
 */
@Composable
fun View(model: BalanceUiModel, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Icon(
            painter = painterResource(model.icon),
            contentDescription = null,
            tint = model.tint,
            modifier = Modifier.size(16.dp)
        )
        Text(
            text = stringResource(model.name),
            style = LitresTextStyles.bodyM,
            color = MaterialTheme.colorScheme.getContentPrimary(),
            modifier = Modifier.weight(1f)
        )
        when (val state = model.uiState) {
            BalanceUiState.Loading -> CircularProgressIndicator(
                modifier = Modifier.size(20.dp),
                strokeWidth = 2.dp
            )
            is BalanceUiState.Available -> {
                Text(
                    text = state.balanceAmount.format(),
                    style = LitresTextStyles.bodyM,
                    color = MaterialTheme.colorScheme.getContentGray2()
                )
                Switch(
                    checked = state.isSelected,
                    onCheckedChange = { state.onToggled(model, it) }
                )
            }
            is BalanceUiState.Unavailable -> IconButton(onClick = { state.onRefresh(model) }) {
                Icon(
                    painter = painterResource(ru.calvovel.android.design.R.drawable.ic_refresh_20_blue),
                    contentDescription = null,
                    tint = Color.Unspecified
                )
            }
        }
    }
}
