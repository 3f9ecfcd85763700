package ru.calvovel.android.reader.ui.presenters

import android.speech.tts.UtteranceProgressListener
import kotlinx.coroutines.launch

/**
 * TextToSpeech progress listener.
 */
class ReaderPresenterInitTextToSpeechIfNecessaryClosure2(
    private val presenter: ReaderPresenter
) : UtteranceProgressListener() {
    override fun onStart(utteranceId: String) {}
    override fun onDone(utteranceId: String) {
        // Once speech has been stopped, a finished utterance does not turn the page or start the
        // next one.
        if (presenter.isSpeechStopped) {
            return
        }

        presenter.uiScope.launch {
            val currentPageIndex = presenter.findCurrentPageIndex()
            // Speech continues only from page index 0 or 1, or in animation type 1; for example,
            // finishing index 2 in any other type starts nothing, so reading aloud ends there.
            if (currentPageIndex < 2 ||
                presenter.bitmapBuilder.readerStyle?.animationType == 1
            ) {
                // Scroll mode moves to the next page in place, other modes turn the page
                if (presenter.bitmapBuilder.readerStyle?.animationType == 1) {
                    // If the reader or current page is null, or the current page is the last one,
                    // no scroll happens, but the next index is still passed to speakPage below.
                    presenter.reader?.currentPage?.takeIf { page ->
                        !page.isLastPage
                    }?.let {
                        presenter.readerView?.scrollToNext()
                        presenter.onVisibleItemPositionChanged(currentPageIndex + 1)
                    }
                } else {
                    presenter.goToNext()
                }

                presenter.logger.i("TTS_LOG_TAG", "voiceText by starting next page")
                presenter.speakPage(currentPageIndex + 1)
            }
        }
    }

    override fun onError(utteranceId: String) {}
}
