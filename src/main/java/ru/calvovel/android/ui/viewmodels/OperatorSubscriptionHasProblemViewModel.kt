/*
 * Drives the dialog shown when a book cannot be opened through a subscription. On creation it
 * loads the dialog type on the io() dispatcher, builds a DialogState with text and two buttons on
 * the ui() dispatcher, and publishes it in place of the initial EmptyState. Both buttons end in
 * dismiss(), which republishes the current DialogState with dismiss set to true. The "don't
 * remind" button first stores true through the use case.
 */
package ru.calvovel.android.ui.viewmodels

import androidx.annotation.LayoutRes
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.calvovel.android.R
import ru.calvovel.android.account.domain.subscription.UpdateDontRemindSubscriptionStatusUseCase
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.mvvm.BaseViewModel
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.domain.GetUserHasProblemDialogTypeScenario
import ru.calvovel.android.ui.viewmodels.OperatorSubscriptionHasProblemState.DialogState
import ru.calvovel.android.ui.viewmodels.OperatorSubscriptionHasProblemState.EmptyState

class OperatorSubscriptionHasProblemViewModel(
    private val dialogTypeScenario: GetUserHasProblemDialogTypeScenario,
    private val updateDontRemindUseCase: UpdateDontRemindSubscriptionStatusUseCase,
    private val dispatcherProvider: CoroutineDispatcherProvider,
    private val navigator: AppNavigator
    ) : BaseViewModel<OperatorSubscriptionHasProblemState>() {

    /**
     * Null until the init coroutine assigns it. getDefaultState and getLayoutResId both read it,
     * and a null value takes their else branches.
     */
    private var dialogType: OperatorSubscriptionHasProblemDialogType? = null

    init {
        launch(dispatcherProvider.ui()) {
            // The scenario runs on io(), while the assignment happens back in the ui() context.
            // This ensures dialogType is set before any state is built from it.
            dialogType = withContext(dispatcherProvider.io()) {
                dialogTypeScenario.invoke()
            }
            // The default state is built first and replaced for an expired LitRes subscription
            var dialogState = getDefaultState()
            if (dialogType == OperatorSubscriptionHasProblemDialogType.LITRES_SUBSCRIPTION) {
                dialogState = DialogState(
                    title = R.string.subscription_dialog_expired_title,
                    description = R.string.subscription_dialog_expired_description,
                    okItemButton = DialogItemButton(R.string.reader_label_close
                    ).apply { clickListener = ::dismiss },
                    dismissItemButton = DialogItemButton(
                        title = R.string.go_to_profile
                    ).apply {
                        // The user's subscription screen is opened, then the dialog is dismissed.
                        clickListener = {
                            navigator.openLitresSubscription()
                            dismiss()
                        }
                    }
                )
            }
            // This is the only setState in init, so EmptyState is followed by exactly one
            // DialogState from this path.
            setState(dialogState)
        }
    }

    private fun dismiss() {
        launch(dispatcherProvider.ui()) {
            // copy keeps the titles and buttons and changes only the dismiss flag. In EmptyState
            // there is nothing to mark.
            when (val currentState = currentStateValue) {
                is DialogState -> {
                    setState(
                        currentState.copy(
                            dismiss = true
                        )
                    )
                }
                is EmptyState -> {
                    // do nothing
                }
            }
        }
    }

    /**
     * With MOBILE_OPERATOR_SUBSCRIPTION the fail_open_book_by_subscr title and the sber_prime_kz
     * description are chosen. Any other value, including null, gets the tele2_rus title and the
     * generic body.
     */
    private fun getDefaultState(): DialogState {
        return DialogState(
            title = if (dialogType == OperatorSubscriptionHasProblemDialogType.MOBILE_OPERATOR_SUBSCRIPTION) {
                R.string.fail_open_book_by_subscr_title
            } else {
                R.string.subscription_dialog_fail_open_book_tele2_rus_title
            },
            description = if (dialogType == OperatorSubscriptionHasProblemDialogType.MOBILE_OPERATOR_SUBSCRIPTION) {
                R.string.fail_open_book_by_subscr_sber_prime_kz_desc
            } else {
                R.string.fail_open_book_by_subscr_body
            },
            okItemButton = DialogItemButton(
                R.string.ok_button
            ).apply { clickListener = ::dismiss },
            dismissItemButton = DialogItemButton(
                R.string.more_not_info_button_text
            ).apply {
                // The flag is written on io() before dismiss runs on ui(), so the dialog is marked
                // dismissed only after invoke(true) returns.
                clickListener = {
                    viewModelScope.launch(dispatcherProvider.io()) {
                        updateDontRemindUseCase.invoke(true)
                        withContext(dispatcherProvider.ui()) {
                            dismiss()
                        }
                    }
                }
            }
        )
    }

    /**
     * LITRES_SUBSCRIPTION yields dialog_fail_open_book_subscr. MOBILE_OPERATOR_SUBSCRIPTION, or a
     * call made before dialogType is loaded, yields the version_two layout.
     */
    @LayoutRes
    fun getLayoutResId(): Int {
        return if (dialogType == OperatorSubscriptionHasProblemDialogType.LITRES_SUBSCRIPTION ) {
            R.layout.dialog_fail_open_book_subscr
        } else {
            R.layout.dialog_fail_open_book_subscr_version_two
        }
    }

    /**
     * Held until the init coroutine publishes a DialogState.
     */
    override fun createInitialState(): EmptyState {
        return EmptyState
    }

}
