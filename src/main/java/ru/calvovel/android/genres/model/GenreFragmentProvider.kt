/*
 * Supplies the Fragment for a genre tab, built from its GenreViewTabParams.
 */
package ru.calvovel.android.genres.model

import androidx.fragment.app.Fragment

interface GenreFragmentProvider {
    fun newInstanceAction(params: GenreViewTabParams): Fragment
}
