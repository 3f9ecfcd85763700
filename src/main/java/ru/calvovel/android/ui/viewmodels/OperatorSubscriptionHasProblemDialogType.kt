package ru.calvovel.android.ui.viewmodels

/**
 * Which subscription the "subscription has problems" dialog is about: the mobile operator's own one
 * or the app's subscription reached through an operator (LITRES_SUBSCRIPTION).
 */
enum class OperatorSubscriptionHasProblemDialogType {
    MOBILE_OPERATOR_SUBSCRIPTION,
    LITRES_SUBSCRIPTION,
}
