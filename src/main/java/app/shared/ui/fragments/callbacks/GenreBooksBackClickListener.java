package app.shared.ui.fragments.callbacks;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import ru.calvovel.android.ui.fragments.GenreBooksFragment;

/**
 * Toolbar back arrow of the genre screen: goes back like the system back key.
 */
public final class GenreBooksBackClickListener implements View.OnClickListener {

    private final GenreBooksFragment fragment;

    public GenreBooksBackClickListener(GenreBooksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
