/*
 * Turns Play install-state updates into calls on the in-app update manager's callback. The
 * manager's private callback and logger fields are read through PrivateMembers on each update
 * rather than held here. Status 11 passes the callback a closure that runs the manager's
 * installUpdate. Status 5 logs an error and reports failure. Every other status is ignored.
 */
package ru.calvovel.android.inappupdate.inappupdate;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

import app.clicklisteners.PrivateMembers;

import ru.calvovel.android.logger.Logger;
import ru.calvovel.android.shared.inappupdate.domain.InAppUpdateManager;

public final class InAppUpdateInstallStateListener implements InstallStateUpdatedListener {

    public final InAppUpdateManagerGoogleImpl updateManager;

    public InAppUpdateInstallStateListener(InAppUpdateManagerGoogleImpl updateManager) {
        this.updateManager = updateManager;
    }

    @Override // com.google.android.play.core.listener.StateUpdatedListener
    public void onStateUpdate(InstallState installState) {
        InAppUpdateManagerGoogleImpl inAppUpdateManagerGoogleImpl = this.updateManager;
        // Looked up on every state update, before the status is checked, so even ignored statuses
        // perform the read.
        InAppUpdateManager.Callback callback = (InAppUpdateManager.Callback) PrivateMembers.readPrivateField(inAppUpdateManagerGoogleImpl, "callback");
        int installStatus = installState.installStatus();
        if (installStatus != 5) {
            if (installStatus != 11) {
                return;
            }
            // The closure is handed over instead of calling installUpdate here, so the callback
            // decides whether and when to install.
            callback.onUpdateDownloaded(new InAppUpdateManagerGoogleImplOnInstallStateUpdateClosure(0, inAppUpdateManagerGoogleImpl, InAppUpdateManagerGoogleImpl.class, "installUpdate", "installUpdate()V", 0));
        } else {
            ((Logger) PrivateMembers.readPrivateField(inAppUpdateManagerGoogleImpl, "logger")).e("logs4support::", "In-App Update Failed.");
            callback.onAppUpdateFailure();
        }
    }
}
