/*
 * Assisted-inject factory: the caller passes only the endpoint, and Dagger supplies the remaining
 * UrlBuilder2 arguments.
 */
package xyz.dramenia.ui;

import dagger.assisted.Assisted;
import dagger.assisted.AssistedFactory;

import org.jetbrains.annotations.NotNull;

@AssistedFactory
public interface ApiRequestFactory {

  @NotNull
  UrlBuilder2 create(@Assisted @NotNull ApiEndpoint endpoint);

}
