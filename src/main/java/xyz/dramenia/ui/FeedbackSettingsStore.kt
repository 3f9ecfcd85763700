/*
 * Writes survey SDK values into a private SharedPreferences file that is opened lazily on first
 * use.
 */
package xyz.dramenia.ui

import android.content.Context
import androidx.core.content.edit
import org.joda.time.DateTime

class FeedbackSettingsStore(
    applicationContext: Context,
    val settings: SdkConfig,
) {
    private val sharedPreference by lazy {
        applicationContext.getSharedPreferences("feedback_sdk_settings", Context.MODE_PRIVATE)
    }

    /**
     * The core-ktx edit block applies its changes asynchronously unless commit is requested.
     */
    fun setCampaignValidationKey(value: String) {
        sharedPreference.edit {
            putString(
                "FEEDBACK_CAMPAIGN_VALIDATION_KEY",
                value,
            )
        }
    }

    fun setGlobalTimerStart(value: DateTime) {
        sharedPreference.edit {
            // Stores the instant as epoch milliseconds, so a reader must rebuild the DateTime from
            // a long.
            putLong(
                "FEEDBACK_START_GLOBAL_TIMER",
                value.millis,
            )
        }
    }
}
