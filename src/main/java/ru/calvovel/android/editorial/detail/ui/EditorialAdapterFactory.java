/*
 * Builds the composite RecyclerView adapter for an editorial detail screen and wires every
 * callback to the fragment's view model. invoke() gets the ImageManager from Koin. It gives that
 * to an EJAdapter.Builder along with a link-click callback and two GestureOrArtClickHandler
 * instances. It then registers the header, tiles, more-button and loading delegates before
 * build().
 */
package ru.calvovel.android.editorial.detail.ui;

import kotlin.jvm.functions.Function0;

import org.koin.java.KoinJavaComponent;

import ru.calvovel.android.commons.baseui.adapter.CompositeAdapter;
import ru.calvovel.android.commons.image.ImageManager;
import ru.calvovel.android.core.models.analytic.SourceInternal;
import ru.calvovel.android.design.compose.components.GestureOrArtClickHandler;
import ru.calvovel.android.editorial.detail.ui.holders.HeaderDetailAdapterDelegate;
import ru.calvovel.android.editorial.detail.ui.holders.LoadingAdapterDelegate;
import ru.calvovel.android.editorial.detail.ui.holders.MoreBookBtnAdapterDelegate;
import ru.calvovel.android.editorjskit.ui.EJAdapter;
import ru.calvovel.android.tiles.presentation.TilesAdapterDelegate;

public final class EditorialAdapterFactory implements Function0<CompositeAdapter> {
    /**
     * Must be non-null before invoke() runs, since every callback is taken from its view model.
     */
    public final EditorialDetailFragment fragment;

    public EditorialAdapterFactory(EditorialDetailFragment editorialDetailFragment) {
        this.fragment = editorialDetailFragment;
    }

    /**
     * For createAdapter, which gets every callback as an argument; invoke() needs the fragment.
     */
    public EditorialAdapterFactory() {
        this(null);
    }

    @Override
    public final CompositeAdapter invoke() {
        EditorialDetailFragment editorialDetailFragment = this.fragment;
        ImageManager instance = KoinJavaComponent.get(ImageManager.class);
        // Bound to the view model's onLinkClick(String); the header delegate gets its own instance
        // bound to the same method.
        EditorialDetailFragmentRvAdapterClosure2x1 linkClickCallback = new EditorialDetailFragmentRvAdapterClosure2x1(1, editorialDetailFragment.getViewModel(), EditorialDetailViewModel.class, "onLinkClick", "onLinkClick(Ljava/lang/String;)V", 0);
        EJAdapter.Builder builder = new EJAdapter.Builder(instance, linkClickCallback, new GestureOrArtClickHandler(editorialDetailFragment, 3), new GestureOrArtClickHandler(editorialDetailFragment, 2));
        EditorialDetailFragmentRvAdapterClosure2x4 headerLinkClickCallback = new EditorialDetailFragmentRvAdapterClosure2x4(1, editorialDetailFragment.getViewModel(), EditorialDetailViewModel.class, "onLinkClick", "onLinkClick(Ljava/lang/String;)V", 0);

        // Delegates are added in this order. The tiles delegate reports events through the view
        // model's user event callback, with the editorial set as analytics source and a null
        // string. The more button calls onLoadMoreClick().
        return builder
                .add(new HeaderDetailAdapterDelegate(headerLinkClickCallback))
                .add(new TilesAdapterDelegate(editorialDetailFragment.getViewModel().getUserEventCallback(), SourceInternal.EditoralSet.INSTANCE, (String) null))
                .add(new MoreBookBtnAdapterDelegate(new EditorialDetailFragmentRvAdapterClosure2x5(0, editorialDetailFragment.getViewModel(), EditorialDetailViewModel.class, "onLoadMoreClick", "onLoadMoreClick()V", 0)))
                .add(new LoadingAdapterDelegate())
                .build();
    }
}
