/*
 * Gathers device, app, user, subscription, region and test-variant values and registers them as
 * default analytic parameters, mostly for the LITRES type. The constructor subscribes to auth and
 * user-update events, adds device parameters and the supersid synchronously, then starts one IO
 * coroutine that runs the other updaters. Login, logout and user-update events rerun the user
 * refresh on the same scope. Null values are never stored: putOrRemoveParam removes that key from
 * the LITRES defaults instead.
 */
package ru.calvovel.android.analytic.defaultdata

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.calvovel.android.analytic.base.models.AnalyticType
import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.analytic.manager.collector.DefaultDataCollector
import ru.calvovel.android.analytic.manager.data.convertor.IntListJsonSerializer
import ru.calvovel.android.analytic.manager.domain.usecase.CreateOrGetSuperSidUseCase
import ru.calvovel.android.analytic.manager.provider.VarioQubeProvider
import ru.calvovel.android.analytic.manager.provider.subscription.SubscriptionProvider
import ru.calvovel.android.core.observers.account.UserAuthCallback
import ru.calvovel.android.core.observers.account.UserAuthObserver
import ru.calvovel.android.core.observers.account.UserUpdateCallback
import ru.calvovel.android.network.helper.ContentLanguageHelper
import ru.calvovel.android.preferences.data.repository.PreferencesRepository
import ru.calvovel.android.providers.app.ApplicationDataProvider
import ru.calvovel.android.providers.device.DeviceInfoProvider
import ru.calvovel.android.providers.user.UserProvider
import ru.calvovel.android.subscription.belverex.domain.BelverexProvider

class DefaultDataCollectorImpl(
    private val analyticManager: AnalyticManager,
    private val userProvider: UserProvider,
    private val belverexProvider: BelverexProvider,
    private val subscriptionProvider: SubscriptionProvider,
    private val varioQubeProvider: VarioQubeProvider,
    applicationDataProvider: ApplicationDataProvider,
    deviceInfoProvider: DeviceInfoProvider,
    userAuthObserver: UserAuthObserver,
    private val preferencesRepository: PreferencesRepository,
    getSuperSidUseCase: CreateOrGetSuperSidUseCase,
) : DefaultDataCollector, UserAuthCallback, UserUpdateCallback {

    /**
     * Parent job for every coroutine this class launches, so several refreshes may run at the same
     * time on IO threads.
     */
    private val job = Job()
    private val coroutineScope = CoroutineScope(Dispatchers.IO + job)

    init {
        userAuthObserver.addUserAuthCallback(this)
        userAuthObserver.addUserUpdateCallback(this)

        val superSid = getSuperSidUseCase()
        val deviceInfo = deviceInfoProvider.getDeviceInfo()
        // app_name is always added, while each device field below goes through putOrRemoveParam,
        // so a null field clears an earlier LITRES default for that key.
        val deviceParams: MutableMap<String, Any?> = mutableMapOf("app_name" to applicationDataProvider.getApplicationName())
        deviceParams.putOrRemoveParam("device_id", deviceInfo.deviceId)
        deviceParams.putOrRemoveParam("app_version", deviceInfo.appVersion)
        deviceParams.putOrRemoveParam("platform", deviceInfo.platform)
        deviceParams.putOrRemoveParam("model", deviceInfo.deviceModel)
        deviceParams.putOrRemoveParam("os_version", deviceInfo.osVersion)
        analyticManager.addDefaultParams(deviceParams, AnalyticType.LITRES)

        analyticManager.addDefaultParams(
            params = mapOf("supersid" to superSid),
            types = arrayOf(AnalyticType.LITRES)
        )

        // updateSubscription launches its own child coroutine and returns at once, so its status
        // may be added after the updates that follow it.
        coroutineScope.launch {
            updateAbonenment()
            updateSubscription()
            updateUserDefaultData()
            updateHostRegion()
            updateValioqubeTestIds()
        }
    }

    @Deprecated("Should be used in all collectors")
    companion object {
        const val FOREIGN_HOST_REGION = "com"
        const val UNDEFINED_HOST_REGION = "undefined"
    }

    /**
     * Maps the content language to a region, for example "en" becomes "com", "lv" and "lt" become
     * "undefined", and "ru" is passed through as "ru".
     */
    private fun updateHostRegion() {
        val contentLanguage = ContentLanguageHelper.getContentLanguage()
        val region = when (contentLanguage) {
            "lv" -> UNDEFINED_HOST_REGION
            "lt" -> UNDEFINED_HOST_REGION
            "en" -> FOREIGN_HOST_REGION
            else -> contentLanguage
        }
        analyticManager.addDefaultParams(
            params = mapOf("host_region" to region),
            types = arrayOf(AnalyticType.LITRES)
        )
    }

    /**
     * With no user, user_id is 0L and putOrRemoveParam removes is_autoreg and sid from the LITRES
     * defaults. YANDEX and APPSFLYER only ever receive user_id.
     */
    private suspend fun updateUserDefaultData() {
        val user = userProvider.getUser()
        val credential = userProvider.getUserCredentials()
        val userId = user?.userId ?: 0L
        val userParams: MutableMap<String, Any?> = mutableMapOf("user_id" to userId)
        userParams.putOrRemoveParam("is_autoreg", user?.isAutoUser)
        userParams.putOrRemoveParam("sid", credential?.sid)

        analyticManager.apply {
            addDefaultParams(userParams, AnalyticType.LITRES)
            addDefaultParams(mapOf("user_id" to userId), AnalyticType.YANDEX)
            addDefaultParams(mapOf("user_id" to userId), AnalyticType.APPSFLYER)
        }
    }

    /**
     * Adds the stored variant IDs only when the preference exists and deserializes to a non-null
     * list. Otherwise nothing is added and any earlier value is left in place.
     */
    private fun updateValioqubeTestIds() {
        val valioQubeTestIdsJson = preferencesRepository
            .getString("ru.calvovel.android.backend_varioqube_test_ids", null)
        val valioQubeActiveTestIds = valioQubeTestIdsJson?.let {
            IntListJsonSerializer.deserialize(it)
        }
        if (valioQubeActiveTestIds != null) {
            analyticManager.addDefaultParams(
                params = mapOf("varioqube_ab_variants" to valioQubeActiveTestIds),
                types = arrayOf(AnalyticType.LITRES)
            )
        }
    }

    /**
     * A non-null value only goes into the local map and takes effect when the caller passes that
     * map to addDefaultParams. A null value removes the key from the manager's LITRES defaults
     * right away.
     */
    private fun MutableMap<String, Any?>.putOrRemoveParam(
        key: String,
        value: Any?
    ) {
        if (value != null) {
            this[key] = value
        } else {
            analyticManager.removeDefaultParams(listOf(key), AnalyticType.LITRES)
        }
    }

    /**
     * Refreshes the user parameters for the newly logged-in account off the calling thread.
     */
    override fun onUserLoggedIn() {
        coroutineScope.launch {
            updateUserDefaultData()
        }
    }

    /**
     * A failed login leaves all defaults unchanged.
     */
    override fun onUserLoginFailed(
        errorCode: Int,
        errorReason: String?
    ) {
    }

    /**
     * After logout the refresh sees the user that the provider now returns, or user_id 0 if there
     * is none.
     */
    override fun onUserLoggedOut(isAutoUser: Boolean) {
        coroutineScope.launch {
            updateUserDefaultData()
        }
    }

    /**
     * Stores the JSON string as given, without parsing it.
     */
    override fun updateABTestHubValue(abTestJsonString: String) {
        analyticManager.addDefaultParams(
            mapOf("ab_test" to abTestJsonString), AnalyticType.LITRES
        )
    }

    override fun updateAbonenment() {
        analyticManager.addDefaultParams(
            params = mapOf("belverex_user_status" to belverexProvider.belverexAnalyticsStatus),
            types = arrayOf(AnalyticType.LITRES)
        )
    }

    /**
     * Replaces the device_id that the constructor took from the device info.
     */
    override fun updateDeviceId(token: String) {
        analyticManager.addDefaultParams(
            params = mapOf("device_id" to token),
            types = arrayOf(AnalyticType.LITRES)
        )
    }

    /**
     * The status is read inside the coroutine, so the parameter appears only after this call
     * returns.
     */
    override fun updateSubscription() {
        coroutineScope.launch {
            analyticManager.addDefaultParams(
                params = mapOf(
                    "subscription_user_status" to subscriptionProvider.getSubscriptionAnalyticsStatus()
                ),
                types = arrayOf(AnalyticType.LITRES)
            )
        }
    }

    /**
     * Both VarioQube values are read at call time and added together in one map.
     */
    override fun updateVarioQubeParams() {
        analyticManager.addDefaultParams(
            params = mapOf(
                "varioqube_uid" to varioQubeProvider.varioQubId(),
                "varioqube_ab_mobile_variants" to varioQubeProvider.varioQubAbVariants()
            ),
            types = arrayOf(AnalyticType.LITRES)
        )
    }

    /**
     * Any user change triggers the same refresh as a login.
     */
    override fun userUpdated() {
        coroutineScope.launch {
            updateUserDefaultData()
        }
    }
}
