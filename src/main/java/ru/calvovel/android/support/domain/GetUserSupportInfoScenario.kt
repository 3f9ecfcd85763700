/*
 * Builds a support report on the current user, device and app state, followed by a message the
 * caller supplies. invoke calls getUserInfo, which gathers labelled values in order from the
 * account, configuration, book lists, subscription, belverex, storage, country and reader
 * settings. The read-free flag of the app configuration chooses which book list is counted and
 * which subscription source is checked. It also decides whether the AB test and reader settings
 * rows appear. The helpers are suspend functions and run one after another.
 */
package ru.calvovel.android.support.domain

import android.content.Context
import android.os.Build
import android.os.Environment
import android.os.StatFs

import ru.calvovel.android.abtesthub.utils.aBTestFromHub
import ru.calvovel.android.bookinfo.foundation.domain.usecase.GetBookUseCase
import ru.calvovel.android.ralvifen.LTBookListManager
import ru.calvovel.android.core.di.account.AccountProvider
import ru.calvovel.android.core.di.app.AppConfiguration
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.utils.time.TimeUtils
import ru.calvovel.android.downloader.book.LTBookDownloadManager
import ru.calvovel.android.managers.CommonAdsProvider
import ru.calvovel.android.reader.base.ReaderPrefUtils
import ru.calvovel.android.reader.base.entities.OReaderBookStyle
import ru.calvovel.android.requestdata.domain.RequestDataStrategy
import ru.calvovel.android.shared.adsfree.domain.usecase.GetAdsFreeStatusUseCase
import ru.calvovel.android.shared.lastopenedbook.domain.GetLastOpenedBookUseCase
import ru.calvovel.android.strings.R
import ru.calvovel.android.subscription.belverex.BelverexService
import ru.calvovel.android.subscription.litres.domain.usecase.GetLitresSubscriptionUseCase
import ru.calvovel.android.support.domain.usecase.GetCountryExtendedUseCase
import ru.calvovel.android.support.domain.usecase.HasBanOnCatalitUseCase

class GetUserSupportInfoScenario(
    private val context: Context,
    private val accountProvider: AccountProvider,
    private val appConfigurationProvider: AppConfigurationProvider,
    private val subscriptionUseCase: GetLitresSubscriptionUseCase,
    private val getCountryExtendedUseCase: GetCountryExtendedUseCase,
    private val belverexService: BelverexService,
    private val getBookUseCase: GetBookUseCase,
    private val bookListManager: LTBookListManager,
    private val commonAdsProvider: CommonAdsProvider,
    private val timeUtils: TimeUtils,
    private val getLastBookOpenedUseCase: GetLastOpenedBookUseCase,
    private val hasBanOnCatalitUseCase: HasBanOnCatalitUseCase,
    private val getAdsFreeStatusUseCase: GetAdsFreeStatusUseCase
) {

    private suspend fun getBelverexState(): String {
        val belverex = belverexService.getBelverex()
        // An belverex is reported as active only if it exists and is still valid at the current
        // time; otherwise it is shown as inactive.
        return if (belverex != null && belverex.isActive(timeUtils.getCurrentTime())) {
            "Активен | time = ${belverex.expireMillis}"
        } else {
            "Неактивен"
        }
    }

    /**
     * Returns null when the stored id is zero or negative, which means no book, or when the book
     * cannot be loaded.
     */
    private suspend fun getLastOpenedBookTitle(): String? {
        val bookId = getLastBookOpenedUseCase()
            .value
        if (bookId <= 0) return null

        // CACHE_OR_NETWORK lets a cached book answer at once and falls back to a network load only
        // when the book is not cached.
        return getBookUseCase(bookId, RequestDataStrategy.CACHE_OR_NETWORK)?.title
    }

    /**
     * Apps that are not read-free report the paid subscription. Read-free apps report the ads-free
     * status instead, with a different source and expiry field under the same label.
     */
    private suspend fun getSubscriptionState(appConfiguration: AppConfiguration): String {
        return if (appConfiguration.isReadFree().not()) {
            val subscription = subscriptionUseCase()
            if (subscription != null && subscription.isActive) {
                "Активна | time = ${subscription.validTill}"
            } else {
                "Неактивна"
            }
        } else {
            val adsFreeStatus = getAdsFreeStatusUseCase(false)
            // The null check on adsFreeStatus lets the template below read untilMillis without a
            // null guard. isAdsFreeUser itself receives a possibly null untilMillis.
            if (commonAdsProvider.isAdsFreeUser(adsFreeStatus?.untilMillis) && adsFreeStatus != null) {
                "Активна | time = ${adsFreeStatus.untilMillis}"
            } else {
                "Неактивна"
            }
        }
    }

    /**
     * buildMap keeps insertion order, so the report rows appear in the order of the put calls
     * below.
     */
    private suspend fun getUserInfo(): Map<String, String> = buildMap {
        val appConfiguration = appConfigurationProvider.appConfiguration
        put("Пользователь", accountProvider.user?.login ?: "не авторизован")
        put("ID пользователя", accountProvider.user?.userId?.toString() ?: "none")
        put("Устройство", "${Build.MANUFACTURER} ${Build.MODEL}")
        put("Версия ОС", Build.VERSION.RELEASE)
        put(
            "Версия приложения",
            "${context.getString(R.string.litres_app_name)} ${appConfigurationProvider.versionName} (${appConfigurationProvider.versionCode})"
        )

        // Read-free apps count the postponed list. Otherwise the my-books list is counted, giving
        // 0 while its value is still null.
        val booksCount = if (appConfiguration.isReadFree()) {
            bookListManager.getPostponedBookList().size()
        } else {
            bookListManager.getMyBookList().books.value?.size ?: 0
        }
        put(
            "Книг пользователя",
            booksCount.toString()
        )
        // The downloaded count always uses the my-books list, whatever the read-free flag, keeping
        // only books whose hubId the download manager reports as downloaded.
        val downloadedBooks = bookListManager.getMyBookList()
            .books.value?.filter { LTBookDownloadManager.isBookDownloaded(it.hubId) }
            ?.size ?: 0
        put("Загруженных книг", downloadedBooks.toString())
        getLastOpenedBookTitle()?.let {
            put("Последняя книга", it)
        }
        if (appConfiguration.isReadFree().not()) {
            put("AB Test HUB", accountProvider.aBTestFromHub())
        }
        put("Состояние подписки", getSubscriptionState(appConfiguration))
        put("Состояние абонемента", getBelverexState())
        val stat = StatFs(Environment.getExternalStorageDirectory().path)
        // For example, 4096-byte blocks with 262144 available blocks give 1073741824 bytes.
        val bytesAvailable = stat.blockSizeLong * stat.availableBlocksLong
        // Long division by 1048576 truncates, so those 1073741824 bytes print as 1024 Mb and 1.5
        // MiB would print as 1.
        val sizeInMb = bytesAvailable / (BYTE_IN_MEGABYTE)
        put("Свободное место", "$sizeInMb Mb")
        put("Страна", getCountryExtendedUseCase(context))
        put("Бан в каталите", if (hasBanOnCatalitUseCase()) "Есть" else "Нет")

        if (appConfiguration.isReadFree()
                .not()
        ) {//выводим настройки чтения только если приложение не read free
            // typeFaceNum from this style is used as an index into the font name list read just
            // below.
            val style = OReaderBookStyle.buildReaderStyle(context, null)
            val fontNames = ReaderPrefUtils.getFontNames(context)
            put(
                "Настройки чтения", "Тема ${style.theme};" +
                    " Шрифт ${fontNames[style.typeFaceNum]};" +
                    " Размер шрифта ${style.fontSize};" +
                    " Анимации ${style.animationType};" +
                    " Межстрочное расстояние ${style.lineSpacing};" +
                    " Отступы ${style.lrMargin}"
            )
        }
    }

    /**
     * Each map entry becomes a line of the form "- key: value<br>" between the opening and closing
     * marker lines, and the message follows after a further break.
     */
    suspend operator fun invoke(message: String): String = buildString {
        append(">>>><br>")
        getUserInfo().forEach {
            append("- ").append(it.key).append(": ").append(it.value)
                .append(LINE_BREAK)
        }
        append("<<<<br>").append(LINE_BREAK).append(message)
    }

    companion object {
        private const val LINE_BREAK = "<br>"
        /**
         * This is 1024 * 1024, so sizes are reported in binary megabytes.
         */
        private const val BYTE_IN_MEGABYTE = 1048576
    }
}
