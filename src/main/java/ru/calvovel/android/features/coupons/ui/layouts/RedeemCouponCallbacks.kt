/*
 * Bundles seven click handlers into one value so they travel together; two receive a Long, the
 * rest no argument.
 */
package ru.calvovel.android.features.coupons.ui.layouts

data class RedeemCouponCallbacks(
    val onOpenCatalogClick: () -> Unit,
    val onOpenCollectionClick: (Long) -> Unit,
    val onOpenBookCardClick: (Long) -> Unit,
    val onOpenMyBooksClick: () -> Unit,
    val onOpenSubscriptionLandingClick: () -> Unit,
    val onOpenSubscriptionManagementClick: () -> Unit,
    val onOpenBelverexClick: () -> Unit
)
