/*
 * Keeps a LitresSubscription in key-value preferences and refreshes it from offers. Both read
 * paths, the cached one from the offer manager and the loading one from the offers use case, map
 * the matching offer with toLitresSubscription. They then write it through the companion's save
 * function, so they replace or clear the stored copy. The companion's getter rebuilds the object
 * from those keys, and the loading path falls back to it when offers fail to load. The instance
 * registers itself with the account manager on creation, so a logout clears the stored
 * subscription.
 */
package ru.calvovel.android.subscription.litres.data.repository

import ru.calvovel.android.account.managers.AccountManager
import ru.calvovel.android.core.di.CoreDependencyStorage
import ru.calvovel.android.core.di.account.AccountProvider
import ru.calvovel.android.core.di.account.UserAuthDelegate
import ru.calvovel.android.core.models.Campaign
import ru.calvovel.android.core.models.User
import ru.calvovel.android.core.models.subscription.LitresSubscription
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.currency.LTCurrencyManager
import ru.calvovel.android.managers.LTOffersManager
import ru.calvovel.android.offers.domain.usecase.GetAllOffersUseCase
import ru.calvovel.android.subscription.litres.domain.repository.LitresSubscriptionRepository

@Deprecated("Используй LitresSubscriptionFoundationRepository")
class LitresSubscriptionCatalitRepository(
    private val accountProvider: AccountProvider,
    private val currencyManager: LTCurrencyManager,
    private val offerManager: LTOffersManager,
    private val preferences: LTPreferences,
    private val getAllOffersUseCase: GetAllOffersUseCase
) : LitresSubscriptionRepository<LitresSubscription>, UserAuthDelegate {

    /**
     * Registering in init means each constructed instance gets the account callbacks below,
     * including userDidLogout, which clears the stored subscription.
     */
    init {
        AccountManager.getInstance().addDelegate(this)
    }

    /**
     * The offer for the LitresSubscription campaign is mapped and saved first, then the value is
     * read back from preferences rather than returned directly. When no offer exists, saving null
     * removes the offer id key and the read returns null.
     */
    override suspend fun getCachedLitresSubscription(): LitresSubscription? {
        return offerManager.getOfferByCampaign(Campaign.LitresSubscription)?.toLitresSubscription().also {
            saveLitresSubscriptionToPreferences(preferences, it)
        }.run {
            getLitresSubscriptionFromPreferences(preferences)
        }
    }

    /**
     * Loads only when the current user has an operator subscription from partner "litres" whose
     * status the core dependency accepts as valid. With no user or no such entry it returns null
     * without touching preferences.
     */
    override suspend fun loadLitresSubscription(): LitresSubscription? {
        accountProvider.user?.operatorSubscriptions
            ?.firstOrNull {
                it.subscriptionPartner == "litres" &&
                    CoreDependencyStorage.coreDependency.isSubscriptionValid(it.status)
            }
            ?: run {
                return null
            }

        // Offers are requested in the currency manager's current currency code. A Left result
        // falls back to whatever was stored last, while a Right result becomes the new stored
        // value.
        return when (val offers = getAllOffersUseCase(currencyManager.currency.currencyCode)) {
            is Either.Left -> {
                getLitresSubscriptionFromPreferences(preferences)
            }
            is Either.Right -> {
                // If no offer carries the LitresSubscription campaign id this is null, and saving
                // it clears the stored subscription, so the method returns null.
                val litresSubscriptionOffer =
                    offers.value.firstOrNull { offer -> offer.campaign == Campaign.LitresSubscription.id }
                        ?.toLitresSubscription()
                saveLitresSubscriptionToPreferences(preferences, litresSubscriptionOffer)
                litresSubscriptionOffer
            }
        }
    }

    override fun userDidLogin() { /* no-op */ }

    /**
     * Logout passes null to the save function, removing the stored subscription keys regardless of
     * which user logs in next.
     */
    override fun userDidLogout(logoutUser: User, loginUser: User?) {
        saveLitresSubscriptionToPreferences(preferences, null)
    }

    override fun didFailToLogin(login: String, errorCode: Int, reason: String) { /* no-op */ }

    companion object {

        /**
         * Keys under which each LitresSubscription field is stored; the offer id key also serves
         * as the presence marker read by the getter.
         */
        private const val LITRES_SUBSCRIPTION_OFFER_ID = "ru.calvovel.android.subscription.offer_id"
        private const val LITRES_SUBSCRIPTION_TYPE = "ru.calvovel.android.subscription.subscription_type"
        private const val LITRES_SUBSCRIPTION_CLASS_ID = "ru.calvovel.android.subscription.class_id"
        private const val LITRES_SUBSCRIPTION_MONTH = "ru.calvovel.android.subscription.month"
        private const val LITRES_SUBSCRIPTION_EXPIRE_MILLIS = "ru.calvovel.android.subscription.expire_millis"
        private const val LITRES_SUBSCRIPTION_VALID_TILL = "ru.calvovel.android.subscription.real_valid_till"
        private const val LITRES_SUBSCRIPTION_GRACE_PERIOD = "ru.calvovel.android.subscription.grace_period"
        private const val LITRES_SUBSCRIPTION_IS_PROLONG_ENABLED = "ru.calvovel.android.subscription.is_prolong_enabled"
        private const val LITRES_SUBSCRIPTION_REBILL = "ru.calvovel.android.subscription.rebill"
        private const val LITRES_SUBSCRIPTION_ADDED_DATE = "ru.calvovel.android.subscription.added_date"
        private const val LITRES_SUBSCRIPTION_IS_TRIAL = "ru.calvovel.android.subscription.is_trial"
        private const val LITRES_SUBSCRIPTION_CLASS_AFTER_TRIAL = "ru.calvovel.android.subscription.class_after_trial"

        fun getLitresSubscriptionFromPreferences(preferences: LTPreferences): LitresSubscription? {
            // Presence is decided by the offer id key alone. Any other key that is missing falls
            // back to the default given here: -1 for class id and month, 0 for expiry and added,
            // an empty string for text fields, and false for flags.
            return if (preferences.containsKey(LITRES_SUBSCRIPTION_OFFER_ID)) {
                LitresSubscription(
                    offerId = preferences.getLong(LITRES_SUBSCRIPTION_OFFER_ID, -1),
                    subscriptionType = preferences.getString(LITRES_SUBSCRIPTION_TYPE, "") ?: "",
                    classId = preferences.getInt(LITRES_SUBSCRIPTION_CLASS_ID, -1),
                    month = preferences.getInt(LITRES_SUBSCRIPTION_MONTH, -1),
                    expireMillis = preferences.getLong(LITRES_SUBSCRIPTION_EXPIRE_MILLIS, 0),
                    realValidTill = preferences.getString(LITRES_SUBSCRIPTION_VALID_TILL, "") ?: "",
                    gracePeriod = preferences.getString(LITRES_SUBSCRIPTION_GRACE_PERIOD, "") ?: "",
                    isProlongActive = preferences.getBoolean(LITRES_SUBSCRIPTION_IS_PROLONG_ENABLED, false),
                    rebill = preferences.getString(LITRES_SUBSCRIPTION_REBILL, "") ?: "",
                    added = preferences.getLong(LITRES_SUBSCRIPTION_ADDED_DATE, 0),
                    isTrial = preferences.getBoolean(LITRES_SUBSCRIPTION_IS_TRIAL, false),
                    classAfterTrial = preferences.getInt(LITRES_SUBSCRIPTION_CLASS_AFTER_TRIAL, -1)
                )
            } else {
                null
            }
        }

        /**
         * A null subscription removes the keys below, starting with the offer id key that the
         * getter checks. Otherwise each field is written under its key, with classAfterTrial
         * written only when it is non-null.
         */
        fun saveLitresSubscriptionToPreferences(preferences: LTPreferences, subscription: LitresSubscription?) {
            if (subscription == null) {
                preferences.remove(LITRES_SUBSCRIPTION_OFFER_ID)
                preferences.remove(LITRES_SUBSCRIPTION_TYPE)
                preferences.remove(LITRES_SUBSCRIPTION_CLASS_ID)
                preferences.remove(LITRES_SUBSCRIPTION_MONTH)
                preferences.remove(LITRES_SUBSCRIPTION_EXPIRE_MILLIS)
                preferences.remove(LITRES_SUBSCRIPTION_VALID_TILL)
                preferences.remove(LITRES_SUBSCRIPTION_GRACE_PERIOD)
                preferences.remove(LITRES_SUBSCRIPTION_IS_PROLONG_ENABLED)
                preferences.remove(LITRES_SUBSCRIPTION_REBILL)
                preferences.remove(LITRES_SUBSCRIPTION_ADDED_DATE)
                preferences.remove(LITRES_SUBSCRIPTION_CLASS_AFTER_TRIAL)
            } else {
                preferences.putLong(LITRES_SUBSCRIPTION_OFFER_ID, subscription.offerId)
                preferences.putString(LITRES_SUBSCRIPTION_TYPE, subscription.subscriptionType)
                preferences.putInt(LITRES_SUBSCRIPTION_CLASS_ID, subscription.classId)
                preferences.putInt(LITRES_SUBSCRIPTION_MONTH, subscription.month)
                preferences.putLong(LITRES_SUBSCRIPTION_EXPIRE_MILLIS, subscription.expireMillis)
                preferences.putString(LITRES_SUBSCRIPTION_VALID_TILL, subscription.realValidTill)
                preferences.putString(LITRES_SUBSCRIPTION_GRACE_PERIOD, subscription.gracePeriod)
                preferences.putBoolean(LITRES_SUBSCRIPTION_IS_PROLONG_ENABLED, subscription.isProlongActive)
                preferences.putString(LITRES_SUBSCRIPTION_REBILL, subscription.rebill)
                preferences.putLong(LITRES_SUBSCRIPTION_ADDED_DATE, subscription.added)
                subscription.classAfterTrial?.let {
                    preferences.putInt(LITRES_SUBSCRIPTION_CLASS_AFTER_TRIAL, it)
                }
            }
        }
    }
}
