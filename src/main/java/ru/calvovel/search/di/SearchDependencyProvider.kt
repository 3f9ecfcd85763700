/*
 * Interface the search code calls for RecyclerView pool configuration, where the Activity may be
 * null, and for tryRunRead with a hub id.
 */
package ru.calvovel.search.di

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView

public interface SearchDependencyProvider {
    public fun configRecyclerViewPool(activity: Activity?, recyclerView: RecyclerView)
    public fun tryRunRead(hubId: Long)
}
