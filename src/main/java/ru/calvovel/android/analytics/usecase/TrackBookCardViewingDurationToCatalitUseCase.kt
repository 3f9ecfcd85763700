package ru.calvovel.android.analytics.usecase

import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.catalit.LTCatalitClient

/**
 * This use case tracks how much time user spends on book card screen.
 * It receives duration in seconds and converts it into action.
 *
 * Possible actions:
 * - view_card2 -> [viewingTime] == 2;
 * - view_card8 -> [viewingTime] == 8;
 * - view_card30 -> [viewingTime] == 30;
 * Any other duration is not tracked.
 * */
class TrackBookCardViewingDurationToCatalitUseCase(
    private val catalitClient: LTCatalitClient,
    private val logger: Logger
) {
    companion object {
        @Deprecated("Use LTCatalitClient")
        const val BOOK_CARD_2_SEC_TIME = 2L

        @Deprecated("Use LTCatalitClient")
        const val BOOK_CARD_8_SEC_TIME = 8L

        @Deprecated("Use LTCatalitClient")
        const val BOOK_CARD_30_SEC_TIME = 30L
    }

    operator fun invoke(bookId: Long, viewingTime: Long, coroutineScope: CoroutineScope) {
        // Only exact matches count: a viewing time of 3 or 29 seconds maps to null and nothing is
        // sent.
        val action = when (viewingTime) {
            BOOK_CARD_2_SEC_TIME -> "view_card2"
            BOOK_CARD_8_SEC_TIME -> "view_card8"
            BOOK_CARD_30_SEC_TIME -> "view_card30"
            else -> null
        }
        action?.let {
            // The call runs inside the caller's scope, so cancelling that scope drops an event not
            // yet sent.
            coroutineScope.launch {
                try {
                    catalitClient.trackBookCardOpen(
                        bookId,
                        action
                    )
                } catch (e: Exception) {
                    // Tracking failures are logged and reported to Crashlytics as non-fatal, so a
                    // failed send never reaches the caller.
                    logger.e(e, "Error sending analytics")
                    FirebaseCrashlytics.getInstance().setCustomKey("non_fatal_priority", "error")
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
        }
    }
}
