/*
 * Drives the result screen shown after a cancellation interview, choosing title, description and
 * button text from the injected result code. setupResult is meant to run first: it loads the
 * belverex on the IO dispatcher and publishes either a Data state or ForceDismiss. The button
 * handler then branches on the same code, either dismissing or logging analytics and opening the
 * store's subscription page. State starts as EmptyState.
 */
package ru.calvovel.android.belverex.cancel.presentation.viewmodel

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import ru.calvovel.android.belverex.cancel.analytics.BelverexCancelFlowAnalytics
import ru.calvovel.android.belverex.cancel.domain.result.BelverexCancelResultCodes.Codes
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.extentions.CoroutineExceptionHandler
import ru.calvovel.android.core.models.Belverex
import ru.calvovel.android.core.mvvm.BaseViewModel
import ru.calvovel.android.core.resources.ResourceManager
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.strings.R
import ru.calvovel.android.subscription.belverex.GetBelverexUseCase

class BelverexCancelInterviewResultViewModel(
    @Codes private val resultCode: Int,
    private val belverexUseCase: GetBelverexUseCase,
    private val analytics: BelverexCancelFlowAnalytics,
    private val dispatchers: CoroutineDispatcherProvider,
    private val resources: ResourceManager,
    private val logger: Logger
) : BaseViewModel<BelverexCancelInterviewResultState>() {

    override fun createInitialState(): BelverexCancelInterviewResultState {
        // EmptyState holds until setupResult publishes either Data or ForceDismiss.
        return BelverexCancelInterviewResultState.EmptyState
    }

    /**
     * Fetches the belverex on IO before handing it to the analytics callback; failures are logged
     * by the handler rather than crashing.
     */
    private fun logAnalyticEvent(action: (Belverex?) -> Unit) {
        // The analytics call runs in its own coroutine that is never awaited, so it may finish
        // after the activity launch that follows it in onResultButtonClick.
        launch(
            dispatchers.io() + CoroutineExceptionHandler(logger),
            block = {
                action.invoke(belverexUseCase.invoke())
            })
    }

    private suspend fun openGooglePlayUserSubscriptions(context: Context) {
        try {
            val intent = Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/account/subscriptions")
            )

            // ForceDismiss is set only after startActivity returns; if no activity handles the
            // view intent, the exception is logged and the state is left unchanged, so the screen
            // stays open.
            context.startActivity(intent)
            setState(BelverexCancelInterviewResultState.ForceDismiss)
        } catch (e: ActivityNotFoundException) {
            logger.e(e)
        }
    }

    private fun resolveTitle(@Codes resultCode: Int): String {
        // Code 0 picks the success title; every other code, including ones the button handler
        // ignores, gets the store registration title.
        return resources.getString(
            when (resultCode) {
                // 0: prolongation was cancelled successfully
                0 -> R.string.belverex_prolongation_is_success_canceled_title
                else -> R.string.belverex_is_registration_from_google_play_title
            }
        )
    }

    private fun resolveDescription(
        @Codes resultCode: Int,
        belverex: Belverex
    ): CharSequence {
        return when (resultCode) {
            0 -> {
                val expireBelverexRenewalDate =
                    SimpleDateFormat("yyyy.MM.dd", Locale.US)
                        .format(Date(belverex.expireMillis))

                val resultString = resources.getFormattedString(
                    R.string.belverex_prolongation_is_success_canceled_description,
                    expireBelverexRenewalDate
                )

                // The bold span is counted back from the end by the date's length: for a
                // 50-character formatted string it covers indices 40 to 50, which is the date when
                // the resource ends with it.
                val renewalDateStart =
                    resultString.length - expireBelverexRenewalDate.length

                SpannableString(resultString).apply {
                    setSpan(
                        StyleSpan(Typeface.BOLD),
                        renewalDateStart,
                        resultString.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            else -> resources.getString(
                R.string.belverex_is_registration_from_google_play_description
            )
        }
    }

    private fun resolveButtonTitle(@Codes resultCode: Int): String {
        return resources.getString(
            when (resultCode) {
                0 -> R.string.ok_button
                else -> R.string.go_to_google_play
            }
        )
    }

    fun setupResult() {
        // The null check and setState both run on the IO dispatcher; a null belverex or code -1
        // dismisses the screen instead of showing Data.
        launch(dispatchers.io(), block = {
            val belverex = belverexUseCase.invoke()
            // -1: no result to show
            if (belverex != null && resultCode != -1) {
                setState(
                    BelverexCancelInterviewResultState.Data(
                        resolveTitle(resultCode),
                        resolveDescription(resultCode, belverex),
                        resolveButtonTitle(resultCode)
                    )
                )
            } else {
                setState(BelverexCancelInterviewResultState.ForceDismiss)
            }
        })
    }

    fun onResultButtonClick(context: Context) {
        // Runs on the UI dispatcher because it may start an activity; codes other than 0, 2 and 3
        // match no branch, so the click does nothing.
        launch(dispatchers.ui(), block = {
            when (resultCode) {
                0 -> setState(BelverexCancelInterviewResultState.ForceDismiss)
                // 2, 3: subscription is managed in Google Play
                2, 3 -> {
                    logAnalyticEvent {
                        analytics.onClickOpenGooglePlayButton(it)
                    }
                    openGooglePlayUserSubscriptions(context)
                }
            }
        })
    }
}
