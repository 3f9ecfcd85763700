/*
 * Renders the phone-number-entry state with the same layout as the OTP state view. A full-size box
 * with 16 dp horizontal padding stacks the summary section above the input section, each preceded
 * by an 8 dp spacer. Any error snackbar in the state is drawn on top.
 */
package ru.calvovel.android.checkout.core.presentation.compose.payment.phone.view.state

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.calvovel.android.checkout.core.presentation.compose.common.view.View
import ru.calvovel.android.checkout.core.presentation.compose.payment.phone.view.model.View
import ru.calvovel.android.checkout.core.presentation.compose.payment.phone.viewmodel.PurchasePhonePaymentUiState
import ru.calvovel.android.design.compose.extensions.LitresSpacer

@Composable
internal fun PurchasePhonePaymentUiState.InputPhoneNumber.View() {
    Box(
        modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(modifier = Modifier) {
            LitresSpacer(8.dp)
            summarySection.View()
            LitresSpacer(8.dp)
            inputSection.View()
        }
        // Inside run the snackbar is the receiver, so View is called on it. Being the last Box
        // child, it is drawn over the column and pinned bottom-center, and nothing is drawn when
        // errorSnackbar is null.
        errorSnackbar?.run {
            View(
                modifier = Modifier
                    .align(Alignment.BottomCenter),
            )
        }
    }
}
