package ru.calvovel.android.managers.adult_content

import ru.calvovel.android.account.managers.AccountManager
import ru.calvovel.android.commons.di.CommonDependencyStorage
import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.core.di.managers.BookListManager
import ru.calvovel.android.core.helpers.DelegatesHolder
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.managers.helpers.NetworkChecker
import ru.calvovel.android.network.catalit.LTCatalitClient
import ru.calvovel.android.network.manager.LTRemoteConfigManager

/**
 * Keeps the adult content setting in preferences, syncs it with the backend and notifies delegates
 * of changes.
 */
class AdultContentManager(
    private val client: LTCatalitClient,
    private val networkChecker: NetworkChecker,
    accountManager: AccountManager,
    internal val bookListManager: BookListManager,
    var appAnalytics: AppAnalytics
) : AccountManager.Delegate {

    internal val delegates: DelegatesHolder<Delegate> = DelegatesHolder<Delegate>()

    /**
     * Reset on login and logout; the dialog listener clears it after the dialog is shown.
     */
    internal var checkInProgress: Boolean = false

    /**
     * Registers for account events so the setting is re-synced on every login.
     */
    init {
        accountManager.addDelegate(this)
    }

    /**
     * Listener of adult content manager
     */
    interface Delegate {
        /**
         * Call when value of safe mode changed
         *
         * @param needRefresh if "true", book lists should be loaded again, otherwise "false"
         */
        fun onAdultContentSettingChanged(needRefresh: Boolean)
    }

    /**
     * Interface for creating dialog instance if needed
     */
    interface DialogDelegate {
        /**
         * Show dialog with adult content
         */
        fun showAdultContentDialog()
    }

    override fun didFailToLogin(login: String?, password: String?, errorCode: Int, reason: String?) {
        // not used
    }

    override fun userDidLogin() {
        checkInProgress = false
        // Nothing saved locally yet, so the backend value is fetched instead.
        if (adultContentSettingsValue == NO_VALUE) {
            checkAdultContentFilter()
        } else {
            if (isAdultContentEnabled()) {
                //reset saved value to account one
                adultContentSettingsValue = NO_VALUE
                // Clearing first makes the change below write the value and recompute the refresh
                // flag as if nothing had been saved.
                enableAdultContent()
            } else {
                disbleAdultContent()
            }
        }
    }

    override fun userDidLogout() {
        checkInProgress = false
    }

    /**
     * Add Delegate listener for adult content manager
     *
     * @param delegate - listener
     */
    fun addDelegate(delegate: Delegate) {
        delegates.add(delegate)
    }

    /**
     * Remove Delegate listener for adult content manager
     *
     * @param delegate - listener
     */
    fun removeDelegate(delegate: Delegate) {
        delegates.remove(delegate)
    }

    /**
     * Save and set value of adult content setting
     *
     * @param adultContentValue value for adult content
     */
    fun changeAdultContentValue(adultContentValue: Int) {
        // Same value as stored: no write, no request and no notification.
        if (adultContentSettingsValue == adultContentValue) {
            return
        }
        // Refresh is needed when turning content off from an unset state, or when switching
        // between two set values. Example: NO_VALUE to ADULT_CONTENT_ON gives false;
        // ADULT_CONTENT_ON to ADULT_CONTENT_OFF gives true.
        val needRefresh = (adultContentSettingsValue == NO_VALUE
                && adultContentValue == ADULT_CONTENT_OFF
                || adultContentSettingsValue != NO_VALUE
                && adultContentSettingsValue != adultContentValue)

        // The local value is saved before the request and stays saved even when there is no
        // connection.
        adultContentSettingsValue = adultContentValue
        if (networkChecker.hasConnection()) {
            client.requestWriteAdultContentSetting(
                adultContentValue,
                WriteAdultContentSuccessCallback(needRefresh, this),
                WriteAdultContentErrorCallback(this)
            )
        } else {
            CommonDependencyStorage.getCommonDependencyProvider().provideExtendedUi().showNetworkErrorSnackbar()
        }
    }

    /**
     * Verify that adult content is enabled
     *
     * @return true if enabled, otherwise false
     */
    fun isAdultContentEnabled(): Boolean {
        return this.adultContentSettingsValue == ADULT_CONTENT_ON
    }

    /**
     * Check adult content filter settings on the backend
     */
    fun checkAdultContentFilter() {
        // Without a connection the check is skipped silently.
        if (networkChecker.hasConnection()) {
            client.requestAdultContentSetting(CheckAdultContentCallback(this), CheckAdultContentError)
        }
    }

    /**
     * Disable adult content
     */
    fun disbleAdultContent() {
        // The analytics action names are the reverse of the value set here.
        changeAdultContentValue(ADULT_CONTENT_OFF)
        appAnalytics.trackEventAsync("Safe mode", "enable adult content", "dialog")
    }

    /**
     * Enable adult content
     */
    fun enableAdultContent(label: String = "dialog") {
        // The analytics action names are the reverse of the value set here.
        changeAdultContentValue(ADULT_CONTENT_ON)
        appAnalytics.trackEventAsync("Safe mode", "disable adult content", label)
    }

    /**
     * Verify that genre is forbidden, which means should be hidden
     *
     * @param genreId genre id
     * @return true if forbidden otherwise false
     */
    fun isForbbidenGenre(genreId: Long): Boolean {
        // Read from remote config on every call; a missing list means no genre is forbidden.
        val forbiddenIds: List<Long>? = LTRemoteConfigManager.getInstance().getObjectArray(Long::class.java, "forbidden_genre_ids")
        return forbiddenIds?.contains(genreId)?:false
    }

    /**
     * Locally stored adult content setting, NO_VALUE if not set yet
     */
    var adultContentSettingsValue: Int
        get() = LTPreferences.getInstance().getInt(PREF_ADULT_CONTENT_FILTER_TYPE, NO_VALUE)
        private set(adultContentValue) {
            LTPreferences.getInstance().putInt(PREF_ADULT_CONTENT_FILTER_TYPE, adultContentValue)
        }

    companion object {
        /* adult content settings */
        const val PREF_ADULT_CONTENT_FILTER_TYPE = "ru.calvovel.android.adultContentFilter"
        /**
         * Stored values: -1 unset, 0 content on, 1 content off. On is 0, not 1.
         */
        const val NO_VALUE = -1
        const val ADULT_CONTENT_OFF = 1
        const val ADULT_CONTENT_ON = 0
    }
}
