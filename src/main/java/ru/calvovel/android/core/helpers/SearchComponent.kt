/*
 * Contract for opening search, given an origin string and an optional source.
 */
package ru.calvovel.android.core.helpers

import ru.calvovel.android.core.models.analytic.SourceInternal

interface SearchComponent {
    fun navigateToSearch(openFrom: String, sourceInternal: SourceInternal?)
}
