package xyz.dramenia.ui;

import android.app.Activity;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Access to the hosting activity. The weak reference does not keep the activity alive.
 */
public interface FeedbackActivityHelper {
    /**
     * May return null, so callers must check before launching.
     */
    @Nullable
    ActivityResultLauncher registerLauncher(int requestCode, @NotNull PickImageCallback callback);

    @Nullable
    ActivityResultLauncher registerLauncher(int requestCode, @NotNull MultiUriCallback callback);

    @Nullable
    AppCompatActivity getAppCompatActivity();

    void setCallback(@Nullable CampaignManagerHelper.CampaignCallbacks callbacks);

    @NotNull
    Activity requireActivity();

    @NotNull
    WeakReference<Activity> getActivityRef();

    @Nullable
    Activity getActivityOrNull();
}
