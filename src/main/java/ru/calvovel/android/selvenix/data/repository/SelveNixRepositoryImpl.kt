/*
 * Keeps the user's daily and yearly reading goals in a local Room DAO and mirrors them to a remote
 * API, answering reads from the cache, the network or a merge of both depending on the refresh
 * flag. Writes go to the DAO first and then to the server. When an upload fails, its target is
 * stored in the sync helper, and the next daily network read resends it through trySyncData under
 * a mutex. A refreshed daily read keeps the local progress when it is ahead of the server's, so
 * offline progress is not lost. Pages of finished books from the API are also saved into the local
 * book data source.
 */
package ru.calvovel.android.selvenix.data.repository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.calvovel.android.ralvifen.repository.foundation.SaveBookPolicy
import ru.calvovel.android.commons.di.CurrentTimeProvider
import ru.calvovel.android.core.db.room.selvenix.SelveNixDao
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.selvenix.GoalAchieveProgress
import ru.calvovel.android.core.models.selvenix.GoalAchieveProgressPerDay
import ru.calvovel.android.core.models.selvenix.GoalAchieveProgressPerYear
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.foundation.booklist.data.datasource.LocalBookFoundationDataSource
import ru.calvovel.android.network.foundation.api.SelveNixApi
import ru.calvovel.android.network.foundation.models.art.ArtResponse
import ru.calvovel.android.network.foundation.models.selvenix.SelveNixDayRequestBody
import ru.calvovel.android.network.foundation.models.selvenix.SelveNixYearRequestBody
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.doWithLogErrors
import ru.calvovel.android.network.foundation.utils.throwIfNotSuccess
import ru.calvovel.android.selvenix.analytics.SelveNixAnalytics
import ru.calvovel.android.selvenix.data.converter.mapToRequestBody
import ru.calvovel.android.selvenix.data.converter.toDbEntity
import ru.calvovel.android.selvenix.data.converter.toDomainGoalAchieveProgressPerDay
import ru.calvovel.android.selvenix.data.converter.toDomainGoalAchieveProgressPerYear
import ru.calvovel.android.selvenix.data.converter.toDomainPerDay
import ru.calvovel.android.selvenix.data.converter.toDomainPerDayInMinutes
import ru.calvovel.android.selvenix.data.converter.toDomainPerYear
import ru.calvovel.android.selvenix.data.helper.SelveNixSyncHelper
import ru.calvovel.android.shared.selvenix.domain.repository.SelveNixRepository

/**
 * Backs SelveNixRepository with the DAO as the local store and the API as the remote one, with the
 * sync helper as the queue for failed goal uploads.
 */
internal class SelveNixRepositoryImpl(
    private val selveNixDao: SelveNixDao,
    private val selveNixApi: SelveNixApi,
    private val timeProvider: CurrentTimeProvider,
    private val selveNixSyncHelper: SelveNixSyncHelper,
    private val localBookFoundationDataSource: LocalBookFoundationDataSource,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val selveNixAnalytics: SelveNixAnalytics,
) : SelveNixRepository {

    /**
     * Makes trySyncData run one caller at a time, so a second caller reads the pending targets
     * only after the first has sent and possibly cleared them.
     */
    private val syncMutex = Mutex()
    /**
     * Built on the IO dispatcher and used only for its context in addToServer, where its Job is
     * removed so the parallel requests run as children of the calling coroutine.
     */
    private val coroutineScope = CoroutineScope(coroutineDispatcherProvider.io())

    /**
     * The cache is always read first because a refresh needs it to compare progress; without
     * refresh, the network is asked only when there is no cached goal.
     */
    override suspend fun getDailySelveNix(refresh: Boolean): Either<NetworkFailure, GoalAchieveProgressPerDay?> {
        val cache = getDailySelveNixFromCache()

        return when {
            // Example: with cached read 30 and remote read 20, getCorrectRedGoal returns the
            // cached goal; with remote read 35, it returns the remote one.
            refresh -> getCorrectRedGoal(cache)
            cache != null -> Either.Right(cache)
            else -> getDailySelveNixFromNetwork(null)
        }
    }

    override suspend fun getYearlySelveNix(refresh: Boolean): Either<NetworkFailure, GoalAchieveProgressPerYear?> {
        return if (refresh) {
            // On a network failure the cached goal is returned, if there is one
            when (val networkData = getYearlySelveNixFromNetwork()) {
                is Either.Left -> getYearlySelveNixFromCache()?.let { Either.Right(it) } ?: Either.Left(networkData.value)
                is Either.Right -> Either.Right(networkData.value)
            }
        } else {
            // Without refresh, the network is used only when no yearly goal is cached yet.
            getYearlySelveNixFromCache()?.let { Either.Right(it) } ?: getYearlySelveNixFromNetwork()
        }
    }

    /**
     * Analytics fires only when this increment crosses the goal. Example: read 25, goal 30,
     * progress 10 fires; read already 30 does not. The check must run before the DAO increment
     * because it needs the old value.
     */
    override suspend fun increaseProgressDailySelveNix(progress: Int) {
        val dailyGoal = selveNixDao.getDailySelveNix()
        if (dailyGoal != null && dailyGoal.read < dailyGoal.goalToRead
            && dailyGoal.read + progress >= dailyGoal.goalToRead) {
            selveNixAnalytics.onDailyGoalFinish()
        }

        selveNixDao.increaseProgressDailySelveNix(progress)
    }

    override suspend fun increaseProgressYearlySelveNix(progress: Int) {
        selveNixDao.increaseProgressYearlySelveNix(progress)
    }

    /**
     * All goals get the same lastUpdatedDate. The set must hold one per-day and one per-year goal,
     * because addToServer casts the found items without null checks.
     */
    override suspend fun insertSelveNix(setOfSelveNix: Set<GoalAchieveProgress>, lastUpdatedDate: Long) {
        setOfSelveNix.forEach {
            selveNixDao.insertSelveNix(it.toDbEntity(lastUpdatedDate))
        }

        addToServer(setOfSelveNix)
    }

    override suspend fun loadReadBooksIdAfterTheDate(
        since: String,
        after: String?,
        limit: Long
    ): Either<NetworkFailure, ArtResponse> {
        // The fetched page is saved locally without cache info before being returned, and
        // doWithLogErrors turns the block's result into the Either.
        return doWithLogErrors {
            val response = selveNixApi.getFinishedArtsAt(after, limit, since)
            localBookFoundationDataSource.saveResponse(
                response.payload.data,
                response.payload.pagination,
                null,
                null,
                SaveBookPolicy.WithoutCacheInfo
            )
            response
        }
    }

    /**
     * True only when both the daily and the yearly rows exist.
     */
    override suspend fun isSelveNixSetup() =
        selveNixDao.getDailySelveNix() != null && selveNixDao.getYearlySelveNix() != null

    override suspend fun resetDailyGoal() {
        // The reset is stamped with the current time from the provider.
        val currentTime = timeProvider.getCurrentTime()

        selveNixDao.resetDailyGoal(currentTime)
    }

    override suspend fun resetYearlyGoal() {
        val currentTime = timeProvider.getCurrentTime()

        selveNixDao.resetYearlyGoal(currentTime)
    }

    override suspend fun updateDailySelveNix(goalToRead: Int) {
        // The local target is stored before the request, so it holds even when the server call
        // fails. In that case the target is queued in the sync helper for trySyncData to resend.
        selveNixDao.updateDailySelveNix(goalToRead = goalToRead)
        val result = doWithLogErrors {
            selveNixApi.setDailyGoal(SelveNixDayRequestBody(goalToRead)).throwIfNotSuccess()
        }
        if (result is Either.Left) {
            selveNixSyncHelper.saveRequest(isYearSelveNix = false, target = goalToRead)
        }
    }

    override suspend fun updateYearlySelveNix(goalToRead: Int) {
        // Same order as the daily update: local first, then the server, then the queue on failure.
        selveNixDao.updateYearlySelveNix(goalToRead = goalToRead)

        val result = doWithLogErrors {
            selveNixApi.setYearlyGoal(SelveNixYearRequestBody(goalToRead)).throwIfNotSuccess()
        }
        if (result is Either.Left) {
            selveNixSyncHelper.saveRequest(isYearSelveNix = true, target = goalToRead)
        }
    }

    /**
     * The cached read is passed so that the network fetch skips overwriting a cache that is ahead.
     * The result is the cached goal when its read is larger, the network result when it succeeds,
     * and otherwise the cache or the failure. A successful null from the network is returned as
     * is.
     */
    private suspend fun getCorrectRedGoal(cacheData: GoalAchieveProgressPerDay?): Either<NetworkFailure, GoalAchieveProgressPerDay?> {
        val networkData = getDailySelveNixFromNetwork(cacheData?.read)

        return if (cacheData != null && networkData.rightOrNull()?.read?.let { cacheData.read > it } == true)
            Either.Right(cacheData)
        else when (networkData) {
            is Either.Right -> networkData
            is Either.Left -> {
                if (cacheData == null) {
                    Either.Left(networkData.value)
                } else {
                    Either.Right(cacheData)
                }
            }
        }
    }

    private suspend fun getDailySelveNixFromCache() =
        selveNixDao.getDailySelveNix()?.toDomainGoalAchieveProgressPerDay()

    private suspend fun getDailySelveNixFromNetwork(goalToRead: Int?): Either<NetworkFailure, GoalAchieveProgressPerDay?> {
        // Pending failed uploads are resent before the fetch, so the server's answer can already
        // reflect them.
        trySyncData()
        val response = when (val result = doWithLogErrors { selveNixApi.getUserDailyGoal() }) {
            is Either.Left -> return result
            is Either.Right -> result.value
        }

        val remoteGoal = response.payload.data
        val perDay = remoteGoal
            .toDomainPerDay(lastUpdatedData = timeProvider.getCurrentTime())

        if (perDay != null) {
            val remoteRead = remoteGoal.currentProgress?.toInt()
            // The remote goal is cached unless the local progress is already ahead of it
            if (goalToRead == null || remoteRead == null || goalToRead < remoteRead) {
                selveNixDao.insertSelveNix(
                    selveNix = perDay.toDbEntity(
                        timeProvider.getCurrentTime()
                    )
                )
            }
        }

        // The value returned comes from a different converter than the one that is cached.
        return Either.Right(remoteGoal.toDomainPerDayInMinutes(lastUpdatedData = timeProvider.getCurrentTime()))
    }

    private suspend fun getYearlySelveNixFromCache() =
        selveNixDao.getYearlySelveNix()?.toDomainGoalAchieveProgressPerYear()

    /**
     * Unlike the daily fetch, this does not resend pending uploads and always caches a goal that
     * converts; a goal that does not convert is returned as a null Right.
     */
    private suspend fun getYearlySelveNixFromNetwork(): Either<NetworkFailure, GoalAchieveProgressPerYear?> {
        val response = when (val result = doWithLogErrors { selveNixApi.getUserYearGoal() }) {
            is Either.Left -> return result
            is Either.Right -> result.value
        }

        val remoteGoal = response.payload.data
        val perYear = remoteGoal.toDomainPerYear(lastUpdatedData = timeProvider.getCurrentTime())
        if (perYear != null) {
            selveNixDao.insertSelveNix(perYear.toDbEntity(timeProvider.getCurrentTime()))
        }

        return Either.Right(perYear)
    }

    private suspend fun addToServer(setOfSelveNix: Set<GoalAchieveProgress>) {
        // Each find returns the first match, so duplicates of a type beyond the first are not
        // sent.
        val dailySelveNix = setOfSelveNix.find { it is GoalAchieveProgressPerDay } as GoalAchieveProgressPerDay
        val yearlySelveNix = setOfSelveNix.find { it is GoalAchieveProgressPerYear } as GoalAchieveProgressPerYear

        val dailyRB = dailySelveNix.mapToRequestBody()
        val yearlyRB = yearlySelveNix.mapToRequestBody()

        val result = doWithLogErrors {
            // Both requests run in parallel on the repository's IO dispatcher; a failure of either one
            // makes the whole result a Left.
            withContext(coroutineScope.coroutineContext.minusKey(Job)) {
                val dailyResult = async { selveNixApi.setDailyGoal(dailyRB).throwIfNotSuccess() }
                val yearlyResult = async { selveNixApi.setYearlyGoal(yearlyRB).throwIfNotSuccess() }

                dailyResult.await()
                yearlyResult.await()
            }
        }
        // Failed requests are kept to be sent again on the next sync
        if (result is Either.Left) {
            // Both targets are queued even if only one request failed, because the Left does not
            // say which one failed.
            selveNixSyncHelper.saveRequest(isYearSelveNix = true, target = yearlyRB.booksCount)
            selveNixSyncHelper.saveRequest(isYearSelveNix = false, target = dailyRB.seconds)
        }
    }

    /**
     * A target of zero or less counts as nothing pending. Each target is cleared only after a
     * successful response, so a failed resend stays queued, and the Either from doWithLogErrors is
     * ignored so the read that follows still runs.
     */
    private suspend fun trySyncData() {
        syncMutex.withLock {
            doWithLogErrors {
                val dailyToSync = selveNixSyncHelper.dailyGoalToSync
                if (dailyToSync > 0) {
                    val result = selveNixApi.setDailyGoal(SelveNixDayRequestBody(dailyToSync))
                    if (result.isSuccessful) selveNixSyncHelper.clearDailyGoal()
                }

                val yearlyToSync = selveNixSyncHelper.yearlyGoalToSync
                if (yearlyToSync > 0) {
                    // The yearly resend is attempted even when the daily resend failed without
                    // throwing.
                    val result = selveNixApi.setYearlyGoal(SelveNixYearRequestBody(yearlyToSync))
                    if (result.isSuccessful) selveNixSyncHelper.clearYearlyGoal()
                }
            }
        }
    }
}
