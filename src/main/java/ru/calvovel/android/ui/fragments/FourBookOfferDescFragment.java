/*
 * Inflates a fixed layout describing a four-book offer and adds no behaviour of its own.
 */
package ru.calvovel.android.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import ru.calvovel.android.R;

public class FourBookOfferDescFragment extends Fragment {

    /**
     * Public no-argument constructor that the fragment framework uses when it recreates the
     * fragment.
     */
    public FourBookOfferDescFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_four_book_offer_desc, container, false);
    }
}
