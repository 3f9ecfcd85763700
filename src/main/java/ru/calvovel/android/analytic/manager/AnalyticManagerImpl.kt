/*
 * Sends analytics events to a list of services, chosen by type, and keeps events for services that
 * are not ready yet. trackEvent checks the id against the global event list and takes a timestamp
 * in seconds. Then, in an IO coroutine on the application scope, it sends the event to each ready
 * service that is not excluded and saves an AnalyticCache row for each service that is not ready.
 * addDefaultParams and setDefaultParams update the service's defaults, then launch a replay of
 * that service's cached rows under a shared Mutex. Activity and AppMetrica calls go only to
 * services of type YANDEX.
 */
package ru.calvovel.android.analytic.manager

import android.app.Activity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.calvovel.android.analytic.base.AnalyticService
import ru.calvovel.android.analytic.base.YandexAnalyticService
import ru.calvovel.android.analytic.base.logging.AnalyticsEventLog
import ru.calvovel.android.analytic.base.logging.analyticsLogTag
import ru.calvovel.android.analytic.base.models.AnalyticType
import ru.calvovel.android.analytic.manager.domain.models.AnalyticCache
import ru.calvovel.android.analytic.manager.domain.usecase.DeleteCachedEventUseCase
import ru.calvovel.android.analytic.manager.domain.usecase.GetAllCachedEventByAnalyticUseCase
import ru.calvovel.android.analytic.manager.domain.usecase.SaveCachedEventUseCase
import ru.calvovel.android.analytic.manager.exceptions.AnalyticEventNotFoundException
import ru.calvovel.android.analytic.manager.provider.GlobalEventListProvider
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.commons.di.CurrentTimeProvider
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.preferences.BaseLTPreferences
import ru.calvovel.android.logger.Logger
import java.util.concurrent.TimeUnit

/**
 * Implementation of [AnalyticManager]
 *
 * @property services list with all implemented [AnalyticService]
 * @property globalEventListProvider list of events that can be used in [trackEvent]
 */
class AnalyticManagerImpl(
    private val services: List<AnalyticService>,
    private val globalEventListProvider: GlobalEventListProvider,
    private val getAllCachedEventByAnalyticUseCase: GetAllCachedEventByAnalyticUseCase,
    private val deleteCachedEventUseCase: DeleteCachedEventUseCase,
    private val saveCachedEventUseCase: SaveCachedEventUseCase,
    private val currentTimeProvider: CurrentTimeProvider,
    private val appConfigurationProvider: AppConfigurationProvider,
    private val firebaseCrashlytics: FirebaseCrashlytics,
    private val preferences: BaseLTPreferences,
    private val applicationScopeProvider: ApplicationScopeProvider,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val logger: Logger
) : AnalyticManager {

    /**
     * Both replay blocks hold this lock, so only one coroutine at a time reads, resends and
     * deletes cached rows; trackEvent does not take it.
     */
    private val mutex = Mutex()

    /**
     * With no types given, every service is returned; otherwise only services whose type is among
     * the arguments, so passing YANDEX keeps only the Yandex services.
     */
    private fun getServicesByType(vararg analyticTypes: AnalyticType): List<AnalyticService> {
        return if (analyticTypes.isEmpty()) {
            services
        } else {
            services.filter { it.type in analyticTypes }
        }
    }

    /**
     * The defaults are updated on the caller's thread before the replay is launched, so the
     * service already holds the new params when its cached events are resent.
     */
    override fun addDefaultParams(params: Map<String, Any?>, vararg types: AnalyticType) {
        getServicesByType(*types).forEach { service ->
            service.putDefaultParams(params, service::addDefaultParams)
            // One coroutine is launched for each selected service, even when that service has
            // nothing cached.
            applicationScopeProvider.applicationScope.launch(coroutineDispatcherProvider.io()) {
                mutex.withLock {
                    // A service that is still not ready keeps its rows; they are tried again on
                    // the next add or set call.
                    if (service.isReadyToSend) {
                        // Rows are found by the enum name, the same value trackEvent stores as
                        // analyticType.
                        val items = getAllCachedEventByAnalyticUseCase.invoke(service.type.name)
                        items.forEach { item ->
                            val event = item.event
                            val eventParams = item.params
                            val eventDate = item.eventDate
                            analyticsLogTag(service.type)?.let { logTag ->
                                AnalyticsEventLog.log(
                                    logger = logger,
                                    tag = logTag,
                                    eventId = event,
                                    params = eventParams,
                                    source = "manager"
                                )
                            }
                            // The stored eventDate is sent, which is the seconds value taken when
                            // the event was first tracked, not the replay time.
                            service.trackEvent(event, eventParams, eventDate)
                            // Each row is deleted only after its send returns; if trackEvent
                            // throws, this row and the rows after it stay cached.
                            deleteCachedEventUseCase.invoke(item.id)
                        }
                    }
                }
            }
        }
    }

    /**
     * A key given with no value is removed from the service's default params, as the collectors
     * do for a missing value; the other keys go to [put].
     */
    private fun AnalyticService.putDefaultParams(params: Map<String, Any?>, put: (Map<String, Any>) -> Unit) {
        // For example, {"a" to 1, "b" to null} calls removeDefaultParams(["b"]) and then put({"a"
        // to 1}).
        val missing = params.filterValues { it == null }.keys.toList()
        if (missing.isNotEmpty()) removeDefaultParams(missing)
        // The cast holds because every null value was filtered out just before.
        @Suppress("UNCHECKED_CAST")
        put(params.filterValues { it != null } as Map<String, Any>)
    }

    /**
     * Only services of type YANDEX receive this call; the others are skipped.
     */
    override fun fetchAppMetricaData() {
        services.forEach { service ->
            if (service.type == AnalyticType.YANDEX) {
                service.fetchAppMetricaData()
            }
        }
    }

    /**
     * Returns the first service whose type is YANDEX, or null when the list has none.
     */
    override val yandexMetrica: YandexAnalyticService?
        get() {
            services.forEach { service ->
                if (service.type == AnalyticType.YANDEX) {
                    return service
                }
            }
            return null
        }

    /**
     * The activity start is passed only to YANDEX services.
     */
    override fun onActivityStart(activity: Activity) {
        services.forEach { service ->
            if (service.type == AnalyticType.YANDEX) {
                service.onActivityStart(activity)
            }
        }
    }

    /**
     * The activity stop is passed only to YANDEX services.
     */
    override fun onActivityStop(activity: Activity) {
        services.forEach { service ->
            if (service.type == AnalyticType.YANDEX) {
                service.onActivityStop(activity)
            }
        }
    }

    /**
     * Unlike add and set, this does not replay cached events.
     */
    override fun removeDefaultParams(params: List<String>, vararg types: AnalyticType) {
        getServicesByType(*types).forEach { service ->
            service.removeDefaultParams(params)
        }
    }

    /**
     * This works like addDefaultParams, except the non-null entries go to the service's
     * setDefaultParams; the replay is identical.
     */
    override fun setDefaultParams(params: Map<String, Any?>, vararg types: AnalyticType) {
        getServicesByType(*types).forEach { service ->
            service.putDefaultParams(params, service::setDefaultParams)
            applicationScopeProvider.applicationScope.launch(coroutineDispatcherProvider.io()) {
                mutex.withLock {
                    if (service.isReadyToSend) {
                        val items = getAllCachedEventByAnalyticUseCase.invoke(service.type.name)
                        items.forEach { item ->
                            val event = item.event
                            val eventParams = item.params
                            val eventDate = item.eventDate
                            analyticsLogTag(service.type)?.let { logTag ->
                                AnalyticsEventLog.log(
                                    logger = logger,
                                    tag = logTag,
                                    eventId = event,
                                    params = eventParams,
                                    source = "manager"
                                )
                            }
                            service.trackEvent(event, eventParams, eventDate)
                            deleteCachedEventUseCase.invoke(item.id)
                        }
                    }
                }
            }
        }
    }

    override fun trackEvent(eventId: String, params: Map<String, Any>) {
        // The global event map is fetched again on every call, and the id must be one of its keys.
        val event = globalEventListProvider.provide()[eventId]
        if (event == null) {
            // The preference defaults to true, so a debuggable build throws unless this setting
            // has been turned off.
            val isAnaliticCrashDebugEnable = preferences.getBoolean(
                "ru.calvovel.android.debug_settings.PREF_ANALYTIC_CRASH_DEBUG",
                true
            )
            if (appConfigurationProvider.buildType().isDebuggable && isAnaliticCrashDebugEnable) {
                // The exception is thrown on the caller's thread; other builds only record it to
                // Crashlytics, and the event is dropped in both cases.
                throw AnalyticEventNotFoundException(eventId)
            } else {
                firebaseCrashlytics.recordException(AnalyticEventNotFoundException(eventId))
            }
            return
        }
        // The time is taken before the launch, so sent and cached copies carry the call time; for
        // example, 5_999 ms becomes 5 s.
        val toSeconds = TimeUnit.MILLISECONDS.toSeconds(currentTimeProvider.getCurrentTimeWithOffset())
        applicationScopeProvider.applicationScope.launch(coroutineDispatcherProvider.io()) {
            // A service listed in event.excludeAnalytics neither gets the event nor has it cached.
            services
                .filter { service -> !event.excludeAnalytics.contains(element = service.type) }
                .forEach { service ->
                    if (service.isReadyToSend) {
                        analyticsLogTag(service.type)?.let { logTag ->
                            AnalyticsEventLog.log(
                                logger = logger,
                                tag = logTag,
                                eventId = eventId,
                                params = params,
                                source = "manager"
                            )
                        }
                        service.trackEvent(eventId, params, toSeconds)
                    } else {
                        // The type name is stored so that the replay query in add and set, which
                        // looks rows up by the same name, finds this row.
                        val analyticCache = AnalyticCache(
                            event = eventId,
                            params = params,
                            analyticType = service.type.name,
                            eventDate = toSeconds,
                            id = 0
                        )
                        // Saved rows leave the cache only through the replay in addDefaultParams
                        // or setDefaultParams, once the service reports it is ready.
                        saveCachedEventUseCase.invoke(analyticCache)
                    }
                }
        }
    }
}
