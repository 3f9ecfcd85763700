package ru.calvovel.android.shared.reader

import android.widget.Toast
import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.strings.R

/** The fallback of [EBookLauncher.openWebtoon] when no chapter can be chosen: a loading-error toast. */
internal class EBookLauncherOpenWebtoonClosure3x3x1(
    private val launcher: EBookLauncher,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val activity = launcher.currentActivityProvider.provide() ?: return
        Toast.makeText(activity, R.string.reader_error_book_loading, Toast.LENGTH_SHORT).show()
    }
}
