/*
 * Read-only view of one question: title, type, value and options. It also exposes optional parts
 * such as the required marker, edit, image, privacy, labels and segment, each nullable where
 * annotated.
 */
package xyz.dramenia.ui;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Question {

  int DEFAULT_VALUE = 0;

  @Nullable
  FeedbackFieldRequired getRequired();

  @NotNull
  String getTitle();

  @Nullable
  FeedbackFieldEdit getEdit();

  @Nullable
  FeedbackFieldImage getImage();

  @NotNull
  FeedbackItemType getType();

  @Nullable
  FeedbackFieldPrivacy getPrivacy();

  @Nullable
  ScreenshotLabels getLabels();

  @Nullable
  String getValue();

  @NotNull
  List<CheckOption> getOptions();

  @Nullable
  Segment getSegment();

}
