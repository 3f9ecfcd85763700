/*
 * Gives the feedback UI the host Activity, and activity-result launchers that deliver one picked
 * media Uri or several content Uris to a Kotlin callback.
 */
package xyz.dramenia.ui;

import android.app.Activity;
import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;

import java.lang.ref.WeakReference;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface FeedbackActivityHelper {
    /**
     * The launcher may be null, so callers must handle having no launcher to start.
     */
    @Nullable
    ActivityResultLauncher<?> getSingleMediaLauncher(int activityHash, @NotNull Function1<? super Uri, Unit> callback);

    @Nullable
    ActivityResultLauncher<?> getMultiContentLauncher(int hash, @NotNull Function1<? super List<? extends Uri>, Unit> callback);

    @Nullable
    AppCompatActivity getAppCompatActivity();

    /**
     * Accepts null, which clears the lifecycle listener.
     */
    void setListener(@Nullable Lifecycle2 callback);

    /**
     * Unlike the nullable getActivity, this never returns null; the weak reference below does not
     * keep the activity alive.
     */
    @NotNull
    Activity requireActivity();

    @NotNull
    WeakReference<Activity> getActivityRef();

    @Nullable
    Activity getActivity();
}
