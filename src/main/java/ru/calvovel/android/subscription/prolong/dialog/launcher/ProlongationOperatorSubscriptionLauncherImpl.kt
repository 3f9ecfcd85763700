/*
 * Implements the launcher by building a prolongation fragment from the book data with that
 * fragment's newInstance factory and handing it to the given BaseNavigation. launch pushes the
 * regular fragment, and launchBottomSheet pushes the bottom-sheet fragment. The class holds no
 * state, so one instance can serve every call.
 */
package ru.calvovel.android.subscription.prolong.dialog.launcher

import ru.calvovel.android.core.navigator.BaseNavigation
import ru.calvovel.android.subscription.prolong.dialog.entity.BookProlongOperatorSubscription
import ru.calvovel.android.subscription.prolong.dialog.presentation.ProlongOperatorSubscriptionBottomSheetFragment
import ru.calvovel.android.subscription.prolong.dialog.presentation.ProlongOperatorSubscriptionFragment

class ProlongationOperatorSubscriptionLauncherImpl: ProlongationOperatorSubscriptionLauncher {

    override fun launch(baseNavigation: BaseNavigation, bookProlongOperatorSubscription: BookProlongOperatorSubscription) {
        baseNavigation.pushFragment(ProlongOperatorSubscriptionFragment.newInstance(bookProlongOperatorSubscription))
    }

    override fun launchBottomSheet(baseNavigation: BaseNavigation, bookProlongOperatorSubscription: BookProlongOperatorSubscription) {
        // Uses pushDialogFragment rather than pushFragment, so the sheet goes through the
        // navigator's dialog route instead of the regular fragment route.
        baseNavigation.pushDialogFragment(ProlongOperatorSubscriptionBottomSheetFragment.newInstance(bookProlongOperatorSubscription))
    }
}
