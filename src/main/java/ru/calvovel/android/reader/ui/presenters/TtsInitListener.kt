/*
 * Handles the TextToSpeech engine's init result for the reader presenter. On failure it shows an
 * error toast. On success it chooses a speech language and resets pitch and rate. It then speaks
 * the current page if the presenter had asked for speech before the engine was ready.
 */
package ru.calvovel.android.reader.ui.presenters

import android.speech.tts.TextToSpeech
import android.widget.Toast
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.Locale
import ru.calvovel.android.audio.R
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.helper.ContentLanguageHelper

class TtsInitListener(private val presenter: ReaderPresenter) : TextToSpeech.OnInitListener {
    override fun onInit(status: Int) {
        when (status) {
            TextToSpeech.ERROR -> {
                Toast.makeText(presenter.context, R.string.error , Toast.LENGTH_LONG).show()
                presenter.logger.i("TTS_LOG_TAG", "tts error. Not supported");
            }

            TextToSpeech.SUCCESS -> {
                val logger: Logger = presenter.logger
                logger.i("TTS_LOG_TAG", "tts success");
                val bookLanguage = ContentLanguageHelper.getContentLanguage()
                val locale = Locale(bookLanguage)
                // Only an exact LANG_AVAILABLE result uses the content language, and other
                // results, including country-level matches, fall back to US English. A null engine
                // skips every call here.
                if (presenter.textToSpeech?.isLanguageAvailable(locale) == TextToSpeech.LANG_AVAILABLE) {
                    try {
                        presenter.textToSpeech?.setLanguage(locale)
                    } catch (e: IllegalArgumentException) {
                        logger.i("TTS_LOG_TAG", "There is no such locale for tts");
                        presenter.textToSpeech?.setLanguage(Locale.US)
                        FirebaseCrashlytics.getInstance().recordException(IllegalArgumentException("There is no such locale for tts", e))
                    }
                } else {
                    presenter.textToSpeech?.setLanguage(Locale.US)
                }

                presenter.textToSpeech?.setPitch(1.0f);
                presenter.textToSpeech?.setSpeechRate(1.0f);

                // pendingFlag is cleared after any successful init, whether or not a page was
                // spoken.
                if (presenter.pendingFlag == true) {
                    logger.i("TTS_LOG_TAG", "voiceText by delayed start")
                    presenter.speakPage(presenter.findCurrentPageIndex())
                }
                presenter.pendingFlag = null
            }
            else -> presenter.logger.d("Text to speech status %d".format(Locale.getDefault(), status))
        }
    }
}
