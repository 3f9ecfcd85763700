/*
 * Reads the activity recorded on the application object. It falls back to the application itself
 * when a Context is needed and returns null lifecycle state when no activity is recorded.
 */
package ru.calvovel.android.di.provider

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import ru.calvovel.android.LitresApp
import ru.calvovel.android.providers.CurrentActivityProvider

class CurrentActivityProviderImpl : CurrentActivityProvider {
    override fun provide(): AppCompatActivity? {
        return LitresApp.getInstance().currentActivity
    }

    override fun currentActivityOrApplicationContext(): Context {
        val instance = LitresApp.getInstance()
        // The elvis operator guarantees a non-null Context, even before any activity has been
        // recorded.
        return instance.currentActivity ?: instance
    }

    override fun getCurrentActivityLifecycleState(): Lifecycle.State? {
        val activity: ComponentActivity? = provide()
        return activity?.lifecycle?.currentState
    }
}
