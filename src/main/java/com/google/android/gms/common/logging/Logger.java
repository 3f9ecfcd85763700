package com.google.android.gms.common.logging;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.GmsLogger;

import java.util.Locale;

/** A wrapper around {@link Log} for convenience of logging. */
@KeepForSdk
public class Logger {
  @NonNull public final String tag;
  @NonNull public final String prefix;
  public final int minLevel;

  /**
   * Creates a Logger.
   *
   * @param tag the tag, see {@link #getTag()}.
   * @param prefixes prefixes for each log message.
   */
  @KeepForSdk
  public Logger(@NonNull String tag, @NonNull String... prefixes) {
    // A zero-length prefixes array yields an empty prefix, so formatted messages carry no brackets
    // at all.
    int prefixesLength = prefixes.length;
    StringBuilder prefixBuilder = new StringBuilder();
    if (prefixesLength == 0) {
      prefix = "";
    } else {
      prefixBuilder.append('[');
      for (int i = 0; i < prefixesLength; ++i) {
        String component = prefixes[i];
        // The length check is above 1 because the builder already holds the opening bracket, so a
        // comma goes only between components; prefixes "a", "b" give "[a,b] ".
        if (prefixBuilder.length() > 1) {
          prefixBuilder.append(",");
        }
        prefixBuilder.append(component);
      }
      // The trailing space separates the bracketed prefix from the message text.
      prefixBuilder.append("] ");
      prefix = prefixBuilder.toString();
    }
    this.tag = tag;

    // The instance is created and then dropped; nothing from it is kept.
    new GmsLogger(tag);
    // Cache the lowest loggable level; one above ASSERT when no level is loggable.
    int currentLogLevel = Log.ASSERT + 1;
    // Levels are tried from most to least verbose, so the first loggable one is the lowest; this
    // is read once here, and later changes to the tag's level are not picked up.
    for (int level = Log.VERBOSE; level <= Log.ASSERT; level++) {
      if (Log.isLoggable(this.tag, level)) {
        currentLogLevel = level;
        break;
      }
    }
    // Holds a value from VERBOSE up to ASSERT + 1; the extra step makes isLoggable false for every
    // level when nothing is loggable.
    minLevel = currentLogLevel;
  }

  /** Detailed information of the state of the code for debugging purposes. */
  @KeepForSdk
  public void d(@NonNull String message, @NonNull Object... args) {
    // Debug and verbose messages are dropped by this level check, while info, warning, error and
    // wtf always reach Log.
    if (isLoggable(Log.DEBUG)) {
      Log.d(tag, format(message, args));
    }
  }

  /** Logs an error message together with the given throwable. */
  @KeepForSdk
  public void e(
      @NonNull String message, @NonNull Throwable throwable, @NonNull Object... args) {
    Log.e(tag, format(message, args), throwable);
  }

  /**
   * Returns the log formatted as follows:
   *
   * <p>{@code prefix + format(message, args)}.
   */
  @NonNull
  @KeepForSdk
  public String format(@NonNull String message, @NonNull Object... args) {
    // Formatting is skipped when there are no args, so a message with a literal percent sign logs
    // unchanged; Locale.US keeps numbers the same on every device.
    String messageToLog = args != null && args.length > 0 ? String.format(Locale.US, message, args) : message;
    return prefix.concat(messageToLog);
  }

  /**
   * Broad, high-level (but public) information that could be useful in the logs. These logs should
   * NOT be verbose or repetitive. (e.g. states are ok as part of this log level, but not per cycle)
   */
  @KeepForSdk
  public void i(@NonNull String message, @NonNull Object... args) {
    Log.i(tag, format(message, args));
  }

  /** Logs a verbose message together with the given throwable, if verbose logging is enabled. */
  @KeepForSdk
  public void v(
      @NonNull String message, @NonNull Throwable throwable, @NonNull Object... args) {
    if (isLoggable(Log.VERBOSE)) {
      Log.v(tag, format(message, args), throwable);
    }
  }

  /** Logs a warning about a potential issue. */
  @KeepForSdk
  public void w(@NonNull String message, @NonNull Object... args) {
    Log.w(tag, format(message, args));
  }

  /** Reports a condition that should never happen, together with the given throwable. */
  @KeepForSdk
  public void wtf(@NonNull String message, @NonNull Throwable throwable, @NonNull Object... args) {
    Log.wtf(tag, format(message, args), throwable);
  }

  /** Logs an error message. */
  @KeepForSdk
  public void e(@NonNull String message, @NonNull Object... args) {
    Log.e(tag, format(message, args));
  }

  /** Reports a throwable for a condition that should never happen. */
  @KeepForSdk
  public void wtf(@NonNull Throwable throwable) {
    Log.wtf(tag, throwable);
  }

  /**
   * Very detailed logs that should only be used for function or event level logging. Repetitive and
   * log heavy states like position or acceleration updates should be in this log level.
   */
  @KeepForSdk
  public void v(@NonNull String message, @NonNull Object... args) {
    if (isLoggable(Log.VERBOSE)) {
      Log.v(tag, format(message, args));
    }
  }

  /** Tag of the log entry. */
  @NonNull
  @KeepForSdk
  public String getTag() {
    return tag;
  }

  /**
   * Returns true if the current log level is equal to or lower than the given level (more
   * verbose).
   */
  @KeepForSdk
  public boolean isLoggable(int level) {
    // A level below minLevel is rejected; with minLevel at ASSERT + 1, every call returns false.
    return minLevel <= level;
  }
}
