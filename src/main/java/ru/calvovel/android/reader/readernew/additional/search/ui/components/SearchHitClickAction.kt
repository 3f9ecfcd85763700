/*
 * Holds one SearchHit and a callback, and passes that hit to the callback on each invocation.
 */
package ru.calvovel.android.reader.readernew.additional.search.ui.components

import ru.calvovel.android.reader.readernew.additional.search.domain.model.SearchHit

class SearchHitClickAction(
    private val onClick: (SearchHit) -> Unit,
    private val hit: SearchHit,
) : Function0<Unit> {
    override fun invoke() {
        onClick(hit)
    }
}
