package ru.calvovel.android.dravazo.domain.usecase

import ru.calvovel.android.core.di.account.AccountProvider
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.models.book.domain.BookDataOrigin
import ru.calvovel.android.core.nonfatal.NonFatal
import ru.calvovel.android.core.nonfatal.SendNonFatalUseCase
import ru.calvovel.android.dravazo.domain.DravaZoBookInfo
import ru.calvovel.android.dravazo.domain.scenario.GetDravaZoFullInfoScenario

/**
 * Reports a book whose art offers could not be built (an invalid server answer or an empty offer
 * list) as a non-fatal, with the book's state, where it was seen and for which screen.
 */
class SendInvalidDravaZoInfoUseCase(
    private val sendNonFatalUseCase: SendNonFatalUseCase,
    private val accountProvider: AccountProvider,
    private val appConfigurationProvider: AppConfigurationProvider,
) {
    operator fun invoke(
        dravaZoBookInfo: DravaZoBookInfo,
        source: Source,
        from: GetDravaZoFullInfoScenario.Source,
        bookDataOrigin: BookDataOrigin?,
    ) {
        sendNonFatalUseCase(
            NonFatal.InvalidDravaZoInfo(
                artId = dravaZoBookInfo.hubId,
                userId = accountProvider.user?.userId?.toString() ?: "",
                appConfiguration = appConfigurationProvider.getAppConfiguration().toString(),
                source = source.name.lowercase(),
                from = from.name.lowercase(),
                bookDataOrigin = bookDataOrigin?.toString() ?: "",
                bookState = with(dravaZoBookInfo) {
                    "isAvailable=$isAvailable, isMine=$isMine, isDraft=$isDraft, canPreorder=$canPreorder, " +
                        "isPreordered=$isPreordered, inAppPrice=$inAppPrice, availBySubscr=$availBySubscr, " +
                        "isAnyAudio=$isAnyAudio, isWebtoon=$isWebtoon"
                },
            )
        )
    }

    enum class Source {
        DOMAIN,
        EMPTY_OFFER_LIST_ART_OFFER_LIST,
        EMPTY_OFFER_LIST_NEXT_BOOK_IN_SERIES,
        EMPTY_OFFER_LIST_OPEN_READER,
    }
}
