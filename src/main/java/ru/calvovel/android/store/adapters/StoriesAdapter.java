/*
 * Shows stories as circular thumbnails with titles in a RecyclerView, one StoryItemViewHolder per
 * story. Binding marks unreviewed stories as activated with an emphasized title colour and gives
 * reviewed ones a muted colour. It also tags each view with a name built from the story id and
 * sends thumbnail taps to the StoryClickItemListener. setStories diffs the current list against
 * the new one with StoriesDiffCallback, copies the new stories into the existing list and
 * dispatches only the computed changes.
 */
package ru.calvovel.android.store.adapters;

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

import ru.calvovel.android.commons.glide.GlideUtilsKt;
import ru.calvovel.android.core.models.Story;
import ru.calvovel.android.store.R;
import ru.calvovel.android.store.holders.StoryItemViewHolder;
import ru.calvovel.android.store.listeners.StoryClickItemListener;

public class StoriesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference rather than copied, so the adapter shares this list with whoever passed it
     * in, and setStories refills it in place.
     */
    public ArrayList<Story> stories;
    public StoryClickItemListener clickListener;
    public final RecyclerView.ItemAnimator itemAnimator;

    public StoriesAdapter(ArrayList<Story> stories, StoryClickItemListener clickListener, RecyclerView.ItemAnimator itemAnimator) {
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
        // Binding reads the holder's current adapter position rather than the position argument.
        int clickAdapterPosition = holder.getAdapterPosition();

        if (stories.size() == 0)
            holder.itemView.setVisibility(View.GONE);
        else {
            holder.itemView.setVisibility(View.VISIBLE);

            Story story = stories.get(clickAdapterPosition);
            holder.itemView.setActivated(!story.isReviewed());
            if (story.isReviewed())
                ((StoryItemViewHolder) holder).tvTitle.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.manatee));
            else
                ((StoryItemViewHolder) holder).tvTitle.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.highEmphasis));
            // The transition name and the tag use the same form, story_item followed by the id, so
            // id 42 gives story_item42. That one string finds the view both as a shared-element
            // target and by tag.
            holder.itemView.setTransitionName("story_item" + story.storyId);
            holder.itemView.setTag("story_item" + story.storyId);
            ((StoryItemViewHolder) holder).ivStoryItem.setOnClickListener(v -> clickListener.onStoryClick(holder.itemView, story));

            // An empty title clears the text, so a recycled holder does not keep the title of
            // another story.
            if (!TextUtils.isEmpty(story.title))
                ((StoryItemViewHolder) holder).tvTitle.setText(story.title);
            else
                ((StoryItemViewHolder) holder).tvTitle.setText("");

            // circleCrop applied after centerCrop produces the round thumbnail; the load is tied
            // to the view, so a rebind replaces an earlier request.
            Glide.with(holder.itemView.getContext())
                    .asBitmap()
                    .load(GlideUtilsKt.toGlideUrl(story.previewUrl))
                    .apply(new RequestOptions().centerCrop().circleCrop()).into(((StoryItemViewHolder) holder).ivStoryItem);
        }


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View cardView = LayoutInflater.from(parent.getContext()).inflate(R.layout.store_list_item_story, parent, false);
        return new StoryItemViewHolder(cardView);
    }

    public static class StoriesDiffCallback extends DiffUtil.Callback {

        public final List<Story> oldList;
        public final List<Story> newList;

        public StoriesDiffCallback(List<Story> oldList, List<Story> newList) {
            this.oldList = oldList;
            this.newList = newList;
        }

        @Override
        public int getOldListSize() {
            return oldList.size();
        }

        @Override
        public int getNewListSize() {
            return newList.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            Story oldStory = oldList.get(oldItemPosition);
            Story newStory = newList.get(newItemPosition);
            // Identity is the story id; equals is called on the old story's id, so a null storyId
            // there throws NullPointerException.
            return oldStory.storyId.equals(newStory.storyId);
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            Story oldStory = oldList.get(oldItemPosition);
            Story newStory = newList.get(newItemPosition);
            // Only the id, the number of story elements and the reviewed flag are compared, so a
            // change in just the title or preview URL counts as unchanged and does not rebind the
            // item.
            return oldStory.storyId.equals(newStory.storyId) && (oldStory.storyElements.size() == newStory.storyElements.size()) && (oldStory.isReviewed() == newStory.isReviewed());
        }

    }

    public void setStories(ArrayList<Story> stories) {
        // The diff must be computed before clearing, because the callback holds this.stories
        // itself as its old list and would otherwise see it already emptied.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new StoriesDiffCallback(this.stories, stories));
        this.stories.clear();
        this.stories.addAll(stories);
        // Dispatching after the copy makes the RecyclerView rebind changed items against the new
        // contents.
        result.dispatchUpdatesTo(this);
    }

}
