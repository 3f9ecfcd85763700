/*
 * Shows the support mail form and connects it to a view model from Koin, which is built with the
 * subject and deep-link flag. The screen collects UI state with lifecycle awareness and passes it
 * to SupportMailLayout along with one remembered set of callbacks. When the state reports
 * completion, it shows a success toast and leaves through the same back callback the layout uses.
 * Failures appear as toasts and are then reported back to the view model.
 */
package ru.calvovel.android.support.presentation

import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.commons.ui.BottomNavigationVisibilityChecker
import ru.calvovel.android.design.compose.ShowToastEffect
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.strings.R

@Composable
@Suppress("LongParameterList")
internal fun SupportScreen(
    subject: String?,
    isFromDeepLink: Boolean,
    composeNavigator: ComposeFeatureNavigator,
    activity: FragmentActivity,
    viewModel: SupportViewModel = koinViewModel {
        parametersOf(subject, isFromDeepLink)
    }
) {
    val context = LocalContext.current
    val isBottomNavigationShowed = remember {
        // Activities that don't implement the checker are treated as having the bottom navigation
        // hidden; the value is read once and later changes are not picked up.
        if (activity is BottomNavigationVisibilityChecker) {
            activity.isBottomNavShowed()
        } else {
            false
        }
    }
    // Remembered so each recomposition passes the same callbacks object; the lambdas keep the
    // activity and navigator from the first composition.
    val callbacks = remember {
        SupportMailCallbacks(
            onNavBackClick = {
                // Leave the screen after a short pause
                activity.lifecycleScope.launch {
                    delay(200L)
                    composeNavigator.popBackStackOrClose()
                }
            },
            viewModel::onSubjectChanged,
            viewModel::onEmailChanged,
            viewModel::onMessageTextChanged,
            viewModel::onButtonClick
        )
    }

    val uiState by viewModel.uiStateFlow.collectAsStateWithLifecycle()
    // Keyed on isDone, so the toast and navigation run once each time the flag changes to true.
    LaunchedEffect(uiState.isDone) {
        if (uiState.isDone) {
            Toast.makeText(
                context,
                R.string.support_success,
                Toast.LENGTH_SHORT
            ).show()
            callbacks.onNavBackClick()
        }
    }

    ShowToastEffect(showToast = uiState.failure, afterShown = { viewModel.failureShown() }) {
        // The lambda's value is the toast text; every failure value must map to a text here.
        when (uiState.failure) {
            is NetworkFailure.NoConnection -> stringResource(R.string.internet_not_available)
            is NetworkFailure.HttpFailure -> stringResource(R.string.support_failure_sending)
            // No failure yields no text.
            null -> null
        }
    }

    SupportMailLayout(
        subjects = uiState.availableSubjects,
        email = uiState.email,
        subjectValue = uiState.subject,
        isSubjectsDialogEnable = uiState.isSelectingSubjectsEnabled,
        messageText = uiState.messageText,
        showProgress = uiState.showProgress,
        inputFailures = uiState.inputFailures,
        supportMailCallbacks = callbacks,
        isBottomNavigationShowed = isBottomNavigationShowed
    )
}
