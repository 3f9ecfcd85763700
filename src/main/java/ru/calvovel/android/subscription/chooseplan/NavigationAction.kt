/*
 * Navigation signals from the plan screen; None is the idle value.
 */
package ru.calvovel.android.subscription.chooseplan

sealed interface NavigationAction {

    object None : NavigationAction

    object OnNavigateBackClick : NavigationAction
}
