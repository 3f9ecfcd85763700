/*
 * Dagger factory producing a new DialogController from a FeedbackActivityHelper and a
 * PanelController on each get; it keeps no instance itself.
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
public final class DialogFactory implements Factory {
   public final Provider<FeedbackActivityHelper> pagesProvider;

   public final Provider<PanelController> dialogProvider;

   /**
    * Raw Factory and Provider arguments go into typed fields unchecked, so a wrongly typed
    * provider fails with ClassCastException only inside get.
    */
   public DialogFactory(Factory pagesProvider,
      Provider dialogProvider) {
      this.pagesProvider = pagesProvider;
      this.dialogProvider = dialogProvider;
   }

   @Override
   public final Object get() {
      return new DialogController(this.pagesProvider.get(), this.dialogProvider.get());
   }
}
