/*
 * Offers preview stories that are built once, in the constructor, by
 * StoryMock.getRandomStories(1).
 */
package ru.calvovel.android.stories.ui.compose.item;

import androidx.compose.ui.tooling.preview.PreviewParameterProvider;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;

import ru.calvovel.android.core.models.Story;

public final class StoryPreviewParameterProvider implements PreviewParameterProvider<Story> {

    private final List<Story> values;

    public StoryPreviewParameterProvider() {
        this.values = StoryMock.getRandomStories(1);
    }

    @Override
    public Sequence<Story> getValues() {
        // Wraps the same stored list on each call, so one provider instance yields identical
        // stories every time.
        return CollectionsKt.asSequence(values);
    }
}
