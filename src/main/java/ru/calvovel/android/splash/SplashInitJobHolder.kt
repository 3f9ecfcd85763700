/*
 * Runs splash-time startup work in the background on the application coroutine scope with the IO
 * dispatcher. It initialises dependency injection, waits for Koin's start jobs, then resolves a
 * fixed list of types from Koin ahead of their use. Each stage's elapsed milliseconds are logged
 * under the MeasureTime tag. The launched Job is kept in initDiSplashJob so other code can wait on
 * it or check it.
 */
package ru.calvovel.android.splash

import kotlin.reflect.KClass
import kotlin.time.TimeSource
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.core.awaitAllStartJobs
import org.koin.mp.KoinPlatform
import ru.calvovel.android.account.di.AccountDependencyProvider
import ru.calvovel.android.account.domain.repository.UserSettingsRepository
import ru.calvovel.android.bookinfo.domain.repository.BookInfoRepository
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.commons.di.DiInitializer
import ru.calvovel.android.core.db.room.AppRoomDatabase
import ru.calvovel.android.core.di.account.AuthProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.subscription.repository.OperatorSubscriptionsRepository
import ru.calvovel.android.currency.LTCurrencyManager
import ru.calvovel.android.downloader.book.LTBookDownloadManager
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.purchases.common.di.PurchaseDependencyProvider
import ru.calvovel.android.splash.providers.BookProvider

class SplashInitJobHolder(
    private val coroutineDispatcherProvider : CoroutineDispatcherProvider,
    private val applicationScopeProvider : ApplicationScopeProvider,
    private val logger: Logger,
    private val diInitializer: DiInitializer
) {

    /**
     * Stays null until the first start. This class never clears it, so one holder launches the
     * work at most once.
     */
    var initDiSplashJob : Job? = null

    fun startInitDiSplashJob() {
        // Later calls return at once while a job is stored, even if that job has already finished
        // or failed.
        if (initDiSplashJob != null)
            return
        initDiSplashJob = applicationScopeProvider.getApplicationScope().launch(
            coroutineDispatcherProvider.io()
        ) {
            // Инициализация DI в фоновом потоке
            val initDiMark = TimeSource.Monotonic.markNow()
            // The stages run one after another in this coroutine, because awaiting start jobs and
            // resolving instances both need DI to be initialised first.
            diInitializer.initDi(javaClass)
            logger.d("MeasureTime", "splash initDi: ${initDiMark.elapsedNow().inWholeMilliseconds}")

            // Ждем завершения стартовых задач Koin в фоновом потоке
            val awaitMark = TimeSource.Monotonic.markNow()
            // runCatching swallows any failure from awaiting the start jobs. Eager resolution
            // still runs, and the failure does not end the job.
            runCatching { KoinPlatform.getKoin().awaitAllStartJobs() }
            logger.d("MeasureTime", "splash awaitAllStartJobs: ${awaitMark.elapsedNow().inWholeMilliseconds}")

            val heavyMark = TimeSource.Monotonic.markNow()
            initHeavyInstances()
            logger.d("MeasureTime", "initHeavyInstances: ${heavyMark.elapsedNow().inWholeMilliseconds}")
        }
    }

    // Заранее создаем тяжелые зависимости из Koin
    internal fun initHeavyInstances() {
        // Each type is resolved with no qualifier and no parameters, and the results are
        // discarded. A definition that throws ends the coroutine before the later entries are
        // resolved.
        heavyInstanceClasses.forEach { KoinPlatform.getKoin().get<Any>(it, null, null) }
    }

    /**
     * List order is resolution order, so the database is created first and the purchase provider
     * last.
     */
    private val heavyInstanceClasses : List<KClass<*>> = listOf(
        AppRoomDatabase::class,
        OperatorSubscriptionsRepository::class,
        LTCurrencyManager::class,
        AuthProvider::class,
        BookProvider::class,
        UserSettingsRepository::class,
        LTBookDownloadManager::class,
        BookInfoRepository::class,
        AccountDependencyProvider::class,
        PurchaseDependencyProvider::class
    )
}
