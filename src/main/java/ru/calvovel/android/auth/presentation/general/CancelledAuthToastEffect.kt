/*
 * Shows the authorization-canceled toast while visible is true, passing no text otherwise, and
 * calls onConsumed after showing so the caller can clear the flag.
 */
package ru.calvovel.android.auth.presentation.general

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.calvovel.android.design.compose.ShowToastEffect
import ru.calvovel.android.strings.R

@Composable
fun CancelledAuthToastEffect(visible: Boolean, onConsumed: () -> Unit) {
    ShowToastEffect(showToast = visible, afterShown = { if (visible) onConsumed() }) {
        if (visible) stringResource(R.string.authorization_canceled) else null
    }
}
