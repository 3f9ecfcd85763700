/*
 * Dagger factory that assembles a ContextProvider by setting its request factory, SDK config and
 * context fields from three providers.
 */
package xyz.dramenia.ui;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class SettingsFactory2 implements Factory {
  public final Provider<ApiRequestFactory> apiRequestFactoryProvider;

  public final Provider<SdkConfig> sdkConfigProvider;

  public final Provider<Context> contextProvider;

  /**
   * The first argument is a Factory, which is also a Provider, so it can be stored as the
   * request-factory provider.
   */
  public SettingsFactory2(Factory apiRequestFactory, Provider sdkConfig,
    Provider context) {
    this.apiRequestFactoryProvider = apiRequestFactory;
    this.sdkConfigProvider = sdkConfig;
    this.contextProvider = context;
  }

  @Override
  public final Object get() {
    // Each get builds a new ContextProvider and reads all three providers again; FeedbackComponent
    // wraps this factory in DoubleCheck, so only one is made there.
    ContextProvider settings = new ContextProvider();
    settings.apiRequestFactory = apiRequestFactoryProvider.get();
    settings.sdkConfig = sdkConfigProvider.get();
    settings.context = contextProvider.get();
    return settings;
  }
}
