/*
 * Gives a second, Domain-suffixed name to several purchase types resolved without imports. Each
 * alias is the same type, so both names are interchangeable.
 */
package ru.calvovel.android.checkout.core.domain.model

typealias PurchaseActionDomain = PurchaseAction

typealias ProductsForAllBooksDomain = ProductsForAllBooks
typealias ProductsForSeriesDomain = ProductsForSeries


typealias AuthorizedRemoteParamsDomain = AuthorizedRemoteParams


typealias DonatePricesDomain = DonatePrices


typealias PurchaseSourceParamsDomain = PurchaseSourceParams

typealias PendingPurchaseDomain = PendingPurchase
