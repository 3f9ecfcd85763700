/*
 * Runs one of several small no-argument callbacks, picked by lambdaId and fed the two captured
 * objects first and second, and returns Unit from every branch. The id and the pair of objects
 * must match, because each branch casts first and second to its own types; a mismatched pair fails
 * with ClassCastException only when invoked. The branches cover reporting a navigation rail's
 * expansion, removing a tracker listener, account login steps, finishing a share, passing on a
 * chosen option, setting a flag before a callback, and toggling system brightness.
 */
package androidx.compose.material3;

import androidx.compose.foundation.text.selection.SelectionActionLambda;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.work.impl.constraints.controllers.BaseConstraintController;
import androidx.work.impl.constraints.controllers.BaseConstraintController$track$1$listener$1;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.SendChannel;

import ru.calvovel.android.account.managers.AccountManager;
import ru.calvovel.android.account.managers.UserLoginRunnable;
import ru.calvovel.android.core.models.User;
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.SettingsAction;
import ru.calvovel.android.sharemanager.ShareManagerImpl;
import ru.calvovel.android.subscription.management.presentation.compose.ManagementOptionsBottomSheetItem;

public final class ActionLambda
implements Function0 {
    /**
     * Values 0 to 5 pick a numbered case; any other value runs the default branch.
     */
    public final int lambdaId;
    public final Object first;
    public final Object second;

    public ActionLambda(int lambdaId, Object first, Object second) {
        this.lambdaId = lambdaId;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        int id = this.lambdaId;
        Object second = this.second;
        Object first = this.first;
        // lambdaId selects which of the merged lambda bodies runs
        switch (id) {
            // Reached for every id outside 0 to 5. It sends the negation of the current state
            // value, so a state holding true yields ToggleSystemBrightness(false); a null value
            // fails when unboxed.
            default: {
                Function1 onAction = (Function1)first;
                State systemBrightness = (State)second;
                onAction.invoke(new SettingsAction.ToggleSystemBrightness(!((Boolean)systemBrightness.getValue()).booleanValue()));
                return Unit.INSTANCE;
            }
            // The flag is set to true before the callback runs, so the callback already sees the
            // updated state.
            case 5: {
                ((MutableState)first).setValue(Boolean.TRUE);
                ((Function0)second).invoke();
                return Unit.INSTANCE;
            }
            case 4: {
                ((Function1)first).invoke((ManagementOptionsBottomSheetItem)second);
                return Unit.INSTANCE;
            }
            // The callback receives TRUE before isShareInProgress is cleared; if the callback
            // throws, the flag stays set.
            case 3: {
                Function1 callback = (Function1)first;
                ShareManagerImpl shareManager = (ShareManagerImpl)second;
                ShareManagerImpl.Companion companion = ShareManagerImpl.Companion;
                callback.invoke(Boolean.TRUE);
                shareManager.isShareInProgress = false;
                return Unit.INSTANCE;
            }
            // Requests a backup first, then queues the login runnable on the main thread with the
            // library-user flag computed from the user, then hands a follow-up action for the same
            // manager to the action invoker.
            case 2: {
                AccountManager manager = (AccountManager)first;
                User user = (User)second;
                manager.backupManager.getValue().requestBackup();
                boolean libraryUser = AccountManager.isLibraryUser(user);
                AccountManager.runOnMainThread(new UserLoginRunnable(manager, libraryUser));
                manager.actionInvoker.getValue().invoke(new SelectionActionLambda(manager, 5));
                return Unit.INSTANCE;
            }
            // Detaches the captured listener from the controller's tracker, so it stops receiving
            // updates.
            case 1: {
                BaseConstraintController controller = (BaseConstraintController)first;
                BaseConstraintController$track$1$listener$1 listener = (BaseConstraintController$track$1$listener$1)second;
                controller.tracker.removeListener(listener);
                return Unit.INSTANCE;
            }
            // Case 0 has no body and leaves the switch, so the code after the switch handles it.
            case 0: 
        }
        SendChannel channel = (Channel)first;
        ModalWideNavigationRailOverrideScope scope = (ModalWideNavigationRailOverrideScope)second;
        DefaultModalWideNavigationRailOverride override = DefaultModalWideNavigationRailOverride.INSTANCE;
        // Sends whether the rail's target state is expanded. trySend does not suspend, so this can
        // run from a plain callback.
        channel.trySend_JP2dKIU(WideNavigationRailStateKt.isExpanded(scope.getState().getTargetValue()));
        return Unit.INSTANCE;
    }
}
