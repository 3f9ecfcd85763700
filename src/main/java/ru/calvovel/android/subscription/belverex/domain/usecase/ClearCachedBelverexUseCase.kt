package ru.calvovel.android.subscription.belverex.domain.usecase

import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.subscription.belverex.domain.repository.BelverexRepository

/**
 * Clears the cached belverex and the preference keys stored alongside it, so later reads fall
 * back to loading it again.
 */
class ClearCachedBelverexUseCase(
    private val belverexRepository: BelverexRepository,
    private val prefs: LTPreferences
) {
    operator fun invoke() {
        belverexRepository.clearCachedBelverex()
        with(prefs) {
            // Keys must match the ones they were written under exactly, including the
            // "subscriptoin" spelling; a corrected spelling would leave the stored values behind.
            remove("ru.calvovel.android.domain.litres.subscriptoin.offer_id")
            remove("ru.calvovel.android.domain.litres.subscriptoin.max_price_books_count")
            remove("ru.calvovel.android.domain.litres.subscriptoin.total_rec_books_count")
            remove("ru.calvovel.android.domain.litres.subscriptoin.rebill")
            remove("ru.calvovel.android.domain.litres.subscriptoin.is_google_play_subscription")
            remove("ru.calvovel.android.domain.litres.subscriptoin.class_id")
            remove("ru.calvovel.android.domain.litres.subscriptoin.expire_millis")
            // The showing counter is reset together with the belverex data.
            remove("ru.calvovel.android.PREF_BELVEREX_SHOWING_COUNT")
            remove("ru.calvovel.android.domain.litres.subscriptoin.tariff_id")
        }
    }
}
