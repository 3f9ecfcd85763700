/*
 * Shows each HintsConfig title as a clickable text row and reports the tapped hint to the
 * OnItemClickListener. The list given to the constructor is used directly, and this class has no
 * methods that change it or notify the RecyclerView.
 */
package ru.calvovel.android.ui.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.di.helpers.AppConfigurationHelper;

import java.util.List;

import ru.calvovel.android.R;
import ru.calvovel.android.core.models.remoteConfig.HintsConfig;

public class HintListAdapter extends RecyclerView.Adapter<HintListAdapter.MyViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(HintsConfig item);
    }

    public List<HintsConfig> hints;
    public OnItemClickListener listener;

    public HintListAdapter(List<HintsConfig> hints, OnItemClickListener listener) {
        this.hints = hints;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // hints must be non-null, because its size drives the row count.
        return hints.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // The click handler looks up the hint by the position captured when this row was bound.
        holder.mTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(hints.get(position));
            }
        });
        holder.mTextView.setText(hints.get(position).getTitle());
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The root of the row layout must itself be a TextView, because it is cast directly.
        TextView view = (TextView) AppConfigurationHelper.inflate(parent, R.layout.row_hint_textview, parent, false);

        return new MyViewHolder(view);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView mTextView;

        public MyViewHolder(TextView v) {
            super(v);
            mTextView = v;
        }
    }

}
