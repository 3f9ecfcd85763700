/*
 * Adapts a network Button entity to the Question interface so it is shown as a feedback item of
 * type Button. Only the title and the value come from the wrapped button. Every optional info
 * getter returns null and the options list is empty. The button spec and the screenshot labels are
 * fixed literals that do not depend on the button.
 */
package xyz.dramenia.ui;

import feedback.shared.sdk.api.network.entities.Button;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ButtonItem2 implements Question {
    public final Button button;

    public ButtonItem2(Button button) {
        this.button = button;
    }

    @Override
    @NotNull
    public final String getTitle() {
        // The title is the button's id, not a display label, so two buttons with the same id get
        // the same title.
        return this.button.getId();
    }

    @Override
    @Nullable
    public final FeedbackFieldPrivacy getHintInfo() {
        return null;
    }

    @Override
    @Nullable
    public final FeedbackFieldImage getImageInfo() {
        return null;
    }

    @Override
    @NotNull
    public final FeedbackItemType getElementType() {
        return FeedbackItemType.Button;
    }

    @Override
    @NotNull
    public final List<QuestionOption> getOptions() {
        return CollectionsKt.emptyList();
    }

    @Override
    @Nullable
    public final FeedbackFieldRequired getValueInfo() {
        return null;
    }

    @Override
    @Nullable
    public final FeedbackFieldEdit getValidation() {
        return null;
    }

    @Override
    @Nullable
    public final String getValue() {
        return this.button.getValue();
    }

    @Override
    @NotNull
    public final Segment getButtonSpec() {
        // Built anew on each call with the same argument 5 and the same literal messages for every
        // button.
        Segment spec = new Segment(5, new RatingMessages("Negative Message", "Positive message"));
        return spec;
    }

    @Override
    @NotNull
    public final ScreenshotLabels getScreenshotStrings() {
        ScreenshotLabels labels = new ScreenshotLabels("Создать скриншот", "Прикрепить скриншот");
        return labels;
    }
}
