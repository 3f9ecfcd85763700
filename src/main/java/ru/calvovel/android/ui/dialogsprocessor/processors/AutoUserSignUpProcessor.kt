/*
 * Builds the auth screen that offers sign-up at app start and always opens it in login state. The
 * title and the skip button depend on the read-free flag in the app configuration. The
 * configuration provider comes from Koin lazily, so it only has to be registered by the time
 * process first runs, not when the processor is constructed.
 */
package ru.calvovel.android.ui.dialogsprocessor.processors

import androidx.fragment.app.Fragment
import kotlin.Lazy
import org.koin.java.KoinJavaComponent
import ru.calvovel.android.audio.R
import ru.calvovel.android.commons.compose.ComposeFeatureHostFragment
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.auth.AuthAdditionalInfo
import ru.calvovel.android.core.models.auth.AuthDefaultState
import ru.calvovel.android.core.models.auth.StartAuthArgs
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.dialogmanager.domain.models.OpenDialogData
import ru.calvovel.android.dialogmanager.domain.models.dialogs.AutoUserSignUpFlow

class AutoUserSignUpProcessor(
    val dialogClass: AutoUserSignUpFlow
) : DialogProcessor<AutoUserSignUpFlow> {

    /**
     * The Koin lookup runs on the first read of value inside process, so a missing registration
     * fails there rather than at construction.
     */
    private val appConfigProvider: Lazy<AppConfigurationProvider> = KoinJavaComponent.inject(
        AppConfigurationProvider::class.java
    )

    override fun process(dialogData: OpenDialogData): Fragment = when (dialogClass) {
        is AutoUserSignUpFlow.AutoUserSignUpOnStartDialog -> {
            val authArgs =
                if (appConfigProvider.value.appConfiguration.isReadFree) {
                    // The arguments are positional: source HomePage, a null second argument, the
                    // additional info, Login as the default state and a final true. Both branches
                    // differ only in the additional info.
                    StartAuthArgs(
                        SourceInternal.HomePage,
                        null,
                        AuthAdditionalInfo(
                            titleRes = R.string.save_access_to_your_library,
                            needSkipButtonOnStartScreen = false
                        ),
                        AuthDefaultState.Login,
                        true
                    )
                } else {
                    StartAuthArgs(
                        SourceInternal.HomePage,
                        null,
                        AuthAdditionalInfo(
                            titleRes = R.string.auto_user_auth_dialog_title,
                            needSkipButtonOnStartScreen = true
                        ),
                        AuthDefaultState.Login,
                        true
                    )
                }
            ComposeFeatureHostFragment.newInstance(
                screen = ComposeScreen.Auth(authArgs)
            )
        }
    }
}
