/*
 * Implements ApiRequestFactory by pairing the given endpoint with values read from the ApiArgs
 * providers.
 */
package xyz.dramenia.ui;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ApiRequestFactoryImpl implements ApiRequestFactory {
  public final ApiArgs apiArgs;

  @Override
  public final UrlBuilder2 create(ApiEndpoint apiEndpoint) {
    // The providers are read on every create call rather than cached, so each builder receives
    // their current values.
    return new UrlBuilder2(apiEndpoint, apiArgs.sdkConfig.get(), apiArgs.appId.get(), apiArgs.apiUrl.get(), apiArgs.apiVersion.get());
  }

  public ApiRequestFactoryImpl(ApiArgs apiargs) {
    this.apiArgs = apiargs;
  }
}
