/*
 * Holds a story item's view and looks up its preview image and title once, when the holder is
 * created, so the adapter reuses them on every bind.
 */
package ru.calvovel.android.stories.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ru.calvovel.android.stories.R;

public class StoryItemViewHolder extends RecyclerView.ViewHolder {

    public ImageView ivStoryItem;
    public TextView tvTitle;

    public StoryItemViewHolder(View itemView) {
        super(itemView);
        ivStoryItem = itemView.findViewById(R.ViewIds.iv_list_story_item);
        tvTitle = itemView.findViewById(R.ViewIds.tv_title_story_item);
    }
}
