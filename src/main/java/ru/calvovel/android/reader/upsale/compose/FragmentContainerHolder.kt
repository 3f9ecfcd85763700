/*
 * Creates a FragmentContainerView with a fixed id when called with a Context, so it can serve as a
 * view factory, and keeps that view so later code can reach it.
 */
package ru.calvovel.android.reader.upsale.compose

import android.content.Context
import androidx.fragment.app.FragmentContainerView

internal class FragmentContainerHolder(
    private val containerId: Int
) : (Context) -> FragmentContainerView {
    private var container: FragmentContainerView? = null

    /**
     * Throws IllegalStateException until invoke has run at least once.
     */
    fun getContainer(): FragmentContainerView {
        return container ?: error(
            "AndroidView has not created a container for $containerId yet"
        )
    }

    override fun invoke(context: Context): FragmentContainerView {
        return FragmentContainerView(context)
            .apply { id = containerId }
            .also { container = it }
    }
}
