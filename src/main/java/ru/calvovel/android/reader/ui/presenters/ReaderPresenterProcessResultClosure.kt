/*
 * Applies a loaded book result, rebuilding the UI only when needed, and then checks onboarding.
 */
package ru.calvovel.android.reader.ui.presenters

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.network.models.reader.OReaderBook
import ru.calvovel.android.reader.base.UpdateUiFlag

internal class ReaderPresenterProcessResultClosure(
    private val oReaderBook: OReaderBook?,
    private val presenter: ReaderPresenter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(presenter) {
            // A full rebuild happens only for a non-null result that is not equal to the current
            // reader style. A null result skips straight to onboarding.
            if (oReaderBook != null && oReaderBook != bitmapBuilder.readerStyle) {
                onBookSettingsChanged(UpdateUiFlag.REBUILD_ALL)
            }

            showOnboardingIfNecessary()
        }
    }
}
