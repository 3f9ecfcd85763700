package ru.calvovel.android.checkout.core.presentation.compose.checkout.layout.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.calvovel.android.checkout.core.presentation.compose.checkout.model.PayButtonUiModel
import ru.calvovel.android.design.compose.color.getContentGray2
import ru.calvovel.android.design.compose.components.ButtonSize
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.typography.LitresTextStyles

/**
 * The checkout pay button: the button's text with the amount (Pay, TopUp with an amount), the
 * loader while isLoading, and the agreement text under it when the model carries one.
 */
@Composable
fun PayButtonUiModel.View(modifier: Modifier = Modifier) {
    val amountText = when (this) {
        is PayButtonUiModel.Pay -> amount.format()
        is PayButtonUiModel.TopUp -> amount?.format()
        else -> null
    }
    val label = stringResource(text)
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        LitresButton(
            text = if (amountText != null) "$label $amountText" else label,
            onClick = { onClick?.invoke() },
            modifier = Modifier.fillMaxWidth(),
            size = ButtonSize.L,
            isLoading = isLoading,
        )
        agreement?.let {
            Text(
                text = stringResource(it),
                style = LitresTextStyles.capture,
                color = MaterialTheme.colorScheme.getContentGray2(),
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Same button, called with the model as its first argument.
 */
@JvmName("PayButtonView")
@Composable
fun View(model: PayButtonUiModel, modifier: Modifier = Modifier) {
    model.View(modifier)
}
