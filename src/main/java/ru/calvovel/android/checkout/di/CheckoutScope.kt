/*
 * Fixes the checkout scope's name, which serves as both scope id and qualifier for the holder and
 * for the payment scope's link.
 */
package ru.calvovel.android.checkout.di

internal const val CHECKOUT_SCOPE_NAME = "Checkout_scope"
