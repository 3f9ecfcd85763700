/*
 * Implements CurrentActivityProvider over one fixed Context. provide and the lifecycle state are
 * non-null only when that Context is an AppCompatActivity, while
 * currentActivityOrApplicationContext returns the Context unchanged.
 */
package ru.calvovel.android.stories.ui.compose.item

import android.content.Context

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle

import ru.calvovel.android.providers.CurrentActivityProvider

class StoryItemScreenPreviewStoryItemScreenPreviewViewModelClosure2x1(private val context: Context) : CurrentActivityProvider {
    override fun provide(): AppCompatActivity? {
        return context as? AppCompatActivity
    }

    override fun getCurrentActivityLifecycleState(): Lifecycle.State? {
        return provide()?.lifecycle?.currentState
    }

    override fun currentActivityOrApplicationContext(): Context {
        return context
    }

}
