package ru.calvovel.android.subscription.litres.domain.usecase

/** Which set of subscription plans is requested: the old ones or the new ones. */
enum class SubscriptionPlansRequestType {
    OLD_PLANS,
    NEW_PLANS
}
