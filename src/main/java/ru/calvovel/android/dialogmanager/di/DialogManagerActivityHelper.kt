package ru.calvovel.android.dialogmanager.di

import androidx.appcompat.app.AppCompatActivity

/**
 * Helper interface for managing the lifecycle of a caller activity.
 */
interface DialogManagerActivityHelper {
    /**
     * Callback invoked when the activity is started.
     */
    fun onStartActivity(appCompatActivity: AppCompatActivity)

    /**
     * Callback invoked when the activity is stopped.
     */
    fun onStopActivity(appCompatActivity: AppCompatActivity)

    /**
     * Callback invoked when the activity is destroyed.
     */
    fun onDestroyActivity(appCompatActivity: AppCompatActivity)

    /**
     * Callback invoked when the activity is created.
     */
    fun onCreateActivity(appCompatActivity: AppCompatActivity)
}
