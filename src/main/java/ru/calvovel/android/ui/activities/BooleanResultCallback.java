package ru.calvovel.android.ui.activities;

import androidx.activity.result.ActivityResultCallback;

// The boolean result is unboxed but not used.
public final class BooleanResultCallback implements ActivityResultCallback {
    /**
     * Expects a non-null Boolean. Any other value makes the cast or unboxing throw.
     */
    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        ((Boolean) obj).booleanValue();
        MainActivity.Companion companion = MainActivity.Companion;
    }
}
