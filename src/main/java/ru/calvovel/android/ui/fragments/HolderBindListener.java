/*
 * Declares two callbacks, each taking a RecyclerView view holder, one for the start of binding it
 * and one for the finish.
 */
package ru.calvovel.android.ui.fragments;

import androidx.recyclerview.widget.RecyclerView;

public interface HolderBindListener {
    void onStartBind(RecyclerView.ViewHolder holder);
    void onFinishBind(RecyclerView.ViewHolder holder);
}
