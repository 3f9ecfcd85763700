/*
 * Read-write contract for four string values: access token, refresh token, user id and device id.
 */
package org.koin.generated.DefaultKy;

public interface StringStore {

  String getAccessToken();

  void setAccessToken(String value);

  String getRefreshToken();

  void setRefreshToken(String value);

  String getUserId();

  void setUserId(String value);

  String getDeviceId();

  void setDeviceId(String value);
}
