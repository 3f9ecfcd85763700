/*
 * Holder of the FeedbackActivityHelper and FeedbackTheme providers that CampaignDialogFactoryImpl
 * reads on each create call to build a ScreenshotMessagesDialog.
 */
package xyz.dramenia.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class OverlayDependenciesImpl {
   public final Provider<FeedbackActivityHelper> pagesProvider;

   public final Provider<FeedbackTheme> settingsProvider;

   public OverlayDependenciesImpl(Factory pagesProvider,
       Factory settingsProvider) {
      this.pagesProvider = pagesProvider;
      this.settingsProvider = settingsProvider;
   }
}
