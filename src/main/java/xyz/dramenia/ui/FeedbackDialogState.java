/*
 * Scroll control for the dialog. It binds a Compose ScrollState and scrolls to an offset, to one
 * or several BaseField targets, or back through resetScroll.
 */
package xyz.dramenia.ui;

import androidx.compose.foundation.ScrollState;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface FeedbackDialogState {
  int STABLE = 0;

  void bindScrollState(@NotNull ScrollState scrollState);

  void scrollTo(int top);

  void setTargets(@NotNull List<? extends BaseField> targets);

  void setTarget(@NotNull BaseField item);

  void resetScroll();
}
