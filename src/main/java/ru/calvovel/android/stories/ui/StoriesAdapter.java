/*
 * Shows stories in a RecyclerView, each as a circular preview image with a title, all of one view
 * type. The adapter keeps the list it was given and shares it with the caller. setStories diffs
 * that list against new data, swaps the contents in place and dispatches the changes.
 * onBindViewHolder colors the title by whether the story was reviewed, sets the click handler and
 * loads the preview through Glide.
 */
package ru.calvovel.android.stories.ui;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import ru.calvovel.android.commons.R;
import ru.calvovel.android.commons.glide.GlideUtilsKt;
import ru.calvovel.android.core.models.Story;
import ru.calvovel.android.design.ExtensionsKt;

public class StoriesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The one view type of the stories list.
     */
    public static final int STORY_VIEW_TYPE = 32;

    /**
     * setStories clears and refills this same list object, so the caller's list changes too.
     * Changes made to it by other code are not reported to the RecyclerView.
     */
    public final ArrayList<Story> stories;
    public final StoryClickItemListener clickListener;
    /**
     * Used only to ignore clicks while animations run. isRunning is called on it whenever a
     * listener is set, so it must be non-null in that case.
     */
    public final RecyclerView.ItemAnimator itemAnimator;

    public StoriesAdapter(ArrayList<Story> stories, StoryClickItemListener clickListener,
                          RecyclerView.ItemAnimator itemAnimator) {
        this.stories = stories;
        this.clickListener = clickListener;
        this.itemAnimator = itemAnimator;
    }

    @Override
    public int getItemCount() {
        return stories.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Both the item lookup below and the click handler use the holder's own binding position
        // rather than the position argument.
        final int adapterPosition = holder.getBindingAdapterPosition();
        // An empty list hides the view and skips binding. Otherwise visibility is set back to
        // VISIBLE, because a recycled view may have been hidden before.
        if (stories.isEmpty()) {
            holder.itemView.setVisibility(View.GONE);
            return;
        } else {
            holder.itemView.setVisibility(View.VISIBLE);
        }

        Story story = stories.get(adapterPosition);
        // The activated state is true only for stories that have not been reviewed.
        holder.itemView.setActivated(!story.isReviewed());
        StoryItemViewHolder viewHolder = (StoryItemViewHolder) holder;
        // Reviewed titles get the fixed manatee color from the commons resources. Other titles
        // resolve colorContentPrimary from the current theme.
        if (story.isReviewed()) {
            viewHolder.tvTitle.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.manatee));
        } else {
            int colorInt = ExtensionsKt.resolveColorInt(holder.itemView.getContext(),
                    ru.calvovel.android.design.R.attr.colorContentPrimary);
            viewHolder.tvTitle.setTextColor(colorInt);
        }
        // A new listener is set on each bind and replaces the one left from the holder's previous
        // story.
        viewHolder.ivStoryItem.setOnClickListener(view -> {
            // The position is read at click time; clicks are dropped when the holder is no longer
            // bound, while the item animator runs and when no listener is set.
            int clickedPosition = holder.getBindingAdapterPosition();
            if (clickedPosition == RecyclerView.NO_POSITION) {
                return;
            }
            Story clicked = stories.get(clickedPosition);
            if (clickListener != null && !itemAnimator.isRunning()) {
                clickListener.onStoryItemClicked(view, clicked);
            }
        });
        // A non-empty text title wins; the resource title is used only when its ID is non-zero. If
        // neither is set, the text is cleared, so a recycled view does not keep another story's title.
        if (!TextUtils.isEmpty(story.getTitle())) {
            viewHolder.tvTitle.setText(story.getTitle());
        } else if (story.getTitleResourceId() != 0) {
            viewHolder.tvTitle.setText(story.getTitleResourceId());
        } else {
            viewHolder.tvTitle.setText("");
        }

        // Loads the preview as a bitmap into the image view, center-cropped and then cropped to a
        // circle. Glide clears any earlier request made for the same view.
        Glide.with(holder.itemView.getContext())
                .asBitmap()
                .load(GlideUtilsKt.toGlideUrl(story.getPreviewUrl()))
                .apply(new RequestOptions().centerCrop().circleCrop())
                .into(viewHolder.ivStoryItem);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every item uses the story layout. It is inflated unattached because the RecyclerView
        // adds item views itself.
        View itemView =
                LayoutInflater.from(parent.getContext())
                        .inflate(ru.calvovel.android.stories.R.layout.store_list_item_story, parent, false);

        return new StoryItemViewHolder(itemView);
    }

    public void setStories(List<Story> newStories) {
        // The diff is computed before the list is cleared, because the callback reads oldStories
        // by reference. newStories must not be this same list object, or clear would empty it
        // before addAll.
        final ArrayList<Story> oldStories = stories;
        final StoriesDiffCallback diffCallback = new StoriesDiffCallback(oldStories, newStories);
        final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback);

        oldStories.clear();
        oldStories.addAll(newStories);
        // Updates are dispatched after the swap, so rebinds triggered by them read the new
        // contents.
        diffResult.dispatchUpdatesTo(StoriesAdapter.this);
    }

    @Override
    public int getItemViewType(int position) {
        // Returns STORY_VIEW_TYPE, 32, for every position, so all holders are interchangeable.
        return STORY_VIEW_TYPE;
    }

    /**
     * Matches stories by id. Contents count as equal when the id, the number of story elements and
     * the reviewed flag all agree, so a change to the title or preview URL alone causes no rebind.
     * For example, the same id going from 3 elements to 4 is reported as a change.
     */
    public static final class StoriesDiffCallback extends DiffUtil.Callback {

        public final List<Story> oldList;
        public final List<Story> newList;

        public StoriesDiffCallback(List<Story> oldList, List<Story> newList) {
            this.oldList = oldList;
            this.newList = newList;
        }

        @Override
        public final int getOldListSize() {
            return oldList.size();
        }

        @Override
        public final int getNewListSize() {
            return newList.size();
        }

        @Override
        public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            Story oldStory = oldList.get(oldItemPosition);
            Story newStory = newList.get(newItemPosition);
            return oldStory.getId() == newStory.getId();
        }

        @Override
        public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            Story oldStory = oldList.get(oldItemPosition);
            Story newStory = newList.get(newItemPosition);
            return oldStory.getId() == newStory.getId()
                    && oldStory.getStoryElements().size() == newStory.getStoryElements().size()
                    && oldStory.isReviewed() == newStory.isReviewed();
        }
    }

}
