/*
 * Shows the authorization code entry screen and fills in the code from an incoming SMS through the
 * SMS User Consent flow. InputAuthCodeScreen keeps the typed code, the agreement checkbox and a
 * pending error message as local Compose state. It renders InputAuthCodeLayout from the view
 * model's UI state and forwards each code change to the view model. Once startSmsUserConsent
 * succeeds, ObserveCodeFromSms listens for the retrieved-SMS broadcast and launches the consent
 * intent, and the launcher's result puts the SMS digits into the code state. A failure anywhere on
 * that path sets a string resource that ShowToastEffect shows once and then clears.
 */
package ru.calvovel.android.authorization.presentation.code.ui

import android.app.Activity
import android.content.Intent
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.scope.Scope
import ru.calvovel.android.authorization.presentation.code.InputCodeViewModel
import ru.calvovel.android.authorization.presentation.code.TimerCodeCallbacks
import ru.calvovel.android.design.compose.ShowToastEffect
import ru.calvovel.android.design.compose.SystemBroadcastReceiver
import ru.calvovel.android.strings.R

@Composable
fun InputAuthCodeScreen(
    scope: Scope,
    viewModel: InputCodeViewModel = koinViewModel(scope = scope),
) {
    val state = viewModel.uiStateFlow.collectAsStateWithLifecycle()
    var isAgreementChecked by rememberSaveable { mutableStateOf(false) }
    // Seeded from the view model once; after that the view model learns the code only through the
    // codeChanged effect below.
    val codeState = remember { mutableStateOf(viewModel.currentCode()) }

    // When the login changes and the view model holds no code, this clears the field to the view
    // model's empty value.
    LaunchedEffect(state.value?.userAuthLogin) {
        if (viewModel.currentCode().isEmpty()) codeState.value = viewModel.currentCode()
    }

    val consentErrorRes = remember { mutableStateOf<Int?>(null) }
    val context = LocalContext.current
    var shouldRegisterReceiver by remember { mutableStateOf(false) }
    // Passing null accepts a code from any sender; the broadcast receiver is registered only after
    // this request succeeds.
    LaunchedEffect(Unit) {
        SmsRetriever.getClient(context.applicationContext)
            .startSmsUserConsent(null)
            .addOnSuccessListener { shouldRegisterReceiver = true }
    }

    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult ->
        // The consent screen returns the whole SMS text; only its digits make up the code
        val message = activityResult.data?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
        // A cancelled consent screen or a result without message text both end in the same error
        // toast.
        if (activityResult.resultCode == Activity.RESULT_OK && message != null) {
            // For a message "Your code: 1234." this keeps "1234".
            codeState.value = message.filter(Char::isDigit)
        } else {
            consentErrorRes.value = R.string.megafon_code_dialog_error_code_cant_get_sms
        }
    }

    // The receiver lives only while this call stays in the composition, which depends on this
    // flag.
    if (shouldRegisterReceiver) {
        ObserveCodeFromSms(launcher, consentErrorRes)
    }

    // Clearing the value after display lets the same error resource trigger the toast again later.
    ShowToastEffect(
        showToast = consentErrorRes.value,
        afterShown = { consentErrorRes.value = null }
    ) {
        consentErrorRes.value?.let { stringResource(it) }
    }

    // Built once per composition, so the lambdas keep the view model instance from the first
    // composition.
    val callbacks = remember {
        InputAuthCodeCallbacks(
            onCodeChanged = { code -> codeState.value = code },
            timerCallbacks = TimerCodeCallbacks(
                sendCodeAgain = viewModel::sendCodeAgainClick, codeNotSentPressed = viewModel::codeNotSentClick
            ),
            onCheckedChange = { checked -> isAgreementChecked = checked },
            onTermsClick = viewModel::openPersonalDataInfo,
            onEditMailClick = viewModel::editMailClicked,
            // The other confirmation method is chosen on the previous screen.
            onConfirmationChoiceClick = viewModel::openPrevScreen
        )
    }
    // Nothing is drawn until the view model has emitted its first state.
    state.value?.let { uiState ->
        InputAuthCodeLayout(
            timerState = uiState.timerState,
            codeState = codeState,
            userAuthLogin = uiState.userAuthLogin,
            isLoading = uiState.loading,
            isChecked = isAgreementChecked,
            showCheckbox = uiState.isAgreementVisible,
            showConfirmationChoice = uiState.isConfirmationChoiceVisible,
            failure = uiState.failure,
            callbacks = callbacks,
            showNoAccessToEmail = uiState.isEditMailVisible
        )

        // Keyed on the code only, so toggling the checkbox alone does not call codeChanged; the
        // flag is read when the code changes.
        LaunchedEffect(codeState.value) {
            viewModel.codeChanged(codeState.value, isAgreementChecked)
        }
    }
}

@Composable
private fun ObserveCodeFromSms(
    launcher: ActivityResultLauncher<Intent>,
    startConsentResult: MutableState<Int?>
) {
    val context = LocalContext.current
    SystemBroadcastReceiver(
        SmsRetriever.SMS_RETRIEVED_ACTION,
        ContextCompat.RECEIVER_EXPORTED
    ) { intent ->
        val extras = intent?.extras
        // A missing or non-Status extra gives a null code, which matches neither branch and is
        // ignored.
        val status = extras?.get(SmsRetriever.EXTRA_STATUS) as? Status
        when (status?.statusCode) {
            CommonStatusCodes.SUCCESS -> {
                // The typed getParcelable overload exists only from API 33; older versions use the
                // untyped call.
                val consentIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    extras?.getParcelable(
                        SmsRetriever.EXTRA_CONSENT_INTENT, Intent::class.java
                    )
                } else {
                    extras?.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                }
                try {
                    val intentToLaunch = requireNotNull(consentIntent)
                    val target = intentToLaunch.resolveActivity(context.packageManager)
                    val grantFlags = Intent.FLAG_GRANT_READ_URI_PERMISSION or
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    // The intent must resolve to an activity outside this app and carry no URI
                    // permission grant flags. Any failed check, like a missing intent, falls into
                    // the catch and shows the error.
                    require(
                        target != null &&
                            target.packageName != context.packageName &&
                            (intentToLaunch.flags and grantFlags) == 0
                    )
                    launcher.launch(intentToLaunch)
                } catch (e: Exception) {
                    startConsentResult.value = R.string.megafon_code_dialog_error_code_cant_get_sms
                }
            }

            // The consent request expired before an SMS arrived, so the user sees the same error
            // as for other failures.
            CommonStatusCodes.TIMEOUT -> startConsentResult.value =
                R.string.megafon_code_dialog_error_code_cant_get_sms
        }
    }
}
