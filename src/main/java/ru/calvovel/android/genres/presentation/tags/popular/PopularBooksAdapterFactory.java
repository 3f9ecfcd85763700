/*
 * Creates the popular books adapter when invoke() is called, pairing two view-model callbacks with
 * the slider dependency provider, logger and image manager that the fragment resolves through
 * getValue() at that moment.
 */
package ru.calvovel.android.genres.presentation.tags.popular;

import kotlin.jvm.functions.Function0;

import ru.calvovel.android.commons.image.ImageManager;
import ru.calvovel.android.genres.presentation.tags.popular.adapter.PopularBooksAdapter;
import ru.calvovel.android.logger.Logger;
import ru.calvovel.android.slider.SliderDependencyProvider;

public final class PopularBooksAdapterFactory implements Function0 {
    public final PopularTagsFragment fragment;

    public PopularBooksAdapterFactory(PopularTagsFragment popularTagsFragment) {
        this.fragment = popularTagsFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        PopularTagsFragment fragment = this.fragment;
        // bookClicked takes an ArtSliderTileItem and a TagModel, hence arity 2 in its reference,
        // while tagClicked takes one TagModel and gets arity 1.
        return new PopularBooksAdapter(new BookClickedReference(2, fragment.getViewModel(), PopularTagsViewModel.class, "bookClicked", "bookClicked(Lru/calvovel/android/slider/ArtSliderTileItem;Lru/calvovel/android/core/models/tags/TagModel;)V", 0), new TagClickedReference(1, fragment.getViewModel(), PopularTagsViewModel.class, "tagClicked", "tagClicked(Lru/calvovel/android/core/models/tags/TagModel;)V", 0), (SliderDependencyProvider) fragment.sliderDependencyProvider.getValue(), (Logger) fragment.logger.getValue(), (ImageManager) fragment.imageManager.getValue());
    }
}
