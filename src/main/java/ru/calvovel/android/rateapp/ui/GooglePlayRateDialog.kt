/*
 * Shows an alert dialog that asks the user to rate the app in its store, with the store's name put
 * into the message according to the configured store. A yes tap logs an analytics event, opens the
 * URL from the use case in a view intent, and then records in preferences that the review was
 * requested. A no tap logs the other event and closes the dialog. The four dependencies are
 * resolved lazily through Koin, so they are first fetched inside init while the message and
 * listeners are set up.
 */
package ru.calvovel.android.rateapp.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.core.net.toUri
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.di.app.AppStore
import ru.calvovel.android.preferences.data.repository.PreferencesRepository
import ru.calvovel.android.databinding.DialogRateInGooglePlayBinding
import ru.calvovel.android.rateapp.domain.GetAppUrlInStoreUseCase
import ru.calvovel.android.strings.R
import java.time.LocalDateTime

/**
 * Inflation passes no parent view, so the lint warning about a null root is suppressed.
 */
@SuppressLint("InflateParams")
class GooglePlayRateDialog(context: Context) : AlertDialog(context),
    KoinComponent {

    private val preferencesRepository: PreferencesRepository by inject()
    private val appConfigurationProvider: AppConfigurationProvider by inject()
    private val getAppUrlInStoreUseCase: GetAppUrlInStoreUseCase by inject()
    private val appAnalytics: AppAnalytics by inject()

    init {
        val binding = DialogRateInGooglePlayBinding.inflate(LayoutInflater.from(context))
        setView(binding.root)

        binding.tvMessage.text = getContext().getString(
            R.string.rate_could_you_rate_us_in_app_store, when (appConfigurationProvider.appStore) {
                // Stores other than RUSTORE and HUAWEI fall to the else branch and get the Google
                // Play name.
                AppStore.RUSTORE -> "RuStore"
                AppStore.HUAWEI -> "App Gallery"
                else -> "Google Play"
            }
        )

        binding.tvYes.setOnClickListener {
            appAnalytics.onUsefulReview()
            getAppUrlInStoreUseCase(
            ).let { appUrlInStore ->
                context.startActivity(Intent(Intent.ACTION_VIEW).setData(appUrlInStore.toUri()))
                // This runs only after startActivity returns, so if starting the activity throws,
                // the flag and time are not written.
                preferencesRepository.inAppReviewRequested(LocalDateTime.now())
            }
        }
        binding.tvNo.setOnClickListener {
            appAnalytics.onNotUsefulReview()
            dismiss()
        }
    }
}

/**
 * The rate-in-store answers, tracked as the compiled dialog does (category Account_and_my_books,
 * action Rate App).
 */
private fun AppAnalytics.onUsefulReview() =
    trackEvent("Account_and_my_books", "Rate App", "in Store Yes")

/**
 * Uses the same category and action as the yes event; only the label differs.
 */
private fun AppAnalytics.onNotUsefulReview() =
    trackEvent("Account_and_my_books", "Rate App", "in Store No")

/**
 * Once the store page was opened the rate dialog is not asked again (the rate dialog manager's
 * show flag); the request time is kept next to it.
 */
private fun PreferencesRepository.inAppReviewRequested(requestedAt: LocalDateTime) {
    putBoolean("ru.calvovel.android.RateDialogManager.PARAM_NEED_TO_SHOW_DIALOG", false)
    // The time is stored as LocalDateTime.toString() text, the ISO-8601 local date-time form, with
    // no zone.
    putString("ru.calvovel.android.RateDialogManager.PARAM_IN_APP_REVIEW_REQUESTED_AT", requestedAt.toString())
}
