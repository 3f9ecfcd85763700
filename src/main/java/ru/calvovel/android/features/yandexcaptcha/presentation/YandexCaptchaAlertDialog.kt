/*
 * Full-screen dialog that hosts the Compose captcha screen, with its view model injected lazily
 * from Koin. The show listener receives the dialog itself. Every dismissal, whether from the
 * screen's close callback or elsewhere, is reported to the view model.
 */
package ru.calvovel.android.features.yandexcaptcha.presentation

import android.content.Context
import androidx.activity.ComponentDialog
import androidx.compose.ui.platform.ComposeView
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.calvovel.android.design.compose.theme.LitresTheme
import ru.calvovel.android.yandexcaptcha.R

class YandexCaptchaAlertDialog(
    context: Context
) : ComponentDialog(context, R.style.Theme_Litres_YandexCaptchaFullScreenDialog), KoinComponent {

    @JvmField
    val viewModelLazy = inject<YandexCaptchaViewModel>()
    private val viewModel get() = viewModelLazy.value

    init {
        setOnShowListener(YandexCaptchaDialogShowListener(this))
        setOnDismissListener {
            viewModel.onDialogDismissed()
        }
        val view = ComposeView(context).apply {
            setContent {
                LitresTheme {
                    YandexCaptchaScreen(viewModel, ::dismiss)
                }
            }
        }
        setContentView(view)
        // Back press and outside touches cannot close the dialog, so it closes only through
        // dismiss, such as the screen's callback.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }
}
