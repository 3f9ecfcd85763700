/*
 * Builds a LitresSubscriptionDomain stub in which the caller sets the identity, activity, trial,
 * grace, expiry, rebill and prolongation fields. Every other field is fixed to null, zero or
 * false.
 */
package ru.calvovel.android.stubgenerator

import ru.calvovel.android.subscription.litres.domain.model.LitresSubscriptionDomain

object SubscriptionStubGenerator {

    fun createSubscriptionLitresStub(
            id: Int = 0,
            classId: Int = 0,
            isActive: Boolean = true,
            isTrialPeriod: Boolean? = false,
            isGracePeriodActive: Boolean? = false,
            validTill: String = "2022-10-31 15:32:46",
            rebillId: String = "",
            isProlongActive: Boolean = true
    ): LitresSubscriptionDomain {
        // isProlongActive arrives as a Boolean but is stored as an Int flag, so true becomes 1 and
        // false becomes 0. isTrialPeriod and isGracePeriodActive pass through unchanged, so a test
        // can set them to null. validTill is stored as the given string without any parsing here.
        return LitresSubscriptionDomain(
                id = id,
                isActive = isActive,
                level = null,
                nonRenewable = null,
                validTill = validTill,
                rebillId = rebillId,
                classId = classId,
                subscrProductId = 0,
                currency = null,
                isTrialPeriod = isTrialPeriod,
                isGift = false,
                isGracePeriodActive = isGracePeriodActive,
                rhashId = null,
                offerId = null,
                trialType = null,
                isProlongActive = if (isProlongActive) 1 else 0,
                offerType = null,
                subscriptionType = null,
                partnerAgreementType = null,
                recurrentLimitAmount = null,
                recurrentLimitDate = null,
                discountSize = 0,
                discountDurationInDays = null,
                campaignId = null,
                campaignCode = null,
                privilegeAreas = null,
        )
    }
}
