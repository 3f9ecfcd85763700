/*
 * Builds the list adapter for the editorial tab each time it is invoked. The result is a
 * CompositeAdapter with two delegates: a loading and error footer bound to the view model's
 * loadMore, and an EditorialTabAdapter that gets the fragment's image manager and the view model's
 * openEditorialDetail.
 */
package ru.calvovel.android.homepage.ui.list.editorial;

import kotlin.jvm.functions.Function0;

import ru.calvovel.android.commons.baseui.adapter.CompositeAdapter;
import ru.calvovel.android.commons.image.ImageManager;
import ru.calvovel.android.errorblock.LoadingErrorListFooterAdapter;

public final class EditorialAdapterFactory implements Function0 {
    public final EditorialTabFragment fragment;

    public EditorialAdapterFactory(EditorialTabFragment editorialTabFragment) {
        this.fragment = editorialTabFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        EditorialTabFragment.Companion companion = EditorialTabFragment.Companion;
        EditorialTabFragment fragment = this.fragment;
        // Each call produces a new adapter and reads getViewModel once per closure. The descriptor
        // strings state the bound signatures: loadMore()V takes no arguments, and
        // openEditorialDetail(J)V takes one long, the type of an editorial id.
        return new CompositeAdapter.Builder().add(new LoadingErrorListFooterAdapter(new EditorialTabFragmentAdapterClosure1x1(0, fragment.getViewModel(), EditorialViewModel.class, "loadMore", "loadMore()V", 0))).add(new EditorialTabAdapter((ImageManager) fragment.imageManager$delegate.getValue(), new EditorialTabFragmentAdapterClosure1x2(1, fragment.getViewModel(), EditorialViewModel.class, "openEditorialDetail", "openEditorialDetail(J)V", 0))).build();
    }
}
