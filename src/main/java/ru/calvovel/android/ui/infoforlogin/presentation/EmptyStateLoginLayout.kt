/*
 * Draws a centered empty state that prompts the user to log in or register, with one line of text
 * above a primary button. A loading dialog can be shown on top of it. The caller supplies both
 * inputs: onAuthClicked is passed straight through as the button's click handler, and showLoader
 * decides whether the dialog is composed.
 */
package ru.calvovel.android.ui.infoforlogin.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.calvovel.android.audio.R
import ru.calvovel.android.design.compose.components.ButtonType
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.components.LoadingDialog

@Composable
fun EmptyStateLoginLayout(onAuthClicked: () -> Unit, showLoader: Boolean) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // The dialog is added next to the column, not in its place, so the text and button stay
        // composed beneath it while loading.
        if (showLoader) {
            // The first argument is an empty lambda, so any callback the dialog invokes through it
            // has no effect here.
            LoadingDialog({}, false)
        }
        // wrapContentSize keeps the column only as large as its content, which lets the Box center
        // it as one block.
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally, modifier = Modifier.wrapContentSize()) {
            Text(stringResource(R.string.empty_state_info_for_login), modifier = Modifier.padding(top = 15.dp), fontSize = 14.sp, textAlign = TextAlign.Center)
            LitresButton(
                modifier = Modifier
                    .padding(horizontal = 24.dp, vertical = 8.dp)
                    .widthIn(max = 382.dp)
                    .height(48.dp),
                type = ButtonType.Primary(false),
                text = stringResource(R.string.info_for_login_enter_or_register),
                onClick = onAuthClicked
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewEmptyStateLoginScreen() {
    // The loader is turned on so the preview also shows the dialog overlay.
    EmptyStateLoginLayout({}, true)
}
