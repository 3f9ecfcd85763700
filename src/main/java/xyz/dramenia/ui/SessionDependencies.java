/*
 * Holder of FeedbackActivityHelper and FeedbackTheme providers that ScreenStateFactoryImpl reads
 * on every create call; the raw Factory arguments are stored as typed fields unchecked.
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
public final class SessionDependencies {
   public final Provider<FeedbackActivityHelper> pagesProvider;

   public final Provider<FeedbackTheme> settingsProvider;

   public SessionDependencies(Factory pagesProvider,
       Factory settingsProvider) {
      this.pagesProvider = pagesProvider;
      this.settingsProvider = settingsProvider;
   }
}
