/*
 * Builds the genres list adapter lazily: invoke() resolves the fragment's cover URL generator and
 * image manager through getValue() and passes them with seven further arguments, most of them tied
 * to the fragment or its view model. The constructor only stores the fragment, so those
 * dependencies must be resolvable when invoke() runs, not before.
 */
package ru.calvovel.android.genres.presentation.genreslist;

import androidx.compose.foundation.text.selection.BookTileListenEventFunction1;
import androidx.compose.foundation.text.selection.o0_2;
import androidx.compose.material.StatelessSwitchFunction1;
import androidx.work.impl.utils.j;

import kotlin.jvm.functions.Function0;

import ru.calvovel.android.book.url.generator.BookCoverUrlGenerator;
import ru.calvovel.android.commons.image.ImageManager;
import ru.calvovel.android.genres.presentation.genreslist.adapter.GenresListAdapter;

public final class GenresListAdapterFactory implements Function0 {
    public final GenresListFragment fragment;

    public GenresListAdapterFactory(GenresListFragment genresListFragment) {
        this.fragment = genresListFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        GenresListFragment fragment = this.fragment;
        // Each closure gets an arity, the view model from getViewModel() as receiver, its class, a
        // method name and that method's JVM descriptor; the arity matches the descriptor, e.g. 1
        // for tagClicked(TagModel) and 0 for showPopularTags().
        return new GenresListAdapter((BookCoverUrlGenerator) fragment.bookCoverUrlGenerator.getValue(), (ImageManager) fragment.imageManager.getValue(), new BookTileListenEventFunction1(fragment, 7), new o0_2(fragment, 3), new j(fragment, 5), new GenresListFragmentAdapterClosure2x1(1, fragment.getViewModel(), GenresListViewModel.class, "tagClicked", "tagClicked(Lru/calvovel/android/core/models/tags/TagModel;)V", 0), new GenresListFragmentAdapterClosure2x2(0, fragment.getViewModel(), GenresListViewModel.class, "showPopularTags", "showPopularTags()V", 0), new StatelessSwitchFunction1(11), new GenresListFragmentAdapterClosure2x3(1, fragment.getViewModel(), GenresListViewModel.class, "authorClicked", "authorClicked(Lru/calvovel/android/shared/author/presentation/AuthorAdapterItem;)V", 0));
    }
}
