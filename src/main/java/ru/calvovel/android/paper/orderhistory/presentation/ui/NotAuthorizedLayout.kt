/*
 * Shows a centered prompt asking a signed-out user to log in, with one button that passes taps to
 * the caller's onAuthButtonClicked lambda. It holds no state, and the caller decides what the tap
 * leads to.
 */
package ru.calvovel.android.paper.orderhistory.presentation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.extensions.LitresWeightSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.paper.R

@Composable
fun NotAuthorizedLayout(onAuthButtonClicked: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This call gets 1f and the closing spacer gets 3f. That difference in the second argument
        // controls where the text and button sit vertically.
        LitresWeightSpacer(16.dp, 1f)

        Text(
            text = stringResource(id = R.string.empty_state_info_for_login),
            textAlign = TextAlign.Center,
            style = LitresTextStyles.bodyM
        )

        // padding comes before widthIn, so the 24.dp on each side lies outside the 382.dp cap. As
        // a result, the button with its padding can reach 430.dp wide.
        LitresButton(
            modifier = Modifier
                .padding(horizontal = 24.dp, vertical = 8.dp)
                .widthIn(max = 382.dp)
                .height(48.dp),
            text = stringResource(id = R.string.info_for_login_enter_or_register),
            onClick = onAuthButtonClicked
        )
        LitresWeightSpacer(24.dp, 3f)
    }
}
