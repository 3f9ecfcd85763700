/*
 * Implements checkout-completion navigation by passing each action to the injected
 * ActivityShownObserver, which supplies the Activity to act on. The dialog path acts only on
 * MainActivity and shows the dialog from that activity's coroutine scope. The my-books path hands
 * whatever activity it gets to ActivityNavigator.
 */
package ru.calvovel.android.di.checkoutcompletion

import android.app.Activity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.calvovel.android.checkout.parts.completion.navigator.CheckoutCompletionNavigator
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.lifecycle.ActivityShownObserver
import ru.calvovel.android.dialogmanager.domain.models.dialogs.CommonDialog
import ru.calvovel.android.dialogmanager.domain.usecases.ShowDialogUseCase
import ru.calvovel.android.ui.activities.ActivityNavigator
import ru.calvovel.android.ui.activities.MainActivity

class CheckoutCompletionNavigatorImpl(
    private val showDialogUseCase: ShowDialogUseCase,
    private val activityShownObserver: ActivityShownObserver,
    private val appConfigurationProvider: AppConfigurationProvider,
) : CheckoutCompletionNavigator {
    override fun openFourBookDialog() {
        activityShownObserver.performAction { activity: Activity ->
            if (activity is MainActivity) {
                // Dispatchers.Main runs the use case on the UI thread, and lifecycleScope cancels
                // the launch if the activity is destroyed first.
                activity.lifecycleScope.launch(Dispatchers.Main) {
                    showDialogUseCase(CommonDialog.FourBookDialog())
                }
            }
        }
    }

    override fun openMyBooks() {
        activityShownObserver.performAction {
            // The second argument is a flag read from the current app configuration on each call.
            ActivityNavigator.openMyBooksPage(
                it, appConfigurationProvider.appConfiguration.isLitres
            )
        }
    }
}
