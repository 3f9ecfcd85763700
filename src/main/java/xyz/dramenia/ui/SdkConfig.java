/*
 * Settings the SDK reads at run time: language, app id, timeouts and retries, theme colours, item
 * limits, logging and several on/off flags. Timeout is the only value with a setter.
 */
package xyz.dramenia.ui;

import org.jetbrains.annotations.NotNull;

public interface SdkConfig {

  int getVersionCode();

  void setTimeout(int timeout);

  int getTimeout();

  boolean isDebug();

  @NotNull
  String getLanguage();

  int getRetryCount();

  int getTheme();

  @NotNull
  String getAppId();

  int getTargetId();

  @NotNull
  int getFlags();

  int getLoggingLevel();

  @NotNull
  IntValueSource getPrimaryColor();

  @NotNull
  IntValueSource getSecondaryColor();

  int getMaxItems();

  int getMinItems();

  boolean isEnabled();

  boolean isHidden();

  boolean isTouchBlocked();

}
