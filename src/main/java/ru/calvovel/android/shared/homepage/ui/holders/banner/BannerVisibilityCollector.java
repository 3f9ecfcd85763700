/*
 * Collects a flow of Booleans and forwards each value to onResumeFragment on the banner list's
 * root view, so that view follows whatever state the flow publishes.
 */
package ru.calvovel.android.shared.homepage.ui.holders.banner;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import ru.calvovel.android.shared.homepage.databinding.MainPageBannerListBinding;

public final class BannerVisibilityCollector<T> implements FlowCollector {
    public final MainPageBannerListBinding $binding;

    public BannerVisibilityCollector(MainPageBannerListBinding mainPageBannerListBinding) {
        $binding = mainPageBannerListBinding;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // Each emitted value is cast to Boolean and unboxed, so a value of any other type throws
        // ClassCastException and a null throws NullPointerException.
        $binding.getRoot().onResumeFragment(((Boolean) obj).booleanValue());
        return Unit.INSTANCE;
    }
}
