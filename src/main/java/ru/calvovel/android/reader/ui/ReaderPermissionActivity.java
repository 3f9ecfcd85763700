/*
 * Activity base that serialises runtime permission requests. Callers queue a permission with a
 * handler, already-granted requests are answered at once, and at most one request is handed to the
 * system at a time, held in pendingRequest. PermissionsResultCallback and SettingsResultCallback
 * receive the launcher results, clear pendingRequest and drive the queue forward. The launchers
 * are registered in onCreate, so requests must come after it.
 */
package ru.calvovel.android.reader.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import ru.calvovel.android.commons.baseui.activity.BaseActivity;
import ru.calvovel.android.commons.baseui.activity.PermissionActivity;
import ru.calvovel.android.logger.Logger;

public class ReaderPermissionActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Queue of PermissionRequest objects waiting to be checked or launched; the in-flight request
     * is removed from it and kept in pendingRequest instead.
     */
    public final ArrayList pendingRequests = new ArrayList();

    public final Lazy<Logger> logger = KoinJavaComponent.inject(Logger.class);

    /**
     * Launcher whose result is delivered to SettingsResultCallback.
     */
    public ActivityResultLauncher<Intent> settingsLauncher;

    public final SettingsResultCallback settingsCallback = new SettingsResultCallback(this);

    public final PermissionsResultCallback permissionsCallback = new PermissionsResultCallback(this);

    public ActivityResultLauncher<String[]> permissionsLauncher;
    /**
     * Request currently with the system or awaiting the settings dialog, or null when none. While
     * it is non-null, processPendingRequests still answers granted requests but launches nothing
     * new.
     */
    public PermissionRequest pendingRequest;

    public boolean check(String permission) {
        return ContextCompat.checkSelfPermission(this, permission)
                == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both launchers are registered during onCreate, because the Activity Result API requires
        // registration before the activity reaches the started state.
        settingsLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                settingsCallback
        );
        permissionsLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(),
                permissionsCallback
        );
    }

    @Override
    public void requestPermission(
            @NonNull String permission,
            PermissionActivity.PermissionHandler resultHandler
    ) {
        // A request without a handler is logged and dropped, since nothing could be told its
        // outcome.
        if (resultHandler == null) {
            logger.getValue().d("PermissionActivity resultHandler is null");
            return;
        }
        PermissionRequest permissionRequest = new PermissionRequest(permission, resultHandler );
        pendingRequests.add(permissionRequest);
        processPendingRequests();
    }

    /**
     * Pairs a permission with its handler. equals and hashCode compare both fields, so
     * List.remove(Object) removes the first equal entry in the queue.
     */
    public final class PermissionRequest {
        public final String permission;
        public final PermissionActivity.PermissionHandler handler;

        public PermissionRequest(String permission, PermissionActivity.PermissionHandler handler) {
            this.permission = permission;
            this.handler = handler;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            PermissionRequest request = (PermissionRequest) o;

            if (permission != null ? !permission.equals(request.permission) : request.permission != null)
                return false;
            return handler != null ? handler.equals(request.handler) : request.handler == null;
        }

        @Override
        public final int hashCode() {
            int result = permission != null ? permission.hashCode() : 0;
            result = 31 * result + (handler != null ? handler.hashCode() : 0);
            return result;
        }
    }

    // Notifies requests whose permission is already granted and launches one system request at a time
    public final void processPendingRequests() {
        // Walks the queue from the end so removals do not shift unvisited indices, which means
        // newer requests are considered first. Example: with queue [A granted, B not granted], B
        // at index 1 is launched and becomes pendingRequest, then A at index 0 is notified and
        // removed. A further ungranted request at index 0 would stop the loop.
        for (int i = pendingRequests.size() - 1; i >= 0; i--) {
            PermissionRequest request = (PermissionRequest)pendingRequests.get(i);
            if (check(request.permission)) {
                request.handler.onPermissionGranted();
                pendingRequests.remove(request);
            } else {
                if (pendingRequest != null) {
                    return;
                }
                pendingRequest = (PermissionRequest)pendingRequests.remove(i);
                permissionsLauncher.launch(new String[]{pendingRequest.permission});
            }
        }
    }
}
