/*
 * Lists the API request path templates. Each template carries brace placeholders such as {appId}
 * and {apiVersion}, and ApiRequestFactory hands the endpoint on to UrlBuilder2 together with those
 * values.
 */
package xyz.dramenia.ui;

import org.jetbrains.annotations.NotNull;

public enum ApiEndpoint {
  EMPTY(""),
  GET_CAMPAIGNS("/v{apiVersion}/mobile/campaigns/{appId}?uid={uid}&language={language}"),
  POST_ANSWERS("/v{apiVersion}/mobile/answers/{appId}?projectId={projectId}"),
  POST_VISITS("/v{apiVersion}/mobile/visits"),
  POST_SCREENSHOTS("/v{apiVersion}/mobile/screenshots"),
  CHECK_ATTRIBUTES("/v{apiVersion}/mobile/campaigns/{appId}/{campaignId}/checkattributes?debug={debug}"),
  GET_TOGGLES("/v{apiVersion}/mobile/toggles/{appId}");
  
  @NotNull
  public final String path;

  private ApiEndpoint(String param) {
    this.path = param;
  }
}
