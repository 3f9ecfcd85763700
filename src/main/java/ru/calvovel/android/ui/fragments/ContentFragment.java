/*
 * Shows a single TextView whose text is the title passed in the arguments; newInstance stores it
 * under "title" and onCreateView reads it back.
 */
package ru.calvovel.android.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class ContentFragment extends Fragment {
    /**
     * Static overload beside Fragment's own no-argument getArguments; it only builds a bundle and
     * touches no fragment.
     */
    public static Bundle getArguments(String title) {
        Bundle args = new Bundle();
        args.putString("title", title);
        return args;
    }

    public static ContentFragment newInstance(String title) {
        ContentFragment myFragment = new ContentFragment();
        myFragment.setArguments(getArguments(title));
        return myFragment;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView tv = new TextView(getActivity());
        tv.setText(getArguments().getString("title"));
        return tv;
    }
}
