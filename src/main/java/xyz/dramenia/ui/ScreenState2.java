/*
 * Read-only snapshot of a screen: an int state, an optional question, its item sources and a
 * loading flag.
 */
package xyz.dramenia.ui;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ScreenState2 {

  int DEFAULT_VALUE = 0;

  @NotNull
  int getState();

  @Nullable
  Question getQuestion();

  @NotNull
  List<ItemsSource> getItems();

  boolean isLoading();

}
