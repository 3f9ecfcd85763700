/*
 * Bundles the four providers that ApiRequestFactoryImpl reads each time it builds a UrlBuilder2:
 * SDK config, app id, API URL and API version.
 */
package xyz.dramenia.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata
public final class ApiArgs {
  public final Provider<SdkConfig> sdkConfig;

  public final Provider<String> appId;

  public final Provider<String> apiUrl;

  public final Provider<String> apiVersion;

  public ApiArgs(Provider p1, Provider p2, Provider p3,
    Factory p4) {
    this.sdkConfig = p1;
    this.appId = p2;
    this.apiUrl = p3;
    // The fourth parameter is a Dagger Factory, which is itself a Provider, so it can be stored
    // directly as the version provider.
    this.apiVersion = p4;
  }
}
