/*
 * Builds a new User domain object from a DetailedUserData network model inside one apply block,
 * copying profile, settings, phone, account, basket, library, social and subscription data. A few
 * fields are derived rather than copied: A/B groups become a JSON object string, library
 * membership becomes a 1/0 flag, and partner and own subscriptions are merged into one list.
 */
package ru.calvovel.android.network.foundation.models.user

import ru.calvovel.android.core.models.User
import ru.calvovel.android.network.foundation.models.user.library.toLibraryDomain
import ru.calvovel.android.network.foundation.models.user.socials.setToUser
import ru.calvovel.android.network.foundation.models.user.subscription.toSubscription
import ru.calvovel.android.network.foundation.models.user.subscription.toOperatorSubscription

fun DetailedUserData.toUser(isAutoUser: Boolean = false): User {
    return User().apply {
        userId = id
        login = this@toUser.login
        userPrivacy = settings.profilePrivacy?.value
        marketingConsentStatus = settings.marketingConsentStatus
        firstName = profile.firstName
        lastName = profile.lastName
        nickname = profile.nickname
        email = profile.email
        reviewsCount = profile.reviewsCount
        userFollow = profile.followingCount
        userFollowers = profile.followersCount
        userPicExt = profile.avatarUrl
        // A null isEmailConfirmed counts as unconfirmed, as a null phone isConfirmed does below.
        setMailConfirmed(profile.isEmailConfirmed == true)
        // A null birthday leaves the User's existing birthDate as it is.
        profile.birthday?.let { birthDate = it }
        about = profile.description
        phone = this@toUser.phone.number
        setPhoneConfirmed(this@toUser.phone.isConfirmed ?: false)
        phoneCountryCode = this@toUser.phone.countryCode
        country = countryCode
        // A/B test groups as a JSON object keyed by test id
        testHubAB = if (abTests.isEmpty()) {
            "{}"
        } else {
            // Each entry is written as "id":"group", followed by a comma, e.g. {t1→A, t2→B} gives
            // {"t1":"A","t2":"B",} before trimming.
            buildString {
                append("{")
                abTests.forEach { (testId, group) ->
                    append("\"").append(testId).append("\":\"").append(group.value).append("\",")
                }
                // Removes the comma after the last entry; the empty map is handled above, so at
                // least one comma exists here.
                delete(length - 1, length).append("}")
            }
        }
        currency = account.currency
        setCorrectBalance(account.real)
        purchasedCount = basket.purchasedCount
        // Comes from the caller's flag (default false), not from the payload.
        isTemporaryAccount = isAutoUser
        // Both null and false give 0; only true gives 1.
        biblioType = if (libraryInfo.isLibraryUser == true) 1 else 0
        libraries = libraryInfo.libraries.map { it.toLibraryDomain(this, libraryInfo) }
        socials.forEach {
            setToUser(this, it)
        }
        // Runs before the s14Subscription step below, which reads this list back and appends to
        // it.
        setOperatorSubscriptions(partnerSubscriptions.subscriptions.map {
            it.toOperatorSubscription()
        })
        setSubscriptionActive(subscription.isActive == true)
        setSubscriptionTrialOff(subscription.trialOff)
        val s14Subscription = subscription.toSubscription()
        // Added only when toSubscription returns non-null.
        s14Subscription?.let { setOperatorSubscriptions(operatorSubscriptions + s14Subscription) }
        if (subscription.trialOff) {
            setUserInteractions(hashMapOf("subs14_trial" to true))
        }
        userIsMegafone = megafonPaymentIsAllowed
        isLoyaltyUser = loyalty.isLoyaltyUser
        isTester = this@toUser.isTester
        needShowRecommendationsPoll = isNeedShowRecommendationsPoll
    }
}
