/*
 * Composable lambda that turns the failure held in the support screen's UI state into a localized
 * message: no failure yields null, while a missing connection and an HTTP failure each map to
 * their own string resource. Because the state value is read during composition, Compose reruns
 * the lambda whenever the UI state changes.
 */
package ru.calvovel.android.support.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.network.foundation.utils.NetworkFailure;

// Resolves the error text for the current failure of the support screen, or null without one.
public final class SupportFailureTextContent implements Function2 {
    public final State $uiState;

    public SupportFailureTextContent(State uiState) {
        this.$uiState = uiState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The unboxed flags are used only for the trace event.
        int changed = (Integer) changedArg;
        String str;
        composer.startReplaceGroup(-513200034);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-513200034, changed, -1, "ru.calvovel.android.support.presentation.SupportScreen.<anonymous> (SupportScreen.kt:65)");
        }
        NetworkFailure failure = ((SupportViewModel.UiState) this.$uiState.getValue()).getFailure();
        // The null branch still opens and closes an empty group under its own key, so the two
        // outcomes keep distinct group structures when a failure appears or disappears.
        if (failure == null) {
            composer.startReplaceGroup(1341380831);
            composer.endReplaceGroup();
            str = null;
        } else {
            composer.startReplaceGroup(1341380832);
            int messageRes;
            if (failure instanceof NetworkFailure.NoConnection) {
                messageRes = ru.calvovel.android.strings.R.string.internet_not_available;
            } else {
                if (!(failure instanceof NetworkFailure.HttpFailure)) {
                    // Any NetworkFailure other than these two subtypes ends composition with
                    // NoWhenBranchMatchedException.
                    throw new NoWhenBranchMatchedException();
                }
                messageRes = ru.calvovel.android.strings.R.string.support_failure_sending;
            }
            // stringResource needs the composer, so the lookup runs inside the open group before
            // it is closed.
            str = StringResources_androidKt.stringResource(messageRes, composer, 0);
            composer.endReplaceGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return str;
    }
}
