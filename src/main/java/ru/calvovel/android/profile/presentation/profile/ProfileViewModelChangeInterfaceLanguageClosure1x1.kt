package ru.calvovel.android.profile.presentation.profile

import android.os.Build

import kotlinx.coroutines.CoroutineScope

import ru.calvovel.android.core.lifecycle.ActivityShownObserver

internal class ProfileViewModelChangeInterfaceLanguageClosure1x1 : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Locale switching runs only on API 26 and above; older versions skip straight to the
        // restart.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ActivityShownObserver.performAction { activity ->
                LocaleUtils.applySwitchLocale(
                    activity,
                )
            }
        }
        // After the locale step, the shown activity reports the language change, closes and
        // reopens the main screen.
        ActivityShownObserver.performAction { activity ->
            activity.apply {
                setResult(RESULT_LANGUAGE_CHANGED)
                finish()
                outwardRouter.mainActivity(this)
            }
        }
    }
}
