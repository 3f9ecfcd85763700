/*
 * Declares one navigation contract: acting on a deep link described by DeepLinkRouterTabs.
 */
package ru.calvovel.android.user.mybooks.router

interface DeepLinkRouter {
    fun processDeepLink(deepLinkRouterTabs: DeepLinkRouterTabs)
}
