/*
 * Dagger factory that reads the StateStore provider on each get and wraps the result in a new
 * LabelsHolder; the factory itself keeps no instance.
 */
package xyz.dramenia.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class SettingsFactory implements Factory {
   public final Provider<StateStore> settingsProvider;

   public SettingsFactory(Provider<StateStore> settingsProvider) {
      this.settingsProvider = settingsProvider;
   }

   @Override
   public final Object get() {
      return new LabelsHolder(this.settingsProvider.get());
   }
}
