/*
 * Supplies the dialog's composable body. On each composition it reads the dialog's lazily created
 * view model. It then renders the captcha screen with a remembered callback that dismisses the
 * dialog. The boxed Function2 entry point only unboxes the flags and delegates to the int
 * overload.
 */
package ru.calvovel.android.features.yandexcaptcha.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class YandexCaptchaScreenContent implements Function2<Composer, Integer, Unit> {

    public final YandexCaptchaAlertDialog dialog;

    public YandexCaptchaScreenContent(YandexCaptchaAlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(Composer composer, Integer num) {
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        int stable = YandexCaptchaAlertDialog.$stable;
        // Bits 0–1 of changed equal to 2 let the body be skipped: changed 2 gives (2 & 3) == 2, so
        // skipToGroupEnd keeps the previous output, while changed 3 gives 3 and the body runs.
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1090595476, changed, -1, "ru.calvovel.android.features.yandexcaptcha.presentation.YandexCaptchaAlertDialog.<anonymous>.<anonymous>.<anonymous> (YandexCaptchaAlertDialog.kt:32)");
        }
        YandexCaptchaAlertDialog yandexCaptchaAlertDialog = this.dialog;
        // The first read creates the view model through the lazy holder, and later compositions
        // get the same instance.
        YandexCaptchaViewModel viewModel = (YandexCaptchaViewModel) yandexCaptchaAlertDialog.viewModelLazy.getValue();
        boolean changedInstance = composer.changedInstance(yandexCaptchaAlertDialog);
        Object rememberedValue = composer.rememberedValue();
        // The dismiss closure is rebuilt only on first composition (empty slot) or when the dialog
        // instance changed; otherwise the same object is reused, so the screen receives a stable
        // callback.
        if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
            // Binds the closure to this dialog's dismiss() method.
            rememberedValue = new YandexCaptchaAlertDialogClosure3x1x1x1x1(0, yandexCaptchaAlertDialog, YandexCaptchaAlertDialog.class, "dismiss", "dismiss()V", 0);
            composer.updateRememberedValue(rememberedValue);
        }
        YandexCaptchaScreenKt.YandexCaptchaScreen(viewModel, (Function0) rememberedValue, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
