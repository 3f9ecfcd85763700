/*
 * Holder of three providers, for an SdkConfig, an EventLogger and a map from String to Integer. It
 * neither implements Factory nor reads the providers itself; any value is obtained by calling get
 * on the public fields.
 */
package xyz.dramenia.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Map;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata
public final class ScopedProviders {
   public final Provider<SdkConfig> configProvider;

   public final Provider<EventLogger> sessionProvider;

   public final Provider<Map<String, Integer>> labelsProvider;

   public ScopedProviders(Provider<SdkConfig> configProvider,
      Provider<EventLogger> sessionProvider,
      Provider<Map<String, Integer>> labelsProvider) {
      this.configProvider = configProvider;
      this.sessionProvider = sessionProvider;
      this.labelsProvider = labelsProvider;
   }

}
