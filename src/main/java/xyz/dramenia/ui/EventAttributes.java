/*
 * Exposes the named parameter values attached to an event.
 */
package xyz.dramenia.ui;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface EventAttributes {
  @NotNull
  Map<String, Object> getParams();
}
