/*
 * Keeps the default analytic parameters in AnalyticManager up to date, mostly for the LITRES type,
 * using device, app, user, subscription and stored preference data. The constructor registers the
 * instance for auth and user-update callbacks. It then pushes device params, the stored super sid,
 * subscription and user status, a region derived from the content language, and stored A/B
 * variants. Later callbacks and the update methods overwrite single keys. Coroutine work runs on
 * Dispatchers.IO in a scope owned by the instance, and user param updates are chained so each
 * waits for the one before it.
 */
package ru.calvovel.android.analytic.manager.collector

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.calvovel.android.analytic.base.models.AnalyticType
import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.analytic.manager.data.convertor.IntListJsonSerializer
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

class DefaultDataCollectorImpl (
    private val analyticManager: AnalyticManager,
    private val userProvider: UserProvider,
    private val belverexProvider: BelverexProvider,
    private val subscriptionProvider: SubscriptionProvider,
    private val varioQubeProvider: VarioQubeProvider,
    applicationDataProvider: ApplicationDataProvider,
    deviceInfoProvider: DeviceInfoProvider,
    userAuthObserver: UserAuthObserver,
    private val preferencesRepository: PreferencesRepository,
) : DefaultDataCollector, UserAuthCallback, UserUpdateCallback {

    /**
     * Parent job of every coroutine launched through coroutineScope.
     */
    private val job: CompletableJob = Job()
    private val coroutineScope = CoroutineScope(Dispatchers.IO + job)

    /**
     * Last launched user-params coroutine; each new one joins it first, so LITRES user params are
     * written in the order of the calls.
     */
    private var userParamsJob: Job? = null

    companion object {
        @Deprecated("")
        private const val FOREIGN_HOST_REGION = "com"
        @Deprecated("")
        private const val UNDEFINED_HOST_REGION = "undefined"
    }

    init {
        userAuthObserver.addUserAuthCallback(this)
        userAuthObserver.addUserUpdateCallback(this)

        // A missing stored value becomes an empty string, so the supersid key is still sent.
        val superSid = preferencesRepository.getString("SUPER_SID_UUID", null) ?: ""

        val deviceInfo = deviceInfoProvider.getDeviceInfo()
        val defaultParams =
            mutableMapOf<String, Any>(
                "app_name" to applicationDataProvider.getApplicationName()
            )

        // A null device field removes that key from the manager's LITRES defaults right away,
        // while the present fields reach the manager only at the addDefaultParams call below.
        defaultParams.putDefaultParam("device_id", deviceInfo.deviceId)
        defaultParams.putDefaultParam("app_version", deviceInfo.appVersion)
        defaultParams.putDefaultParam("platform", deviceInfo.platform)
        defaultParams.putDefaultParam("model", deviceInfo.deviceModel)
        defaultParams.putDefaultParam("os_version", deviceInfo.osVersion)

        analyticManager.addDefaultParams(defaultParams, AnalyticType.LITRES)

        analyticManager.addDefaultParams(mapOf(("supersid" to superSid)), AnalyticType.LITRES)

        // Run once here so these defaults exist before any callback arrives; subscription status
        // and the LITRES user params are written later, inside coroutines.
        updateAbonenment()
        updateSubscription()
        updateUserParams()

        var hostRegion = ContentLanguageHelper.getContentLanguage()
        // For example, "en" becomes "com", "lv" or "lt" becomes "undefined", and any other code
        // such as "ru" passes through unchanged.
        hostRegion = when (hostRegion) {
            "en" -> FOREIGN_HOST_REGION
            "lv", "lt" -> UNDEFINED_HOST_REGION
            else -> hostRegion
        }
        analyticManager.addDefaultParams(mapOf("host_region" to hostRegion), AnalyticType.LITRES)

        // When nothing is stored, no varioqube_ab_variants key is added.
        val mobileVarioQubAbTestJson = preferencesRepository.getString("ru.calvovel.android.backend_varioqube_test_ids", null)
        val mobileVarioQubAbVariants = mobileVarioQubAbTestJson?.let { IntListJsonSerializer.deserialize(it) }
        mobileVarioQubAbVariants?.let {
            analyticManager.addDefaultParams(mapOf("varioqube_ab_variants" to it), AnalyticType.LITRES)
        }
    }

    // A missing value removes the key from the LITRES default params instead of putting it
    private fun MutableMap<String, Any>.putDefaultParam(key: String, value: Any?) {
        if (value == null) {
            analyticManager.removeDefaultParams(listOf(key), AnalyticType.LITRES)
        } else {
            // Stored only in the receiver map; it reaches the manager when the caller passes that
            // map to addDefaultParams.
            this[key] = value
        }
    }

    private fun updateUserParams() {
        val user = userProvider.getUser()
        // With no user, user_id is sent as 0.
        val userId = user?.userId ?: 0L

        val userParams = mutableMapOf<String, Any>("user_id" to userId)

        // The sid is kept with the login data now, which is read in a coroutine.
        val previousJob = userParamsJob
        // user_id is captured now, but is_autoreg and sid are added after the previous job
        // finishes; each call builds a fresh map, so coroutines never share one.
        userParamsJob = coroutineScope.launch {
            previousJob?.join()
            userParams.putDefaultParam("is_autoreg", user?.isAutoUser)
            // A null user or null credentials removes sid from the LITRES defaults instead of
            // sending an empty value.
            userParams.putDefaultParam("sid", userProvider.getUserCredentials()?.sid)

            analyticManager.addDefaultParams(userParams, AnalyticType.LITRES)
        }
        // YANDEX gets user_id at once, usually before the LITRES update in the coroutine above has
        // run.
        analyticManager.addDefaultParams(mapOf("user_id" to userId), AnalyticType.YANDEX)
    }

    override fun userUpdated() {
        updateUserParams()
    }

    override fun onUserLoggedIn() {
        updateUserParams()
    }

    /**
     * The isAutoUser argument is not used; the auto-user flag is read again from userProvider.
     */
    override fun onUserLoggedOut(isAutoUser: Boolean) {
        updateUserParams()
    }

    /**
     * A failed login leaves all default params unchanged.
     */
    override fun onUserLoginFailed(errorCode: Int, errorReason: String?) {}

    override fun updateABTestHubValue(abTestJsonString: String) {
        analyticManager.addDefaultParams(mapOf("ab_test" to abTestJsonString), AnalyticType.LITRES)
    }

    override fun updateAbonenment() {
        analyticManager.addDefaultParams(mapOf("belverex_user_status" to belverexProvider.belverexAnalyticsStatus), AnalyticType.LITRES)
    }

    /**
     * Replaces the device_id put in init with the given token.
     */
    override fun updateDeviceId(token: String) {
        analyticManager.addDefaultParams(mapOf("device_id" to token) , AnalyticType.LITRES)
    }

    override fun updateSubscription() {
        // Not chained like the user params, so overlapping calls can finish in either order and
        // the last one to finish wins.
        coroutineScope.launch {
            analyticManager.addDefaultParams(mapOf(("subscription_user_status" to subscriptionProvider.getSubscriptionAnalyticsStatus())), AnalyticType.LITRES)
        }
    }

    override fun updateVarioQubeParams() {
        // Both values are read from the provider at call time and go only to LITRES.
        analyticManager.addDefaultParams(
            mapOf(
                "varioqube_uid" to varioQubeProvider.varioQubId(),
                "varioqube_ab_mobile_variants" to varioQubeProvider.varioQubAbVariants(),
            ), AnalyticType.LITRES
        )
    }

}
