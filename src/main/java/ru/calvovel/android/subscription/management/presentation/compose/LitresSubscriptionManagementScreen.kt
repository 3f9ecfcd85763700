/*
 * Renders the subscription management screen from the view model's state and overlays at most one
 * popup: the auto-renewal cancel dialog, the plan-change cancel dialog or the management options
 * bottom sheet. Each popup is driven by a boolean MutableState held by the screen composable and
 * passed by reference, so both the event collector and the popups can read and write the same
 * flag. The view model's events are collected into an EventCollector that receives all three
 * flags. Popup buttons clear their own flag and then forward the action through a callback bound
 * to a view model method.
 */
package ru.calvovel.android.subscription.management.presentation.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import ru.calvovel.android.subscription.R
import ru.calvovel.android.subscription.management.presentation.LitresSubscriptionManagementUiState
import ru.calvovel.android.subscription.management.presentation.LitresSubscriptionManagementViewModel

@Composable
fun LitresSubscriptionManagementScreen(viewModel: LitresSubscriptionManagementViewModel) {
    // The flags are remembered so they survive recomposition. They are reset only when the screen
    // leaves composition.
    val isCancelAutoRenewalDialogShown = remember {
        mutableStateOf(false)
    }
    val isCancelSubscriptionPlanChangeDialogShown = remember {
        mutableStateOf(false)
    }
    val isManagementOptionsBottomSheetShown = remember {
        mutableStateOf(false)
    }
    // Seeding with currentStateValue lets the first frame show the view model's present state
    // instead of a placeholder while the flow emits.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle(initialValue = viewModel.currentStateValue)
    // The callbacks are built once without keys, so they stay bound to the view model instance
    // passed on the first composition. Recomposition never rebuilds them, which keeps the layout's
    // lambda parameters stable.
    val callbacks = remember {
        LitresSubscriptionManagementCallbacks(
            onGoToBooksButtonClick = viewModel::onGoToBooksButtonClick,
            onCancelAutoRenewalButtonClick = viewModel::onCancelAutoRenewalButtonClick,
            onEnableAutoRenewalButtonClick = viewModel::onEnableAutoRenewalButtonClick,
            onCancelAutoRenewalDialogNegativeButtonClick = viewModel::onCancelAutoRenewalDialogNegativeButtonClick,
            onProlongSubscriptionClick = viewModel::onProlongSubscriptionClick,
            onChangePaymentMethodClick = viewModel::onChangePaymentMethodClick,
            onHowToUsePaperDiscountButtonClick = viewModel::onHowToUsePaperDiscountButtonClick,
            onChitaiGorodUrlClick = viewModel::onChitaiGorodUrlClick,
            onSelectBooksClick = viewModel::onSelectFreeBookButtonClick,
            onChangeSubscriptionPlanClick = viewModel::onChangePlanClick,
            onCancelSubscriptionPlanChangeClick = viewModel::onCancelSubscriptionPlanChangeClick,
            onConfirmCancelSubscriptionPlanChangeClick = viewModel::onConfirmCancelSubscriptionPlanChangeClick
        )
    }
    // The layout receives every state variant. Popups are composed only for the Data variant,
    // because they need its fields.
    LitresSubscriptionManagementLayout(
        state = uiState,
        callbacks = callbacks
    )
    (uiState as? LitresSubscriptionManagementUiState.Data)?.let { data ->
        Popups(
            data = data,
            callbacks = callbacks,
            isCancelAutoRenewalDialogShown = isCancelAutoRenewalDialogShown,
            isCancelSubscriptionPlanChangeDialogShown = isCancelSubscriptionPlanChangeDialogShown,
            isManagementOptionsBottomSheetShown = isManagementOptionsBottomSheetShown
        )
    }
    // Keyed on the events flow, the collection restarts only if that flow instance changes. It is
    // cancelled when the screen leaves composition.
    LaunchedEffect(viewModel.events) {
        viewModel.events.collect(
            EventCollector(
                showManagementOptions = isManagementOptionsBottomSheetShown,
                showCancelAutoRenewDialog = isCancelAutoRenewalDialogShown,
                showCancelSubscriptionPlanChangeDialog = isCancelSubscriptionPlanChangeDialogShown
            )
        )
    }
}

@Composable
fun Popups(
    data: LitresSubscriptionManagementUiState.Data,
    callbacks: LitresSubscriptionManagementCallbacks,
    isCancelAutoRenewalDialogShown: MutableState<Boolean>,
    isCancelSubscriptionPlanChangeDialogShown: MutableState<Boolean>,
    isManagementOptionsBottomSheetShown: MutableState<Boolean>,
) {
    // The if-else chain shows at most one popup, in priority order. For example, if both the
    // auto-renewal flag and the bottom sheet flag are true, only the auto-renewal dialog appears.
    // The sheet shows once that dialog clears its flag, because the sheet flag is still true.
    if(isCancelAutoRenewalDialogShown.value) {
        CancelAutoRenewalDialog(
            data = data,
            isCancelAutoRenewalDialogShown = isCancelAutoRenewalDialogShown,
            onNegativeButtonClick = callbacks.onCancelAutoRenewalDialogNegativeButtonClick
        )
    } else if (isCancelSubscriptionPlanChangeDialogShown.value) {
        CancelSubscriptionPlanChangeDialog(
            isCancelSubscriptionPlanChangeDialogShown = isCancelSubscriptionPlanChangeDialogShown,
            onConfirmClick = callbacks.onConfirmCancelSubscriptionPlanChangeClick
        )
    } else if (isManagementOptionsBottomSheetShown.value) {
        // The item handler is remembered against callbacks and the flag. The sheet therefore gets
        // the same lambda across recompositions unless one of those objects changes.
        LitresSubscriptionManagementOptionsBottomSheet(
            items = data.managementOptionsBottomSheetItems,
            onItemClick = remember(callbacks, isManagementOptionsBottomSheetShown) {
                {item: ManagementOptionsBottomSheetItem ->
                    isManagementOptionsBottomSheetShown.value = false
                    // Every item first hides the sheet and then dispatches to exactly one view
                    // model callback. Any dialog the view model opens in response is not kept
                    // behind the sheet.
                    when (item) {
                        ManagementOptionsBottomSheetItem.ChangePaymentMethod -> {
                            callbacks.onChangePaymentMethodClick()
                        }

                        is ManagementOptionsBottomSheetItem.CancelAutoRenewal -> {
                            callbacks.onCancelAutoRenewalButtonClick()
                        }

                        ManagementOptionsBottomSheetItem.ChangePlan -> {
                            callbacks.onChangeSubscriptionPlanClick()
                        }

                        ManagementOptionsBottomSheetItem.CancelPlanChange -> {
                            callbacks.onCancelSubscriptionPlanChangeClick()
                        }

                        is ManagementOptionsBottomSheetItem.EnableAutoRenewal -> {
                            callbacks.onEnableAutoRenewalButtonClick()
                        }
                    }
                }
            },
            onDismissRequest = remember(isManagementOptionsBottomSheetShown) {
                {
                    // Dismissing the sheet only hides it locally and notifies no callback.
                    isManagementOptionsBottomSheetShown.value = false
                }
            },
        )
    }
}

@Composable
fun CancelAutoRenewalDialog(
    data: LitresSubscriptionManagementUiState.Data,
    isCancelAutoRenewalDialogShown: MutableState<Boolean>,
    onNegativeButtonClick: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = remember(isCancelAutoRenewalDialogShown) {
            {
                // Tapping outside or pressing back only closes the dialog and leaves auto-renewal
                // untouched.
                isCancelAutoRenewalDialogShown.value = false
            }
        },
        // Buttons are placed in the text slot together with the message
        confirmButton = {},
        title = {
            Text(
                text = stringResource(
                    ru.calvovel.android.strings.R.string.dialog_cancel_prolongation_title
                )
            )
        },
        text = {
            Column {
                // The description with the end date is shown only when the date is known.
                data.subscriptionStatus?.validTill?.let { validTill ->
                    Text(text = stringResource(ru.calvovel.android.strings.R.string.dialog_cancel_prolongation_description, validTill))
                }
                // Keeping the renewal only closes the dialog.
                Button(onClick = { isCancelAutoRenewalDialogShown.value = false }) {
                    // This is the button that keeps renewal on; it is the first of the two in the
                    // column.
                    Text(text = stringResource(ru.calvovel.android.strings.R.string.dialog_save_prolongation))
                }
                // The dialog closes before the callback runs. The renewal is cancelled only
                // through onNegativeButtonClick, which the screen wires to
                // onCancelAutoRenewalDialogNegativeButtonClick.
                Button(onClick = {
                    isCancelAutoRenewalDialogShown.value = false
                    onNegativeButtonClick()
                }) {
                    // The text resource here belongs to the shared strings module, not to this
                    // module's R.
                    Text(
                        text = stringResource(
                            ru.calvovel.android.strings.R.string.dialog_cancel_prolongation
                        )
                    )
                }
            }
        }
    )
}

@Composable
fun CancelSubscriptionPlanChangeDialog(
    isCancelSubscriptionPlanChangeDialogShown: MutableState<Boolean>,
    onConfirmClick: () -> Unit,
) {
    // Only the confirm button reaches the view model. Dismissal and the dismiss button simply
    // clear the flag, so the pending plan change stays in place.
    AlertDialog(
        onDismissRequest = remember(isCancelSubscriptionPlanChangeDialogShown) {
            {
                isCancelSubscriptionPlanChangeDialogShown.value = false
            }
        },
        confirmButton = {
            Button(onClick = {
                isCancelSubscriptionPlanChangeDialogShown.value = false
                onConfirmClick()
            }) {
                // The confirm button closes the dialog before calling onConfirmClick, the same
                // order the auto-renewal dialog uses.
                Text(text = stringResource(R.string.bottom_sheet_management_cancel_plan_change_dialog_confirm_button_text))
            }
        },
        title = {
            Text(text = stringResource(R.string.bottom_sheet_management_cancel_plan_change_dialog_title))
        },
        dismissButton = {
            Button(onClick = remember(isCancelSubscriptionPlanChangeDialogShown) {
                {
                    // The dismiss lambda is remembered per flag, matching onDismissRequest, and it
                    // has the same effect.
                    isCancelSubscriptionPlanChangeDialogShown.value = false
                }
            }) {
                Text(text = stringResource(R.string.bottom_sheet_management_cancel_plan_change_dialog_dismiss_button_text))
            }
        }
    )
}
