package ru.calvovel.android.shared.reader

import android.widget.Toast
import kotlinx.coroutines.CoroutineScope

/** Body of [EBookLauncher.showError]: a short toast with the message, on the current activity. */
internal class EBookLauncherShowErrorClosure2(
    private val launcher: EBookLauncher,
    private val messageRes: Int,
    private val error: Throwable?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val activity = launcher.currentActivityProvider.provide() ?: return
        Toast.makeText(activity, messageRes, Toast.LENGTH_SHORT).show()
    }
}
