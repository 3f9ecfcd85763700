/*
 * Carries out the webtoon reader's side effects. invoke routes each WebtoonEffect to a suspend
 * helper, which calls use cases and scenarios and reports results through the dispatch callback as
 * WebtoonMsg or WebtoonDomainMsg values. Loading a chapter first dispatches its item list, then
 * fetches the images near the current page concurrently and dispatches one loaded or failed
 * message per image. Read and scroll reports turn maxPageIndex over totalPages into a per-mille
 * value. Auto-bookmarks are written locally as unsynced, applied from the server as synced, or
 * synced in the application scope. The class keeps no mutable state of its own; all reads and
 * writes go through its collaborators and preferences.
 */
package ru.calvovel.android.webtoon.core

import android.os.Build
import java.util.UUID
import kotlin.math.roundToInt
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import ru.calvovel.android.bookcompletestatus.domain.usecase.MarkAsReadUseCase
import ru.calvovel.android.bookinfo.foundation.domain.usecase.GetBookUseCase
import ru.calvovel.android.bookmark.domain.webtoon.models.WebtoonAutoBookmarkDomain
import ru.calvovel.android.bookmark.domain.webtoon.scenario.RequestWebtoonAutoBookmarkScenario
import ru.calvovel.android.bookmark.domain.webtoon.scenario.SyncWebtoonAutoBookmarkScenario
import ru.calvovel.android.bookmark.domain.webtoon.scenario.UpdateWebtoonAutoBookmarkScenario
import ru.calvovel.android.bookmark.domain.webtoon.usecase.GetVersionByChapterIdUseCase
import ru.calvovel.android.bookmark.domain.webtoon.usecase.UpdateLocalWebtoonAutoBookmarkUseCase
import ru.calvovel.android.bookmark.utils.calculatePercent
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.book.Progress
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.core.resources.ResourceManager
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.core.utils.time.TimeUtils
import ru.calvovel.android.readreport.model.ReadReportArtType
import ru.calvovel.android.readreport.model.ReadReportDomain
import ru.calvovel.android.readreport.model.ReadReportOwnerShipType
import ru.calvovel.android.readreport.usecase.SaveReadReportUseCase
import ru.calvovel.android.readreport.worker.ReadReportSyncHelper
import ru.calvovel.android.requestdata.domain.RequestDataStrategy
import ru.calvovel.android.shared.lastopenedbook.domain.SetLastClosedBookUseCase
import ru.calvovel.android.shared.lastopenedbook.domain.SetLastOpenedBookUseCase
import ru.calvovel.android.strings.R.string as strings
import ru.calvovel.android.webtoon.domain.model.WebtoonCompleteStatusData
import ru.calvovel.android.webtoon.domain.usecase.LoadDataForWebtoonChapterScenario
import ru.calvovel.android.webtoon.domain.usecase.LoadWebtoonImageScenario
import ru.calvovel.android.webtoon.domain.usecase.UpdateWebtoonLastReadChapterUseCase
import ru.calvovel.android.webtoon.presentation.ui.model.WebtoonImage
import ru.calvovel.android.webtoon.presentation.ui.model.WebtoonItem

/**
 * Holds only injected collaborators, so every effect's outcome depends on them and on the dispatch
 * callback passed to invoke.
 */
class WebtoonEffectHandlerImpl(
    private val saveReadReportUseCase: SaveReadReportUseCase,
    private val setLastOpenedBookUseCase: SetLastOpenedBookUseCase,
    private val loadDataForWebtoonChapterScenario: LoadDataForWebtoonChapterScenario,
    private val getBookUseCase: GetBookUseCase,
    private val markAsReadUseCase: MarkAsReadUseCase,
    private val timeUtils: TimeUtils,
    private val requestWebtoonAutoBookmarkScenario: RequestWebtoonAutoBookmarkScenario,
    private val updateLocalWebtoonAutoBookmarkUseCase: UpdateLocalWebtoonAutoBookmarkUseCase,
    private val updateWebtoonAutoBookmarkScenario: UpdateWebtoonAutoBookmarkScenario,
    private val getVersionByChapterIdUseCase: GetVersionByChapterIdUseCase,
    internal val syncWebtoonAutoBookmarkScenario: SyncWebtoonAutoBookmarkScenario,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val updateWebtoonLastReadChapterUseCase: UpdateWebtoonLastReadChapterUseCase,
    private val resourceManager: ResourceManager,
    private val preferences: LTPreferences,
    private val readReportSyncHelper: ReadReportSyncHelper,
    private val applicationScopeProvider: ApplicationScopeProvider,
    private val setLastClosedBookUseCase: SetLastClosedBookUseCase,
    internal val loadWebtoonImageScenario: LoadWebtoonImageScenario,
) : WebtoonEffectHandler {

    /**
     * Every branch except SyncAutoBookmark runs its helper inline, so invoke returns only after
     * that helper has finished.
     */
    override suspend fun invoke(effect: WebtoonEffect, dispatch: suspend (WebtoonMsg) -> Unit) {
        when (effect) {
            is WebtoonEffect.RequestAutoBookmark -> requestAutoBookmark(effect, dispatch)
            is WebtoonEffect.SaveReadReport -> saveReadReport(effect)
            is WebtoonEffect.SaveScrollReport -> saveScrollReport(effect)
            is WebtoonEffect.SaveLastReadBook -> updateLastReadChapter(effect)
            is WebtoonEffect.StartLoadDataForWebtoon -> loadDataForWebtoon(effect, dispatch)
            is WebtoonEffect.MarkChapterAsRead -> markAsReadWebtoon(effect)
            is WebtoonEffect.ShowUpsale -> showUpsale(effect, dispatch)
            is WebtoonEffect.RefreshPages -> refreshPages(effect, dispatch)
            is WebtoonEffect.ApplyAutoBookmark -> applyServerAutoBookmark(effect)

            is WebtoonEffect.SkipAutoBookmark -> skipAutoBookmark(effect)

            is WebtoonEffect.UpdateLocalAutoBookmark -> updateLocalAutoBookmark(effect)
            is WebtoonEffect.SyncAutoBookmark -> {
                // launch does not suspend, so invoke returns without waiting for the bookmark
                // sync. The sync runs on the IO dispatcher in the application scope, not in the
                // caller's coroutine.
                applicationScopeProvider.applicationScope.launch(coroutineDispatcherProvider.io()) {
                    syncAutoBookmark(effect)
                }
                // This runs right after the launch call, not after the sync completes, so the two
                // can run in either order.
                readReportSyncHelper.startWorkForSync(artType = ReadReportArtType.PDF_WEBTOON)
            }

            is WebtoonEffect.StartLoadDataForWebtoonDynamic -> loadDataForWebtoonDynamic(effect, dispatch)

            is WebtoonEffect.SetWebtoonClosed -> setLastClosedBookUseCase(bookId = effect.webtoonId)
        }
    }

    /**
     * The server bookmark is stored with synced = true, while updateLocalAutoBookmark stores the
     * locally built one with synced = false.
     */
    internal suspend fun applyServerAutoBookmark(effect: WebtoonEffect.ApplyAutoBookmark) {
        updateLocalWebtoonAutoBookmarkUseCase.invoke(
            bookmark = effect.bookmark,
            synced = true
        )
    }

    /**
     * The server bookmark is passed on together with the reader's current page, page count and
     * chapter, and the scenario decides what is kept.
     */
    internal suspend fun skipAutoBookmark(effect: WebtoonEffect.SkipAutoBookmark) {
        updateWebtoonAutoBookmarkScenario(
            serverBookmark = effect.bookmark,
            currentPage = effect.page,
            pagesCount = effect.pagesCount,
            chapterId = effect.chapterId,
        )
    }

    /**
     * Unlike loadDataForWebtoon, this path dispatches no CachedDataForWebtoonLoaded first. It only
     * loads the images around currentPage from the list the effect already carries.
     */
    internal suspend fun loadDataForWebtoonDynamic(
        effect: WebtoonEffect.StartLoadDataForWebtoonDynamic,
        dispatch: suspend (WebtoonMsg) -> Unit,
    ) {
        dispatchLoadedImages(
            effect.listOfImages,
            effect.currentPage,
            dispatch
        )
    }

    /**
     * Параллельно загружаем изображения рядом с текущей страницей и отправляем результат каждой загрузки
     */
    internal suspend fun dispatchLoadedImages(
        items: List<WebtoonItem>,
        currentPage: Int,
        dispatch: suspend (WebtoonMsg) -> Unit,
    ) {
        // coroutineScope suspends until every async child finishes. If one child throws, its
        // siblings are cancelled and the exception propagates to the caller.
        coroutineScope {
            // Indices are paired before filtering, so the tolerance check compares each item's
            // position in the full list. For example, with currentPage 10 and 30 items, indices 5
            // to 15 pass, and only those whose image is still WebtoonImage.Loading get fetched.
            items
                .asSequence()
                .mapIndexed { index, item -> index to item }
                .filter { (index, _) -> index.isWithinTolerance(currentPage) }
                .mapNotNull { (_, item) ->
                    item.image as? WebtoonImage.Loading
                }
                .map { item ->
                    async {
                        // A null bitmap counts as failure. The run block dispatches
                        // DataForWebtoonImageFailed, and return@async ends only this image's
                        // coroutine.
                        val loadedBitmap = loadWebtoonImageScenario(item.request)
                            ?: run {
                                dispatch(
                                    WebtoonDomainMsg.DataForWebtoonImageFailed(
                                        imageId = item.imageId,
                                        request = item.request
                                    )
                                )
                                return@async
                            }
                        // Dispatch is called from concurrent coroutines, so loaded messages arrive
                        // in completion order, not page order.
                        dispatch(
                            WebtoonDomainMsg.DataForWebtoonImageLoaded(
                                imageId = item.imageId,
                                bitmap = loadedBitmap,
                                request = item.request
                            )
                        )
                    }
                }.toList().awaitAll()
        }
    }

    /**
     * Загружаем данные главы: при успехе отправляем их и догружаем изображения,
     * при ошибке закрываем читалку
     */
    private suspend fun loadDataForWebtoon(
        webtoon: WebtoonEffect.StartLoadDataForWebtoon,
        dispatch: suspend (WebtoonMsg) -> Unit,
    ) {
        // rightOrNull turns the failure side into null, so the error's details are dropped and
        // only its presence steers the branch below.
        val webtoonData = loadDataForWebtoonChapterScenario(webtoon.chapterId).rightOrNull()

        if (webtoonData != null) {
            // The item list is dispatched before any image message, so the receiver already holds
            // the items when the per-image results arrive.
            dispatch(
                WebtoonDomainMsg.CachedDataForWebtoonLoaded(
                    images = webtoonData.items,
                    chapterId = webtoon.chapterId,
                    webtoonId = webtoon.webtoonId,
                    chapterTitle = webtoonData.title,
                    currentPage = webtoon.currentPage
                )
            )
            // This call waits for all nearby image loads, so loadDataForWebtoon does not return
            // until each has dispatched its loaded or failed message.
            dispatchLoadedImages(webtoonData.items, webtoon.currentPage, dispatch)
        } else {
            // On failure the reader is asked to close, with the localized loading-error text and
            // the ids of the webtoon and chapter.
            val errorMessage = resourceManager.getString(strings.reader_error_book_loading)
            dispatch(
                WebtoonMsg.CloseWebtoonReader(
                    errorMsg = errorMessage,
                    webtoonId = webtoon.webtoonId,
                    chapterId = webtoon.chapterId
                )
            )
        }
    }

    /**
     * Returns isLastChapter = false with both statuses 0 when either book is missing or the
     * webtoon's progress is not WebtoonProgress.
     */
    private suspend fun getWebtoonCompleteStatusData(webtoonId: Long, chapterId: Long): WebtoonCompleteStatusData {
        val webtoon = getBookUseCase(
            bookId = webtoonId,
            requestDataStrategy = RequestDataStrategy.CACHE_OR_NETWORK
        ) ?: return WebtoonCompleteStatusData(isLastChapter = false, 0, 0)
        val chapter = getBookUseCase(
            bookId = chapterId,
            requestDataStrategy = RequestDataStrategy.CACHE_OR_NETWORK
        ) ?: return WebtoonCompleteStatusData(isLastChapter = false, 0, 0)
        val webtoonProgress = webtoon.progress as? Progress.WebtoonProgress
            ?: return WebtoonCompleteStatusData(isLastChapter = false, 0, 0)
        val lastChapterNumber = webtoonProgress.lastChapterNumber
        // All three conditions must hold. For example, with chaptersCount 12 and isWebtoonComplete
        // true, lastChapterNumber 12 gives true, while 11 or null gives false.
        return WebtoonCompleteStatusData(
            isLastChapter = lastChapterNumber != null && lastChapterNumber == webtoonProgress.chaptersCount.toLong() && webtoonProgress.isWebtoonComplete,
            webtoonCompleteStatus = webtoon.completeStatusWithSyncState,
            chapterCompleteStatus = chapter.completeStatusWithSyncState
        )
    }

    /**
     * Помечаем главу как прочитанную, если последняя глава будет помечена, помечаем и книгу
     */
    private suspend fun markAsReadWebtoon(effect: WebtoonEffect.MarkChapterAsRead) {
        // The status is read before the chapter is marked, so it reflects the data as it stood
        // before this call.
        val status = getWebtoonCompleteStatusData(effect.webtoonId, effect.chapterId)
        // The chapter is marked with needSync = true and the whole webtoon with needSync = false.
        markAsReadUseCase(bookId = effect.chapterId, needSync = true)
        if (status.isLastChapter) {
            markAsReadUseCase(bookId = effect.webtoonId, needSync = false)
        }
    }

    /**
     * Unlike dispatchLoadedImages, this loads every listed page one after another. It applies no
     * tolerance window and does not check whether the image is still Loading.
     */
    private suspend fun refreshPages(
        effect: WebtoonEffect.RefreshPages,
        dispatch: suspend (WebtoonMsg) -> Unit,
    ) {
        effect.listOfPages.forEach { item ->
            val loadedBitmap = loadWebtoonImageScenario(item.request)
            if (loadedBitmap != null) {
                dispatch(
                    WebtoonDomainMsg.DataForWebtoonImageLoaded(
                        imageId = item.imageId,
                        bitmap = loadedBitmap,
                        request = item.request
                    )
                )
            } else {
                dispatch(
                    WebtoonDomainMsg.DataForWebtoonImageFailed(
                        imageId = item.imageId,
                        request = item.request
                    )
                )
            }
        }
    }

    /**
     * Обновляем последнюю прочитанную книгу
     */
    private suspend fun updateLastReadChapter(book: WebtoonEffect.SaveLastReadBook) {
        // The stored id defaults to -1 when absent. It is overwritten only when it differs from
        // the webtoon being read.
        val hubId = preferences.getLong(
            "ru.calvovel.android.reader.open.book.hubid",
            -1L
        )
        if (hubId != book.webtoonId) {
            preferences.putLong(
                "ru.calvovel.android.reader.open.book.hubid",
                book.webtoonId
            )
        }
        setLastOpenedBookUseCase(
            bookId = book.webtoonId
        )
        // If the chapter cannot be fetched, the method returns here, after the preference and the
        // last-opened book have already been updated.
        val miniChapter = getBookUseCase(
            bookId = book.chapterId,
            requestDataStrategy = RequestDataStrategy.CACHE_OR_NETWORK
        ) ?: return
        // The chapter number falls back to 0 when the chapter's progress is not
        // WebtoonChapterProgress.
        updateWebtoonLastReadChapterUseCase.invoke(
            webtoonId = book.webtoonId,
            lastReadChapterId = book.chapterId,
            lastReadChapterNumber = (miniChapter.progress as? Progress.WebtoonChapterProgress)?.chapterOrder?.toLong()
                ?: 0L
        )
    }

    /**
     * Every lookup that fails ends the method silently, and no message is dispatched.
     */
    private suspend fun showUpsale(
        effect: WebtoonEffect.ShowUpsale,
        dispatch: suspend (WebtoonMsg) -> Unit,
    ) {
        val chapter = getBookUseCase(
            bookId = effect.chapterId,
            requestDataStrategy = RequestDataStrategy.CACHE_OR_NETWORK
        ) ?: return
        val webtoon = getBookUseCase(
            bookId = effect.webtoonId,
            requestDataStrategy = RequestDataStrategy.CACHE_OR_NETWORK
        ) ?: return
        val lastChapter = webtoon.progress as? Progress.WebtoonProgress ?: return
        val countChapters = lastChapter.chaptersCount
        val lastReadPosition =
            (chapter.progress as? Progress.WebtoonChapterProgress)?.chapterOrder ?: return

        // для последней главы upsale не показываем
        if (lastReadPosition >= countChapters) return

        // Example: with countChapters 10, a chapterOrder of 10 stops at the check above, while 9
        // reaches here and needs a non-null nextChapterId before the upsell screen is dispatched.
        val nextChapter = (chapter.progress as? Progress.WebtoonChapterProgress)?.nextChapterId ?: return
        dispatch(
            WebtoonDomainMsg.ShowWebtoonUpsellScreen(
                nextChapterId = nextChapter,
                currentChapterId = chapter.hubId
            )
        )
    }

    /**
     * Records scrolling activity. scrollCount becomes eventsCount and consumptionQuantity is 0,
     * the reverse of saveReadReport.
     */
    internal suspend fun saveScrollReport(effect: WebtoonEffect.SaveScrollReport) {
        // Without this guard, 0/0 in float gives NaN, and roundToInt throws on NaN.
        if (effect.totalPages == 0) return
        // maxPageIndex * 100 is computed in Int before the conversion. For example, maxPageIndex 7
        // and totalPages 20 give 700 / 20 = 35.0 percent, and then 350 per mille.
        val percent = (effect.maxPageIndex * 100).toFloat() / effect.totalPages
        val roundedPercent = (percent * 10).roundToInt()
        // readAt takes timeUtils.currentTime, while updateLocalAutoBookmark uses currentTimeInUtc.
        val readReport = ReadReportDomain(
            bookId = effect.chapterId,
            consumptionQuantity = 0L,
            promille = roundedPercent,
            ownershipType = ReadReportOwnerShipType.IS_MINE,
            eventsCount = effect.scrollCount.toLong(),
            artType = ReadReportArtType.PDF_WEBTOON,
            readAt = timeUtils.currentTime,
            isDraft = false,
            chapterIndex = null,
        )
        saveReadReportUseCase(readReport)
    }

    /**
     * Сохранение отчета о прочтении главы
     */
    @Suppress("MagicNumber")
    internal suspend fun saveReadReport(effect: WebtoonEffect.SaveReadReport) {
        // Same zero-page guard and per-mille formula as saveScrollReport. For example,
        // maxPageIndex 19 of 20 pages gives 95.0 percent, then 950.
        if (effect.totalPages == 0) return
        val percent = (effect.maxPageIndex * 100).toFloat() / effect.totalPages
        val roundedPercent = (percent * 10).roundToInt()
        // Here quantityCount fills consumptionQuantity and eventsCount is 0.
        val readReport = ReadReportDomain(
            bookId = effect.chapterId,
            consumptionQuantity = effect.quantityCount.toLong(),
            promille = roundedPercent,
            ownershipType = ReadReportOwnerShipType.IS_MINE,
            eventsCount = 0L,
            artType = ReadReportArtType.PDF_WEBTOON,
            readAt = timeUtils.currentTime,
            isDraft = false,
            chapterIndex = null,
        )
        saveReadReportUseCase(readReport)
    }

    /**
     * Запрашиваем автозакладку
     */
    private suspend fun requestAutoBookmark(
        effect: WebtoonEffect.RequestAutoBookmark,
        dispatch: suspend (WebtoonDomainMsg) -> Unit,
    ) {
        // A null result means there is no bookmark to offer, and nothing is dispatched. The
        // handler from invoke fits this narrower parameter type because function parameters are
        // contravariant.
        val bookmark = requestWebtoonAutoBookmarkScenario(effect.chapterId)
        if (bookmark != null) {
            dispatch(WebtoonDomainMsg.ShowAutoBookmarkDialog(bookmark))
        }
    }

    /**
     * Обновляем локально автозакладку у чанка
     */
    private suspend fun updateLocalAutoBookmark(effect: WebtoonEffect.UpdateLocalAutoBookmark) {
        // The version is looked up for the chapter before the bookmark record is built.
        val version = getVersionByChapterIdUseCase(effect.chapterId)
        // Each call makes a new random id and a fresh UTC timestamp, so repeated calls at the same
        // page still produce distinct bookmark records. deviceName is the Build.MANUFACTURER
        // string.
        val bookmarkDomain = WebtoonAutoBookmarkDomain(
            chapterId = effect.chapterId,
            id = UUID.randomUUID().toString(),
            createdAt = timeUtils.currentTimeInUtc,
            deviceName = Build.MANUFACTURER,
            pageNumber = effect.currentPage,
            version = version,
            percent = calculatePercent(
                currentNumber = effect.currentPage,
                allNumbers = effect.pageCount
            )
        )
        // Stored with synced = false, the counterpart of applyServerAutoBookmark.
        updateLocalWebtoonAutoBookmarkUseCase(
            bookmark = bookmarkDomain,
            synced = false
        )
    }

    /**
     * Reached only from the application-scope launch in invoke, so it runs on the IO dispatcher,
     * and the effect's caller does not wait for it.
     */
    private suspend fun syncAutoBookmark(effect: WebtoonEffect.SyncAutoBookmark) {
        syncWebtoonAutoBookmarkScenario(effect.chapterId)
    }

    companion object
}

/** Images within 5 pages of the current one, both ends inclusive, are loaded (as ToleranceFilter). */
private fun Int.isWithinTolerance(currentPage: Int): Boolean =
    this <= currentPage + 5 && currentPage - 5 <= this
