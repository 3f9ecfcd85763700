package ru.calvovel.android.zendesk.fragments

import kotlinx.coroutines.CoroutineScope

// Shows progress, syncs all categories and then displays the loaded items
class BaseFaqListFragmentReloadClosure(
    private val fragment: BaseFaqListFragment
) : suspend (CoroutineScope) -> Unit {

    /**
     * Runs on the caller's context; progress and result use the fragment's view checks.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.showProgress()
        val items = fragment.reloadItems()
        fragment.handleItetms(items)
    }
}
