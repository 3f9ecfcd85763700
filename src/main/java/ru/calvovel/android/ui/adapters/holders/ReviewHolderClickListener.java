/*
 * A view click listener whose onClick reads only the ReviewHolder companion.
 */
package ru.calvovel.android.ui.adapters.holders;

import android.view.View;

public final class ReviewHolderClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        ReviewHolder.Companion companion = ReviewHolder.Companion;
    }
}
