/*
 * Shows a list of HintsConfig entries as TextView rows and reports taps through
 * OnItemClickListener. onCreateViewHolder inflates each row, and onBindViewHolder sets its text
 * from the hint's title and attaches a handler that passes that hint to the listener; getItemCount
 * ties the row count to the list size, so hints must not be null.
 */
package ru.calvovel.search.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ru.calvovel.android.core.models.remoteConfig.HintsConfig;
import ru.calvovel.search.R;

/**
 * RecyclerView Adapter to manage Hints Items.
 */
public class HintListAdapter extends RecyclerView.Adapter<HintListAdapter.HintViewHolder> {
    public List<HintsConfig> hints;
    public OnItemClickListener itemClickListener;

    /**
     * {@link HintListAdapter} class constructor.
     *
     * @param hints
     *            List of hints that should be displayed in RecyclerView.
     *
     * @param itemClickListener
     *      listener for hint click.
     */
    public HintListAdapter(List<HintsConfig> hints, OnItemClickListener itemClickListener) {
        this.hints = hints;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return hints.size();
    }

    @Override
    public void onBindViewHolder(HintViewHolder hintViewHolder, int position) {
        // The lambda captures the bound position and reads hints only at click time, so it passes
        // whatever entry sits at that index when tapped.
        hintViewHolder.titleView.setOnClickListener(v -> itemClickListener.onItemClick(hints.get(position)));
        hintViewHolder.titleView.setText(hints.get(position).getTitle());
    }

    @Override
    public HintViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The row layout's root must be a TextView or the cast throws; the view type argument is
        // ignored, so every row uses this layout.
        TextView v = (TextView) LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.row_hint_textview, viewGroup, false);
        return new HintViewHolder(v);
    }

    /**
     * Custom {@link androidx.recyclerview.widget.RecyclerView.ViewHolder} for hint list items.
     */
    public static class HintViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;

        public HintViewHolder(TextView v) {
            super(v);
            titleView = v;
        }
    }

    /**
     * OnItemClickListener interface.
     */
    public interface OnItemClickListener {
        void onItemClick(HintsConfig config);
    }

}
