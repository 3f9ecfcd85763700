/*
 * Renders the payment summary card. The formatted amount and a fixed no-fee caption sit on the
 * left, and the phone number sits on the right when the model carries one, with SpaceBetween
 * pushing the two apart. The phone is not shown as stored. It is rebuilt into a spaced +7 layout
 * from fixed character positions, so the card relies on the stored number having an 11-character
 * shape.
 */
package ru.calvovel.android.checkout.core.presentation.compose.payment.phone.view.model

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ru.calvovel.android.checkout.core.presentation.compose.payment.phone.model.PhonePaymentSectionUiModel
import ru.calvovel.android.design.compose.color.getContentGray2
import ru.calvovel.android.design.compose.color.getContentPrimary
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R

@Composable
fun PhonePaymentSectionUiModel.Summary.View() {
    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = MaterialTheme.colorScheme.background,
                shape = RoundedCornerShape(20.dp),
            )
            .padding(
                horizontal = 16.dp,
                vertical = 20.dp
            )
    ) {
        //Amount and no fee text
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The amount text comes entirely from amount.format(). The caption below is a constant
            // string resource and does not depend on the amount.
            Text(
                text = amount.format(),
                fontWeight = FontWeight.Bold,
                color = MaterialTheme.colorScheme.getContentPrimary(),
                style = LitresTextStyles.title3
            )
            Text(
                text = stringResource(R.string.phone_payment_screen_no_fee),
                color = MaterialTheme.colorScheme.getContentGray2(),
                style = LitresTextStyles.capture
            )
        }

        //Phone number with masks
        val phoneNumber = this@View.phoneNumber
        // Without a phone number the Row holds only the amount column, left-aligned.
        if (phoneNumber != null) {
            // Index 0 is dropped and replaced by the literal "+7" below. For "79001234567" the
            // slices are 900, 123, 45 and 67, giving "+7 900 123 45 67". A string shorter than 11
            // characters makes substring throw, and any characters after index 10 are not shown.
            val countryCode = phoneNumber.substring(startIndex = 1, endIndex = 4)
            val first = phoneNumber.substring(startIndex = 4, endIndex = 7)
            val second = phoneNumber.substring(startIndex = 7, endIndex = 9)
            val third = phoneNumber.substring(startIndex = 9, endIndex = 11)
            val formattedPhone = "+7 $countryCode $first $second $third"
            Text(
                text = formattedPhone,
                color = MaterialTheme.colorScheme.getContentPrimary(),
                style = LitresTextStyles.bodyM
            )
        }
    }
}
