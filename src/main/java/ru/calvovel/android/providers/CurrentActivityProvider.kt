/*
 * Declares access to the current activity, which may be null, its lifecycle state, and a context
 * that is never null.
 */
package ru.calvovel.android.providers

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle

interface CurrentActivityProvider {
    fun provide(): AppCompatActivity?
    fun getCurrentActivityLifecycleState(): Lifecycle.State?
    fun currentActivityOrApplicationContext(): Context
}
