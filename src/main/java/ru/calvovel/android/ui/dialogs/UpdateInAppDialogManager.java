/*
 * Wraps the in-app update API's AppUpdateManager in one shared instance. It decides how often the
 * flexible-update prompt may appear, starts the flexible flow and reacts to install state changes.
 * A caller fetches update info through tryToUpdate and stores it with setUpdateInfo, and canUpdate
 * then rations prompts using two persisted preferences: a count of remaining showings and the time
 * of the last showing. Once a download finishes, onStateUpdate or startForInAppUpdate sets
 * silentUpdateReady and offers a snackbar action that calls completeUpdate through
 * silentUpdateApp.
 */
package ru.calvovel.android.ui.dialogs;

import android.content.IntentSender;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.OnCompleteListener;

import java.util.concurrent.TimeUnit;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.R;
import ru.calvovel.android.core.preferences.LTPreferences;
import ru.calvovel.android.core.utils.LTTimeUtils;
import ru.calvovel.android.utils.Utils;

import timber.log.Timber;

public class UpdateInAppDialogManager implements InstallStateUpdatedListener {
    /**
     * Passed to startUpdateFlowForResult so that the activity can tell this request's result apart
     * from others.
     */
    public static final int REQUEST_CODE_FLEX_UPDATE = 16301;
    /**
     * Built eagerly when the class loads, so the constructor's listener registration happens once
     * per process.
     */
    public static final UpdateInAppDialogManager instance = new UpdateInAppDialogManager();
    public AppUpdateInfo appUpdateInfo;
    public AppUpdateManager appUpdateManager;
    /**
     * True while a downloaded update waits to be installed; any later install state other than
     * downloaded clears it.
     */
    public boolean silentUpdateReady = false;

    public UpdateInAppDialogManager() {
        appUpdateManager = AppUpdateManagerFactory.create(LitresApp.getInstance());
        appUpdateManager.registerListener(this);
    }

    public static UpdateInAppDialogManager getInstance() {
        return instance;
    }

    /**
     * This is not read-only: a true result records a showing at once, by storing the time and
     * changing the count.
     */
    public boolean canUpdate() {
        if (appUpdateInfo == null ||
                appUpdateInfo.updateAvailability() != UpdateAvailability.UPDATE_AVAILABLE ||
                !appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {

            // With no flexible update on offer, the schedule goes back to its start: three
            // showings remaining and no recorded time, so the next update found is offered on the
            // first eligible call.
            LTPreferences.getInstance().putInt("ru.calvovel.android.ui.dialogs.UpdateInAppDialogManager.PARAM_LAUNCH_TIMES_COUNT", 3);
            LTPreferences.getInstance().putLong("ru.calvovel.android.ui.dialogs.UpdateInAppDialogManager.PARAM_TIME_TURN_ON", -1);
            return false;
        }

        int dialogCallsCount = LTPreferences.getInstance().getInt("ru.calvovel.android.ui.dialogs.UpdateInAppDialogManager.PARAM_LAUNCH_TIMES_COUNT", 3);
        long timeTurnOn = LTPreferences.getInstance().getLong("ru.calvovel.android.ui.dialogs.UpdateInAppDialogManager.PARAM_TIME_TURN_ON", -1);
        long currentTime = LTTimeUtils.getCurrentTime();
        // The timestamp is stored only when this call returns true, so each interval is measured
        // from the last display.

        if (timeTurnOn == -1) {
            // A time of -1 means no prompt has been shown for this schedule, so the first eligible
            // call shows it immediately and leaves a count of two.
            LTPreferences.getInstance().putLong("ru.calvovel.android.ui.dialogs.UpdateInAppDialogManager.PARAM_TIME_TURN_ON", currentTime);
            LTPreferences.getInstance().putInt("ru.calvovel.android.ui.dialogs.UpdateInAppDialogManager.PARAM_LAUNCH_TIMES_COUNT", 2);
            return true;
        }

        if (dialogCallsCount == 0) {
            // Once the count reaches 0, the dialog is shown again only after more than 14 days
            // since the last showing, and that refills the count to 2.
            if (currentTime - timeTurnOn > TimeUnit.MILLISECONDS.convert(14, TimeUnit.DAYS)) {
                // Fourteen days is 1,209,600,000 ms, so with a last showing at time T the first
                // call later than T + 1,209,600,000 ms passes.
                LTPreferences.getInstance().putLong("ru.calvovel.android.ui.dialogs.UpdateInAppDialogManager.PARAM_TIME_TURN_ON", currentTime);
                LTPreferences.getInstance().putInt("ru.calvovel.android.ui.dialogs.UpdateInAppDialogManager.PARAM_LAUNCH_TIMES_COUNT", 2);
                return true;
            }
            return false;
        } else {
            // Otherwise more than 3 days must pass since the last showing. For example, a count of 2
            // drops to 1, then 0, after two such showings.
            if (currentTime - timeTurnOn > TimeUnit.MILLISECONDS.convert(3, TimeUnit.DAYS)) {
                // Three days is 259,200,000 ms, and the comparison is strict: a call exactly that
                // long after the last showing still returns false.
                LTPreferences.getInstance().putLong("ru.calvovel.android.ui.dialogs.UpdateInAppDialogManager.PARAM_TIME_TURN_ON", currentTime);
                LTPreferences.getInstance().putInt("ru.calvovel.android.ui.dialogs.UpdateInAppDialogManager.PARAM_LAUNCH_TIMES_COUNT", dialogCallsCount - 1);
                return true;
            }
            return false;
        }
    }

    public void setUpdateInfo(AppUpdateInfo appUpdateInfo) {
        this.appUpdateInfo = appUpdateInfo;
    }

    public void startForInAppUpdate() {
        // Without info from setUpdateInfo there is nothing to start the flow with, so only the
        // failure snackbar is shown.
        if (appUpdateInfo == null) {
            Utils.showSnackbarMessage(LitresApp.getInstance().getCurrentActivity(), R.string.inapp_update_failed);
            return;
        }
        try {
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                    appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                // The flexible flow lets the user keep using the app while the download runs.
                // Progress then arrives through onStateUpdate, and the activity gets the result
                // under REQUEST_CODE_FLEX_UPDATE.
                appUpdateManager.startUpdateFlowForResult(
                        // The update info returned by 'getAppUpdateInfo()'.
                        appUpdateInfo,
                        AppUpdateType.FLEXIBLE,
                        // The current activity making the update request.
                        LitresApp.getInstance().getCurrentActivity(),
                        // Include a request code to later monitor this update request.
                        REQUEST_CODE_FLEX_UPDATE);
            } else if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                // Covers info fetched after an earlier download already finished: instead of
                // starting a new flow, the user is offered installation straight away.
                silentUpdateReady = true;
                Utils.showSnackbarMessage(LitresApp.getInstance().getCurrentActivity(),
                        R.string.inapp_update_downloaded,
                        R.string.inapp_update_install_app,
                        view -> silentUpdateApp());
            } else {
                Timber.e("logs4support:: In-App Update Failed. Update not Available or can't be Flexible");
                Utils.showSnackbarMessage(LitresApp.getInstance().getCurrentActivity(), R.string.inapp_update_failed);
            }
        } catch (IntentSender.SendIntentException e) {
            // startUpdateFlowForResult throws this when the update screen cannot be launched from
            // the given activity; the user sees the same snackbar as for the other failures.
            Timber.e(e, "logs4support:: In-App Update Failed.");
            Utils.showSnackbarMessage(LitresApp.getInstance().getCurrentActivity(), R.string.inapp_update_failed);
        }
    }

    public void tryToUpdate(OnCompleteListener<AppUpdateInfo> onCompleteListener) {
        // The query is asynchronous, and this method does not store the result, so the listener
        // must pass it to setUpdateInfo before canUpdate or startForInAppUpdate can see it.
        appUpdateManager.getAppUpdateInfo().addOnCompleteListener(onCompleteListener);
    }

    @Override
    public void onStateUpdate(InstallState state) {

        // AppUpdateManager calls this for each install state change once the constructor has
        // registered the listener.
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            // After the update is downloaded, show a notification and request user confirmation to restart the app.
            Utils.showSnackbarMessage(LitresApp.getInstance().getCurrentActivity(),
                    R.string.inapp_update_downloaded,
                    R.string.inapp_update_install_app,
                    view -> silentUpdateApp());
            // From here on canSilentUpdate reports true, until the next state that is not
            // downloaded arrives.
            silentUpdateReady = true;
        } else {
            silentUpdateReady = false;
            if (state.installStatus() == InstallStatus.INSTALLED) {
                // After installation the listener is removed, so this instance hears no further
                // state changes in the process.
                appUpdateManager.unregisterListener(this);
            } else if (state.installStatus() == InstallStatus.FAILED) {
                Timber.e("logs4support:: In-App Update Failed.");
                Utils.showSnackbarMessage(LitresApp.getInstance().getCurrentActivity(), R.string.inapp_update_failed);
            }
        }
    }

    public void silentUpdateApp() {
        // completeUpdate installs the downloaded update and restarts the app, so it only has an
        // effect once the download status has been reached.
        appUpdateManager.completeUpdate();
    }

    public void updateLaunchTime() {
    }

    public boolean canSilentUpdate() {
        return silentUpdateReady;
    }
}
