/*
 * Single-method consumer of non-null String messages, returning nothing.
 */
package xyz.dramenia.ui;

import org.jetbrains.annotations.NotNull;

public interface TextSink {
   void accept(@NotNull String message);
}
