package ru.calvovel.android.filters.presentation.languages

import ru.calvovel.android.core.models.filters.FacetData

/**
 * One-shot events; SendLanguagesResult carries the full facet list with selection flags.
 */
sealed interface LanguagesEvents {

    data class SendLanguagesResult(val result: List<FacetData>) : LanguagesEvents
}
