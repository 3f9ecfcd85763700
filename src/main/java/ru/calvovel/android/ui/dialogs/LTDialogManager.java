/*
 * Singleton queue of dialog fragments, ordered by the fragments' own natural ordering. The head is
 * shown only when no dialog is visible and the manager is not blocked. Dialogs report through
 * onDialogOpen and onDialogClose. A close removes the head and tries the next one. While the
 * splash activity is current, only ChooseContentLanguageDialog may be shown; others wait in the
 * queue. A dialog being shown gets WEIGHT_CURRENT_DIALOG.
 */
package ru.calvovel.android.ui.dialogs;

import android.os.Bundle;

import androidx.annotation.Nullable;

import java.util.PriorityQueue;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import ru.calvovel.android.commons.baseui.dialogs.BaseDialogFragment;
import ru.calvovel.android.dialogmanager.di.DialogManagerActivity;
import ru.calvovel.android.dialogmanager.domain.models.ActivityEnum;
import ru.calvovel.android.logger.Logger;
import ru.calvovel.android.providers.CurrentActivityProvider;
import ru.calvovel.android.splash.ChooseContentLanguageDialog;
import ru.calvovel.android.ui.dialogs.user.BaseAuthFlowDialog;

public class LTDialogManager {

    public static final LTDialogManager instance = new LTDialogManager();
    public final Lazy<Logger> logger = KoinJavaComponent.inject(Logger.class);
    public final Lazy<CurrentActivityProvider> currentActivityProvider = KoinJavaComponent.inject(CurrentActivityProvider.class);
    /**
     * The head is the dialog being shown or the next to show. It stays in the queue while visible
     * and is removed only when a close is reported.
     */
    public final PriorityQueue<BaseDialogFragment> dialogQueue;
    public boolean dialogVisible;
    /**
     * While true, dialogs are queued but not shown.
     */
    public boolean isBlocked;
    public static final int WEIGHT_LOW = 20;
    public static final int WEIGHT_NORMAL = 25;
    public static final int WEIGHT_HIGH = 30;
    public static final int WEIGHT_VERY_HIGH = 35;
    /**
     * The highest weight, given to the dialog at the moment it is shown or replaced.
     */
    public static final int WEIGHT_CURRENT_DIALOG = 40;

    public LTDialogManager() {
        dialogQueue = new PriorityQueue<>();
    }

    public static LTDialogManager getInstance() {
        return instance;
    }

    // The splash screen is the one activity that reports ActivityEnum.SPLASH.
    private boolean isSplashActivityCurrent() {
        // Anything the provider returns that is not a DialogManagerActivity counts as not splash.
        Object activity = currentActivityProvider.getValue().provide();
        return activity instanceof DialogManagerActivity
                && ((DialogManagerActivity) activity).getActivityEnum() == ActivityEnum.SPLASH;
    }

    public final void setDialogVisible(boolean isVisible) {
        dialogVisible = isVisible;
        // The flag is cleared before showNextDialog, which returns early while a dialog is
        // visible. The removed head is taken to be the dialog that just closed.
        if (!isVisible) {
            if (dialogQueue.size()>0) {
                logger.getValue().d("Dialog state false, queue - " + dialogQueue.toString());
                dialogQueue.remove();
                showNextDialog();
            }
        }
    }

    public final void showNextDialog() {
        if (dialogVisible || isBlocked) {
            return;
        }

        if (dialogQueue.size() > 0) {
            logger.getValue().d("Try to show queue - " + dialogQueue.toString());
            BaseDialogFragment dialog = dialogQueue.peek();

            // On the splash screen, only the language dialog passes. Any other head stays queued
            // until a later call, such as tryToShowDelayedDialog, finds a different activity.
            if (!isSplashActivityCurrent()
                    || dialog instanceof ChooseContentLanguageDialog) {
                if (dialog != null) { // Каким образом dialog может быть null?
                    dialog.setPriority(WEIGHT_CURRENT_DIALOG);
                    dialog.show();
                }
            }
        }
    }

    public void clearDialogQueue() {
        if (dialogQueue.size()>0) {
            dialogQueue.clear();
        }
    }

    public void closeCurrentDialog() {
        // Only dismisses the head. The dialog's close report then removes it through
        // setDialogVisible(false).
        if (dialogVisible) {
            if (dialogQueue.size()>0) {
                dialogQueue.peek().dismissAllowingStateLoss();
            }
        }
    }

    @Nullable
    public BaseDialogFragment getCurrentDialog() {
        // May return a dialog that is queued but not yet shown; returns null when the queue is
        // empty.
        return dialogQueue.peek();
    }

    public void onDialogClose() {
        setDialogVisible(false);
    }

    public void onDialogOpen() {
        setDialogVisible(true);
    }

    public void setBlockDialogManager(boolean isBlock) {
        isBlocked = isBlock;
        // Unblocking at once tries to show the head.
        if (!isBlocked) {
            showNextDialog();
        }
    }

    public void showDialog(BaseDialogFragment fragment) {
        // The default goes through the queue.
        showDialog(fragment, true);
    }

    public void tryToSaveAuthDialog (Bundle outState) {
        // Saves the head's state under "dialog" only when the head is an auth-flow dialog.
        if (dialogQueue.size() > 0 && dialogQueue.peek() instanceof BaseAuthFlowDialog) {
            outState.putBundle("dialog", ((BaseAuthFlowDialog) dialogQueue.peek()).getCurrentState());
        }
    }

    public void tryToShowDelayedDialog () {
        showNextDialog();
    }

    public void updateCurrentDialog(BaseDialogFragment dialog) {
        if (!dialogQueue.isEmpty()) {
            // Identity comparison: a different dialog replaces the head, and an empty queue is
            // left as it is.
            if (dialogQueue.peek() != dialog) {
                dialogQueue.remove();
                dialog.setPriority(WEIGHT_CURRENT_DIALOG);
                dialogQueue.offer(dialog);
            }
        }
    }

    public void showDialog(BaseDialogFragment dialog, boolean onlyWithinLTDialogManager) {
        dialog.isFromLTDialogManager = onlyWithinLTDialogManager;
        // isDialogExistsInQueue starts true and becomes false when any queued dialog has the same
        // class. The new dialog is then dropped and logged, even on the direct path. For example,
        // a second ChooseContentLanguageDialog is ignored while the first is queued.
        boolean isDialogExistsInQueue = true;
        for (BaseDialogFragment q : dialogQueue) {
            if (q.getClass() == dialog.getClass()) {
                logger.getValue().d("Dialog - " + dialog + " exsists in queue - " + dialogQueue.toString());
                isDialogExistsInQueue = false;
            }
        }

        if (isDialogExistsInQueue) {
            // The queued path adds the dialog and shows the head unless the manager is blocked.
            if (onlyWithinLTDialogManager) {
                dialogQueue.offer(dialog);
                logger.getValue().d("Dialog - " + dialog + " added to queue - " + dialogQueue.toString());
                if (!isBlocked) {
                    showNextDialog();
                }
            } else {
                // The direct path shows the dialog at once without queuing it. It skips the
                // visible and blocked checks but keeps the splash rule.
                if (!isSplashActivityCurrent()
                        || dialog instanceof ChooseContentLanguageDialog) {
                    dialog.setPriority(WEIGHT_CURRENT_DIALOG);
                    dialog.show();
                }
            }
        }
    }
}
