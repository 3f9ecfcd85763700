package ru.calvovel.android.reader.readernew

import android.content.Intent

/** Intents the reader starts to share text. */
object IntentFactory {
    /** A plain-text send intent that carries [text]. */
    fun getShareTextIntent(text: String?): Intent =
        Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, text)

    /** The system chooser over [intent] under [title]. */
    fun getTitledIntentChooser(intent: Intent, title: CharSequence?): Intent =
        Intent.createChooser(intent, title)
}
