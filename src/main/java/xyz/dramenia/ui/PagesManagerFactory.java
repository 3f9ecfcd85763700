/*
 * Dagger factory that builds a new FeedbackTouchHandler from the FeedbackActivityHelper and
 * SdkConfig providers on each get call.
 */
package xyz.dramenia.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("feedback.shared.sdk.di.scopes.PagesScope")
public final class PagesManagerFactory implements Factory {
   public final Provider<FeedbackActivityHelper> pagesProvider;

   public final Provider<SdkConfig> settingsProvider;

   /**
    * Raw Factory arguments are stored into typed provider fields, so a mismatched type is only
    * caught as ClassCastException during get.
    */
   public PagesManagerFactory(Factory pagesProvider,
      Factory settingsProvider) {
      this.pagesProvider = pagesProvider;
      this.settingsProvider = settingsProvider;
   }

   @Override
   public final Object get() {
      return new FeedbackTouchHandler(this.pagesProvider.get(), this.settingsProvider.get());
   }
}
