/*
 * Registers the given UserAuthCallbacks with the observer, but deduplicates by runtime class
 * rather than by instance.
 */
package ru.calvovel.android.core.observers.account

import kotlin.reflect.KClass

class UserAuthCallbacksAggregator(
    private val userAuthObserver: UserAuthObserver,
    private val userAuthCallbacks: List<UserAuthCallback>
) {
    /**
     * If the observer already holds an instance of class A, or the list contains two instances of
     * A, only one A is ever added. Repeated calls therefore add nothing new.
     */
    fun setupUserAuthCallbacks() {
        userAuthCallbacks.forEach {
            val callbackClass: KClass<out UserAuthCallback> = it::class
            val callbackExistInObserver = userAuthObserver.userAuthCallbacks
                .filter { observerCallback -> observerCallback::class == callbackClass }
                .isNotEmpty()
            if (!callbackExistInObserver) {
                userAuthObserver.addUserAuthCallback(it)
            }
        }
    }
}
