/*
 * Dagger factory that builds a new EventLogger from an SdkConfig, a TextSink and a String token on
 * each get; sessionProvider holds the SdkConfig and settingsProvider the TextSink.
 */
package xyz.dramenia.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata("javax.inject.Singleton")
public final class SessionConfigFactory implements Factory {
   public final Provider<SdkConfig> sessionProvider;

   public final Provider<TextSink> settingsProvider;

   public final Provider<String> tokenProvider;

   /**
    * Raw arguments are assigned to typed fields without checks, so a wrong type shows up as
    * ClassCastException in get.
    */
   public SessionConfigFactory(Provider sessionProvider, Provider settingsProvider,
       Factory tokenProvider) {
      this.sessionProvider = sessionProvider;
      this.settingsProvider = settingsProvider;
      this.tokenProvider = tokenProvider;
   }

   @Override
   public final Object get() {
      return new EventLogger(this.sessionProvider.get(), this.settingsProvider.get(), this.tokenProvider.get());
   }
}
