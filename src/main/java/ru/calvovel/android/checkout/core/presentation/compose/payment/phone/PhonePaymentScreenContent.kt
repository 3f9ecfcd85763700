package ru.calvovel.android.checkout.core.presentation.compose.payment.phone

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import ru.calvovel.android.checkout.core.presentation.compose.payment.phone.viewmodel.PurchasePhonePaymentUiState

/**
 * App bar title of the phone payment screen: each UI state fixes its own title resource, so the
 * title follows the current step.
 */
@Composable
internal fun PhonePaymentScreenContent(state: State<PurchasePhonePaymentUiState>) {
    Text(text = stringResource(state.value.appBarTitle))
}
