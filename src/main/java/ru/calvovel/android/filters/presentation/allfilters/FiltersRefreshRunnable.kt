package ru.calvovel.android.filters.presentation.allfilters

/**
 * Commit callback for submitList: redraws the whole list, so items whose equality check would
 * skip a selection change are shown updated too.
 */
internal class FiltersRefreshRunnable(
    private val fragment: FiltersFragment,
) : Runnable {
    override fun run() {
        fragment.adapter.notifyDataSetChanged()
    }
}
