/*
 * Forwards tag clicks from TagsAndGenresDelegateAdapter to the owning fragment's view model
 * through tagClicked, while genre clicks are dropped, so the tags block only reacts to tags.
 */
package ru.calvovel.android.genres.presentation.subgeners

import ru.calvovel.android.core.models.genre.GenreModel
import ru.calvovel.android.core.models.tags.TagModel
import ru.calvovel.android.tags.TagsAndGenresDelegateAdapter

internal class SubGenresListFragmentAdapterClosure2x1(val fragment: SubGenresListFragment) :
    TagsAndGenresDelegateAdapter.Listener {

    override fun onTagClick(tag: TagModel) {
        fragment.viewModel.tagClicked(tag)
    }

    override fun onGenreClick(genre: GenreModel) {
        // Genre clicks are ignored on this screen
    }

}
