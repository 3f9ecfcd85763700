/*
 * Acts as a no-argument callback: invoking it casts the stored receiver to
 * LitresSubscriptionLandingFragment and posts the open-subscription fragment result.
 */
package ru.calvovel.android.subscription.ui


class LitresSubscriptionLandingFragmentOnCreateViewClosure1x1x1x1x1(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : () -> Unit {
    private val receiver: Any? = receiver

    override fun invoke() {
        (receiver as LitresSubscriptionLandingFragment).setFragmentResultOpenLitresSubscription()
    }
}
