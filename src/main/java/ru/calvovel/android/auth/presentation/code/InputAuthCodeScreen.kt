package ru.calvovel.android.auth.presentation.code

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.android.gms.auth.api.phone.SmsRetriever
import org.koin.androidx.compose.koinViewModel
import org.koin.core.scope.Scope
import ru.calvovel.android.auth.presentation.code.ui.InputAuthCodeCallbacks
import ru.calvovel.android.auth.presentation.code.ui.InputAuthCodeLayout
import ru.calvovel.android.auth.presentation.code.ui.TimerCodeCallbacks
import ru.calvovel.android.commons.compose.SystemBroadcastReceiver
import ru.calvovel.android.design.compose.ShowToastEffect

@Composable
internal fun InputAuthCodeScreen(
    scope: Scope,
    model: InputCodeViewModel = koinViewModel(scope = scope)
) {
    val uiState by model.uiStateFlow.collectAsStateWithLifecycle()
    val agreementChecked = rememberSaveable { mutableStateOf(false) }
    // Seeded from the view model so the entered code comes back when the screen recomposes from
    // scratch; unlike the agreement flag it is not saveable.
    val codeState = remember { mutableStateOf(model.currentCode()) }
    val showToastStateId = remember { mutableStateOf<Int?>(null) }
    val context = LocalContext.current
    val shouldSmsReceiverBeRegistered = remember { mutableStateOf(false) }

    // Runs once per composition entry. startSmsUserConsent(null) accepts a message from any
    // sender; the receiver is registered only after the request succeeds, so on failure no SMS
    // listening happens and the code must be typed.
    LaunchedEffect(Unit) {
        val client = SmsRetriever.getClient(context.applicationContext)
        val task = client.startSmsUserConsent(null)
        task.addOnSuccessListener {
            shouldSmsReceiverBeRegistered.value = true
        }
    }

    // The launcher shows the consent screen; its result writes the extracted code into codeState,
    // which triggers the LaunchedEffect below, or sets a toast message id.
    val consentResultLauncher =
        rememberLauncherForActivityResult(
            contract = ActivityResultContracts.StartActivityForResult(),
            onResult = CodeFromSmsHandler(codeState, showToastStateId)
        )

    if (shouldSmsReceiverBeRegistered.value) {
        ObserveCodeFromSms(
            consentResultLauncher,
            showToastStateId
        )
    }

    ShowToastEffect(
        uiState = showToastStateId,
        textMapper = {
            showToastStateId.value?.let { id ->
                // the toast is shown once, then the message id is cleared
                SideEffect { showToastStateId.value = null }
                stringResource(id = id)
            }
        }
    )

    val callbacks = remember {
        InputAuthCodeCallbacks(
            onCodeChanged = { codeState.value = it },
            timerCodeCallbacks = TimerCodeCallbacks(model::sendCodeAgainClick, model::codeNotSentClick),
            onCheckedChanged = { agreementChecked.value = it },
            onPersonalDataClick = model::openPersonalDataInfo
        )
    }

    // Nothing is drawn until the view model emits its first state.
    uiState?.let { state ->
        InputAuthCodeLayout(
            timerState = state.timerState,
            codeState = codeState,
            userAuthLogin = state.userAuthLogin,
            loading = state.loading,
            agreementChecked = agreementChecked.value,
            agreementBlockVisible = state.isAgreementVisible(),
            failure = state.failure,
            callbacks = callbacks
        )

        // Keyed on the code only, so toggling the agreement checkbox alone does not re-run
        // validation; the checkbox value is read as it stands when the code next changes.
        LaunchedEffect(codeState.value) {
            model.codeChanged(codeState.value, agreementChecked.value)
        }
    }
}

@Composable
private fun ObserveCodeFromSms(
    consentResultLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    showToastStateId: MutableState<Int?>
) {
    // Rebuilt only if the launcher or the toast state object changes, so the same receiver
    // instance stays registered across recompositions.
    val smsReceiver = remember(consentResultLauncher, showToastStateId) {
        SmsReceivedHandler(0, consentResultLauncher, showToastStateId)
    }

    SystemBroadcastReceiver(systemAction = SmsRetriever.SMS_RETRIEVED_ACTION, 2, receiver = smsReceiver)
}
