/*
 * Collects management UI states from a flow and keeps one menu item's visibility in step with each
 * state emitted.
 */
package ru.calvovel.android.subscription.management.presentation;

import android.view.MenuItem;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class MenuItemVisibilityCollector<T> implements FlowCollector {
    public final MenuItem menuItem;

    public MenuItemVisibilityCollector(MenuItem menuItem) {
        this.menuItem = menuItem;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        LitresSubscriptionManagementUiState state = (LitresSubscriptionManagementUiState) value;
        // The item is visible only for a Data state whose bottom-sheet option list is non-empty;
        // every other state hides it. A value that is not a LitresSubscriptionManagementUiState
        // fails the cast. emit finishes without suspending.
        boolean isOptionsVisible = (state instanceof LitresSubscriptionManagementUiState.Data) && !((LitresSubscriptionManagementUiState.Data) state).getManagementOptionsBottomSheetItems().isEmpty();
        this.menuItem.setVisible(isOptionsVisible);
        return Unit.INSTANCE;
    }
}
