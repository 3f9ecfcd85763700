/*
 * Defines two ways to open the operator subscription prolongation screen for a book, both going
 * through the caller's BaseNavigation.
 */
package ru.calvovel.android.subscription.prolong.dialog.launcher

import ru.calvovel.android.core.navigator.BaseNavigation
import ru.calvovel.android.subscription.prolong.dialog.entity.BookProlongOperatorSubscription

interface ProlongationOperatorSubscriptionLauncher {
    fun launch(baseNavigation: BaseNavigation, bookProlongOperatorSubscription: BookProlongOperatorSubscription)
    /**
     * Same inputs as launch, but the screen is shown as a bottom sheet.
     */
    fun launchBottomSheet(baseNavigation: BaseNavigation, bookProlongOperatorSubscription: BookProlongOperatorSubscription)
}
