/*
 * Holds one story list item's image and title views, found once by id when the holder is created
 * so binding code can set them directly.
 */
package ru.calvovel.android.store.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ru.calvovel.android.store.R;

public class StoryItemViewHolder extends RecyclerView.ViewHolder {
    public ImageView ivStoryItem;
    public TextView tvTitle;

    public StoryItemViewHolder(View itemView) {
        super(itemView);
        ivStoryItem = itemView.findViewById(R.id.iv_list_story_item);
        tvTitle = itemView.findViewById(R.id.tv_title_story_item);
    }
}
