/*
 * Dagger factory that reads pagesProvider, viewModelProvider and stateProvider in that order on
 * every get call and passes the ImageSource2, EntryList and FeedbackActivityHelper values to the
 * PagesComponent constructor in the same order.
 */
package xyz.dramenia.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata("feedback.shared.sdk.di.scopes.PagesScope")
@QualifierMetadata
public final class PagesComponentFactory implements Factory {
    @Override
    public Object get() {

        ImageSource2 imageSource = this.pagesProvider.get();
        EntryList entryList = this.viewModelProvider.get();
        FeedbackActivityHelper activityHelper = this.stateProvider.get();
        return new PagesComponent(imageSource, entryList, activityHelper);
    }

    public final Provider<ImageSource2> pagesProvider;
    public final Provider<EntryList> viewModelProvider;
    public final Provider<FeedbackActivityHelper> stateProvider;

    /**
     * stateProvider arrives as a Factory and the other two as raw Provider types; all three are
     * assigned to typed fields without checks.
     */
    public PagesComponentFactory(Provider pagesProvider, Provider viewModelProvider, Factory stateProvider) {

        super();
        this.pagesProvider = pagesProvider;
        this.viewModelProvider = viewModelProvider;
        this.stateProvider = stateProvider;
    }
}
