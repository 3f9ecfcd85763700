package ru.calvovel.android.shared.reader

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.models.reader.ReaderBook

/**
 * The PDF step of [EBookLauncher]'s book opening, on the UI dispatcher: the PDF reader opens the
 * resolved file path, as an OpenPdfBook hand-off to the main activity does.
 */
internal class EBookLauncherOpenBookInternalClosure2x9(
    private val launcher: EBookLauncher,
    private val pdfPathRef: AtomicReference<String?>,
    private val readerBook: ReaderBook,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        launcher.openPdfScenario(pdfPathRef.get()!!, readerBook)
    }
}
