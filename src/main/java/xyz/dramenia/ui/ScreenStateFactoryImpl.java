/*
 * Builds each ScreenState from the two SessionDependencies providers, read anew per call, plus the
 * caller's title key as the last argument.
 */
package xyz.dramenia.ui;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ScreenStateFactoryImpl implements ScreenStateFactory {
   public final SessionDependencies dependencies;

   public ScreenStateFactoryImpl(SessionDependencies dependencies) {
      this.dependencies = dependencies;
   }

   @Override
   public final ScreenState create(String titleKey) {
      return new ScreenState(this.dependencies.pagesProvider.get(), this.dependencies.settingsProvider.get(), titleKey);
   }
}
