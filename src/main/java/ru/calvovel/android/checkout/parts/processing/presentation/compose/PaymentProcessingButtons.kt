package ru.calvovel.android.checkout.parts.processing.presentation.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.components.ButtonSize
import ru.calvovel.android.design.compose.components.ButtonType
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.strings.R

/**
 * The processing screen's two exits: My Books (the screen's main action) and close.
 */
@Composable
internal fun PaymentProcessingButtons(callbacks: PaymentProcessingCallbacks) {
    PaymentProcessingButtons(
        onMyBooksClick = callbacks.onGoToMyBooksClick,
        onCloseClick = callbacks.onCloseClick,
    )
}

@Composable
internal fun PaymentProcessingButtons(
    onMyBooksClick: () -> Unit,
    onCloseClick: () -> Unit,
) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        LitresButton(
            modifier = Modifier.widthIn(max = 200.dp),
            type = ButtonType.Secondary,
            size = ButtonSize.M,
            text = stringResource(id = R.string.payment_processing_go_to_mybooks),
            onClick = onMyBooksClick,
        )
        Spacer(modifier = Modifier.height(8.dp))
        LitresButton(
            modifier = Modifier.widthIn(max = 200.dp),
            type = ButtonType.Tertiary,
            size = ButtonSize.M,
            text = stringResource(id = R.string.close_action_desc),
            onClick = onCloseClick,
        )
    }
}
