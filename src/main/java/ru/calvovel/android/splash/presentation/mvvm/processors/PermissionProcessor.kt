/*
 * Suspends until a WRITE_EXTERNAL_STORAGE request on the current activity resolves, and maps the
 * handler callbacks and any thrown exception to a PermissionResult. The caller gets a result in
 * every case rather than an exception.
 */
package ru.calvovel.android.splash.presentation.mvvm.processors

import android.Manifest
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.suspendCancellableCoroutine
import ru.calvovel.android.commons.baseui.activity.PermissionActivity
import ru.calvovel.android.commons.extensions.safeResume
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.providers.CurrentActivityProvider

class PermissionProcessor(
    private val activityProvider: CurrentActivityProvider,
    private val logger: Logger
) {
    suspend fun checkPermission(): PermissionResult {
        // If the current activity is not a PermissionActivity, requestPermission is never called
        // and the coroutine resumes with an error result.
        return suspendCancellableCoroutine { continuation ->
            logger.d("splash", "checkPermission")
            try {
                // The safe cast gives null for any activity that is not a PermissionActivity, so
                // no ClassCastException is thrown.
                val activity = activityProvider.provide() as? PermissionActivity
                if (activity == null) {
                    // Execution does not return here; the null-safe call below is what keeps the
                    // request from being made.
                    continuation.safeResume(
                        PermissionResult.Error(IllegalStateException("No permission-capable activity"))
                    )
                }
                activity?.requestPermission(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    object : PermissionActivity.PermissionHandler {
                        // Each callback resumes the suspended caller with the matching result.
                        override fun onPermissionGranted() {
                            continuation.safeResume(PermissionResult.Granted)
                        }

                        override fun onPermissionDenied() {
                            continuation.safeResume(PermissionResult.Denied)
                        }
                    }
                )
            } catch (e: Exception) {
                // Failures while getting the activity or making the request are logged and
                // reported to Crashlytics as non-fatal, then returned as Error.
                logger.d(e, "Exception while checking permissions")
                // The key is set before recordException so that it is attached to this report.
                FirebaseCrashlytics.getInstance().setCustomKey("non_fatal_priority", "error");
                FirebaseCrashlytics.getInstance().recordException(
                    Error(
                        "LTBookDownloadManager can't request permissions",
                        e
                    )
                )
                continuation.safeResume(PermissionResult.Error(e))
            }
        }
    }
}
