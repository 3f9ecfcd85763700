/*
 * Runs on the IO dispatcher and starts a network refresh of a draft book when its cached copy
 * looks out of date. It reads the book from cache only and stops early for a missing, non-draft or
 * any-audio book. It then fetches the draft's last release date, and a failed fetch is only
 * logged. Both dates are parsed with the current locale and compared as epoch milliseconds.
 */
package ru.calvovel.android.bookinfo.domain.scenario

import kotlinx.coroutines.withContext
import ru.calvovel.android.bookinfo.domain.model.LastReleaseDateDomain
import ru.calvovel.android.bookinfo.domain.usecase.GetDraftLastReleaseDate
import ru.calvovel.android.bookinfo.foundation.domain.usecase.GetBookUseCase
import ru.calvovel.android.bookinfo.foundation.domain.usecase.GetDetailedCardBookInfoFoundationScenario
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.book.domain.MiniBookDomain
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.core.utils.extensions.toFoundationOrCatalitDate
import ru.calvovel.android.currency.LTLocaleHelper
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.requestdata.domain.RequestDataStrategy

/**
 * request draft last release date and check this date with date in local database
 * if dates not equal book will be refreshed from network
 */
class CheckDraftDraftReleaseDateAndRefreshScenario(
    private val getDraftLastReleaseDate: GetDraftLastReleaseDate,
    private val getDetailedCardBookInfoFoundationScenario: GetDetailedCardBookInfoFoundationScenario,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val bookUseCase: GetBookUseCase,
    private val logger: Logger,
    private val localeHelper: LTLocaleHelper
) {

    suspend operator fun invoke(artId: Long) = withContext(coroutineDispatcherProvider.io()) {
        logger.d("Start check release date for book $artId")
        // FORCE_CACHE keeps this load from going to the network just to read the local copy, and a
        // cache miss ends the check without a refresh.
        val localBook: MiniBookDomain? = bookUseCase.invoke(artId, RequestDataStrategy.FORCE_CACHE)
        if (localBook == null) {
            logger.d("Cant retrieve book from database")
            return@withContext
        }
        if (!localBook.isDraft || localBook.isAnyAudio) return@withContext
        val result = getDraftLastReleaseDate.invoke(artId)
        // A Left carrying a NetworkFailure is logged and turned into null, so a failure and an
        // empty result take the same early return below.
        val lastReleaseDateDomain: LastReleaseDateDomain? = when (result) {
            is Either.Left -> {
                val networkFailure: NetworkFailure = result.value
                logger.d("Error request last release $networkFailure")
                null
            }

            is Either.Right -> result.value
        }

        if (lastReleaseDateDomain == null) {
            logger.d("Last date request return null or error")
            return@withContext
        }

        val foundationDate = lastReleaseDateDomain.lastReleasedAt
        // The ?.time call yields nullable milliseconds, so a date that does not parse becomes
        // null.
        val serverDate = foundationDate.toFoundationOrCatalitDate(localeHelper.getCurrentLocale())?.time
        val localDate = localBook.addedString.toFoundationOrCatalitDate(localeHelper.getCurrentLocale())?.time

        // This compares nullable Longs, so two unparsable dates count as equal and skip the
        // refresh. One null and one value, or for example 1000 against 2000 ms, start it. The
        // refresh result is not used here.
        if (serverDate != localDate) {
            logger.d("Last release date and date for local book not equal. Start refresh book")
            getDetailedCardBookInfoFoundationScenario.invoke(artId, RequestDataStrategy.FORCE_NETWORK)
        }
    }
}
