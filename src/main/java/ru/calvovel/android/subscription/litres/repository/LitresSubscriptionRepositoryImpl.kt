/*
 * Keeps a LitresSubscription in sync between offer sources and a flat set of preference keys, and
 * gives callers prolongation changes and the trial flag. Offers from the offer manager or the
 * network are converted with toLitresSubscription, written field by field through
 * saveLitresSubscriptionToPreferences, and read back with getLitresSubscriptionFromPreferences, so
 * the preferences serve as the shared cache. Saving a null subscription clears that cache, and
 * this also happens on logout because each instance registers itself as an account delegate when
 * it is built.
 */
package ru.calvovel.android.subscription.litres.repository

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.suspendCancellableCoroutine

import ru.calvovel.android.account.domain.UserFoundationRepository
import ru.calvovel.android.account.managers.AccountManager
import ru.calvovel.android.core.di.CoreDependencyStorage
import ru.calvovel.android.core.di.account.AccountProvider
import ru.calvovel.android.core.di.account.UserAuthDelegate
import ru.calvovel.android.core.models.Campaign
import ru.calvovel.android.core.models.User
import ru.calvovel.android.core.models.subscription.LitresSubscription
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.core.utils.parseDateToSec
import ru.calvovel.android.currency.LTCurrencyManager
import ru.calvovel.android.managers.LTOffersManager
import ru.calvovel.android.network.catalit.LTCatalitClient
import ru.calvovel.android.offers.domain.model.Offer
import ru.calvovel.android.offers.domain.usecase.GetAllOffersUseCase

/**
 * Implementation of LitresSubscriptionRepository interface.
 *
 */
class LitresSubscriptionRepositoryImpl(
    private val accountProvider: AccountProvider,
    private val catalitClient: LTCatalitClient,
    private val userFoundationRepository: UserFoundationRepository,
    private val currencyManager: LTCurrencyManager,
    private val offerManager: LTOffersManager,
    private val preferences: LTPreferences,
    private val getAllOffersUseCase: GetAllOffersUseCase
) : LitresSubscriptionRepository, UserAuthDelegate {

    /**
     * Keys for the cached subscription fields; PREF_OFFER_ID also marks whether a subscription is
     * cached at all.
     */
    private object Preferences {
        const val PREF_OFFER_ID = "ru.calvovel.android.subscription.offer_id"
        const val PREF_SUBSCRIPTION_TYPE = "ru.calvovel.android.subscription.subscription_type"
        const val PREF_CLASS_ID = "ru.calvovel.android.subscription.class_id"
        const val PREF_MONTH = "ru.calvovel.android.subscription.month"
        const val PREF_EXPIRE_MILLIS = "ru.calvovel.android.subscription.expire_millis"
        const val PREF_IS_PROLONG_ENABLED = "ru.calvovel.android.subscription.is_prolong_enabled"
        const val PREF_REBILL = "ru.calvovel.android.subscription.rebill"
        const val PREF_ADDED = "ru.calvovel.android.subscription.added_date"
        const val PREF_IS_TRIAL = "ru.calvovel.android.subscription.is_trial"
        const val PREF_CLASS_AFTER_TRIAL = "ru.calvovel.android.subscription.class_after_trial"
        const val PREF_REAL_VALID_TILL = "ru.calvovel.android.subscription.real_valid_till"
        const val PREF_GRACE_PERIOD = "ru.calvovel.android.subscription.grace_period"
    }

    /**
     * Registering in the constructor is what lets userDidLogout clear the cache for this instance.
     */
    init {
        AccountManager.getInstance().addDelegate(this)
    }

    /**
     * Turns the callback-based client call into a suspend function: the coroutine waits until one
     * of the two handlers resumes it, so the returned Int is one of four codes picked from the
     * activate flag and whether the request succeeded.
     */
    override suspend fun changeProlongation(activate: Boolean, offerId: Long): Int {
        return suspendCancellableCoroutine { continuation ->
            catalitClient.requestChangeSubscriptionProlongation(
                offerId,
                activate,
                ProlongationSuccessHandler(activate, continuation),
                ProlongationErrorHandler(activate, continuation)
            )
        }
    }

    /**
     * Writes the offer manager's current subscription offer into the cache before reading the
     * cache back, so when no offer is found the stored fields are removed and null comes back.
     */
    override suspend fun getCachedLitresSubscription(): LitresSubscription? {
        val offer = offerManager.getOfferByCampaign(Campaign.LitresSubscription)

        saveLitresSubscriptionToPreferences(preferences, offer?.toLitresSubscription())

        return getLitresSubscriptionFromPreferences(preferences)
    }

    override suspend fun loadLitresSubscription(): LitresSubscription? {
        // Returns null without touching the network or the cache unless a user exists, has
        // operator subscriptions, and one of them has partner "litres" with a status that
        // isSubscriptionValid accepts; the matched subscription is used only as this check.
        val subscription = when (val user = accountProvider.getUser()) {
            null -> return null
            else -> when (val operatorSubs = user.operatorSubscriptions) {
                null -> return null
                else -> operatorSubs.firstOrNull { subscription ->
                    subscription.subscriptionPartner == "litres" &&
                            CoreDependencyStorage.coreDependency.isSubscriptionValid(
                                subscription.status
                            )
                }
            }
        } ?: return null

        // Offers are requested in the current currency; a failed request falls back to whatever
        // the cache holds rather than clearing it.
        return when (val result = getAllOffersUseCase(currencyManager.currency.currencyCode)) {
            is Either.Left -> {
                // В случае ошибки берем данные из кэша
                getLitresSubscriptionFromPreferences(preferences)
            }

            is Either.Right -> {
                // Takes the first offer whose campaign matches; a null list or no match saves
                // null, which clears the cache, and returns null.
                val litresSubs = (result.value?.firstOrNull { offer ->
                    offer.campaign == Campaign.LitresSubscription.id
                }?.toLitresSubscription().also { litresSubs ->
                    saveLitresSubscriptionToPreferences(preferences, litresSubs)
                })
                litresSubs
            }
        }
    }

    override fun userDidLogin() {}
    override fun didFailToLogin(login: String, errorCode: Int, reason: String) {}
    /**
     * Logout drops all cached subscription fields so they are not shown for the next account.
     */
    override fun userDidLogout(logoutUser: User, loginUser: User?) {
        saveLitresSubscriptionToPreferences(preferences, null)
    }

    /**
     * Maps the detailed-user lookup into the subscription result type: a failure becomes
     * LitresSubscriptionNetworkFailure with a fixed code, and a success carries the user's
     * subscription trialOff flag.
     */
    override suspend fun userHadTrialSubscription(): LitresSubscriptionNetworkResult<Boolean> {
        val user = userFoundationRepository.getDetailedUser()
        return when (user) {
            is Either.Left -> LitresSubscriptionNetworkFailure(200002)
            is Either.Right -> LitresSubscriptionNetworkSuccess(user.value.subscription.trialOff)
        }
    }

    companion object {

        fun getLitresSubscriptionFromPreferences(
            preferences: LTPreferences
        ): LitresSubscription? {
            // Without the offer id key nothing counts as cached; once that key exists, any other
            // missing field falls back to -1, an empty string, 0 or false.
            if (!preferences.containsKey(Preferences.PREF_OFFER_ID)) return null

            return LitresSubscription(
                preferences.getLong(Preferences.PREF_OFFER_ID, -1),
                preferences.getString(Preferences.PREF_SUBSCRIPTION_TYPE, "") ?: "",
                preferences.getInt(Preferences.PREF_CLASS_ID, -1),
                preferences.getInt(Preferences.PREF_MONTH, -1),
                preferences.getLong(Preferences.PREF_EXPIRE_MILLIS, 0L),
                preferences.getString(Preferences.PREF_REAL_VALID_TILL, "") ?: "",
                preferences.getString(Preferences.PREF_GRACE_PERIOD, "") ?: "",
                preferences.getBoolean(Preferences.PREF_IS_PROLONG_ENABLED, false),
                preferences.getString(Preferences.PREF_REBILL, "") ?: "",
                preferences.getLong(Preferences.PREF_ADDED, 0L),
                preferences.getBoolean(Preferences.PREF_IS_TRIAL, false),
                preferences.getInt(Preferences.PREF_CLASS_AFTER_TRIAL, -1)
            )
        }

        fun saveLitresSubscriptionToPreferences(
            preferences: LTPreferences,
            litresSubscription: LitresSubscription?
        ) {
            // Removing the offer id key here is what makes the getter report an empty cache
            // afterwards.
            if (litresSubscription == null) {
                preferences.remove(Preferences.PREF_OFFER_ID)
                preferences.remove(Preferences.PREF_SUBSCRIPTION_TYPE)
                preferences.remove(Preferences.PREF_CLASS_ID)
                preferences.remove(Preferences.PREF_MONTH)
                preferences.remove(Preferences.PREF_EXPIRE_MILLIS)
                preferences.remove(Preferences.PREF_REAL_VALID_TILL)
                preferences.remove(Preferences.PREF_GRACE_PERIOD)
                preferences.remove(Preferences.PREF_IS_PROLONG_ENABLED)
                preferences.remove(Preferences.PREF_REBILL)
                preferences.remove(Preferences.PREF_ADDED)
                preferences.remove(Preferences.PREF_CLASS_AFTER_TRIAL)
            } else {
                preferences.putLong(Preferences.PREF_OFFER_ID, litresSubscription.offerId)
                preferences.putString(
                    Preferences.PREF_SUBSCRIPTION_TYPE,
                    litresSubscription.subscriptionType
                )
                preferences.putInt(Preferences.PREF_CLASS_ID, litresSubscription.classId)
                preferences.putInt(Preferences.PREF_MONTH, litresSubscription.month)
                preferences.putLong(
                    Preferences.PREF_EXPIRE_MILLIS, litresSubscription.expireMillis
                )
                preferences.putString(
                    Preferences.PREF_REAL_VALID_TILL, litresSubscription.realValidTill
                )
                preferences.putString(
                    Preferences.PREF_GRACE_PERIOD, litresSubscription.gracePeriod
                )
                preferences.putBoolean(
                    Preferences.PREF_IS_PROLONG_ENABLED, litresSubscription.isProlongActive
                )
                preferences.putString(Preferences.PREF_REBILL, litresSubscription.rebill)
                preferences.putLong(Preferences.PREF_ADDED, litresSubscription.added)
                // classAfterTrial is nullable and converted to Int, and the key is written only
                // when it has a value.
                litresSubscription.classAfterTrial?.toInt()?.let {
                    preferences.putInt(Preferences.PREF_CLASS_AFTER_TRIAL, it)
                }
            }
        }
    }

}

/**
 * A null receiver yields null, so the result of a lookup that found nothing can be passed straight
 * to the save call to clear the cache.
 */
private fun Offer?.toLitresSubscription(): LitresSubscription? {
    this ?: return null

    // validTillTimestamp is in seconds and is multiplied by 1000 to give expireMillis, so 90
    // becomes 90000; a missing added date becomes 0, and the trial flag is always false on this
    // path.
    return LitresSubscription(
        this.id,
        this.subscriptionType,
        this.classId,
        this.month,
        this.validTillTimestamp * TimeUnit.SECONDS.toMillis(1),
        this.realValidTill,
        this.gracePeriod,
        this.isProlongActive,
        this.rebill,
        this.added?.parseDateToSec() ?: 0L,
        false,
        this.classAfterTrial,
    )
}
