/*
 * Common contract for homepage section models: naming, analytics source, main flag and a derived
 * id.
 */
package ru.calvovel.android.homepage.ui.model

import ru.calvovel.android.core.models.analytic.SourceInternal

sealed interface HomepageSection {
    val name: String
    val title: String
    val deepLinkName: String?
    val sourceInternal: SourceInternal
    val isMain: Boolean
    /**
     * Computed on each access, never stored: name "genre" with title "Rock" gives "genre_Rock".
     */
    val id: String
        get() = "${name}_$title"
}
