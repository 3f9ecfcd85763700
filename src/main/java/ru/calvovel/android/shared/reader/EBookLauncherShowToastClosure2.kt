package ru.calvovel.android.shared.reader

import android.widget.Toast
import kotlinx.coroutines.CoroutineScope

/** Body of [EBookLauncher.showToast]: a short toast with the text, on the current activity. */
internal class EBookLauncherShowToastClosure2(
    private val launcher: EBookLauncher,
    private val message: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val activity = launcher.currentActivityProvider.provide() ?: return
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }
}
