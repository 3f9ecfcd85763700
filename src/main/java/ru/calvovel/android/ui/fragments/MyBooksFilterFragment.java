/*
 * Shows the filter options for the user's books and a button labelled with how many books the
 * current filter matches. The view registers itself as a delegate of the FilterManager singleton,
 * so later filter changes call updateFilterInfo. That call rebuilds the button label from the
 * manager's count. The reset icon and text share one reset listener, and the show button passes
 * clicks to ShowFilteredBooksClickListener with this fragment.
 */
package ru.calvovel.android.ui.fragments;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import generated.lambdas.ui.fragments.listeners.ResetFilterClickListener;
import generated.lambdas.ui.fragments.listeners.ShowFilteredBooksClickListener;

import ru.calvovel.android.R;
import ru.calvovel.android.commons.baseui.fragments.BaseFragment;
import ru.calvovel.android.models.FilterManager;
import ru.calvovel.android.ui.adapters.MyBooksFilterAdapter;

public class MyBooksFilterFragment extends BaseFragment implements FilterManager.DelegateUpdateTagsInfo {
    public static final int DEFAULT_FILTER_TYPE = 0;
    public RecyclerView booksRecyclerView;
    public ImageView resetIcon;
    public TextView resetText;

    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_book_filter, container, false);
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        // Registration happens on every view creation, passing this instance to FilterManager as a
        // delegate.
        FilterManager.getInstance().addDelegate(this);
        booksRecyclerView = (RecyclerView) view.findViewById(R.id.rv_my_book_filter);
        MyBooksFilterAdapter filterAdapter = new MyBooksFilterAdapter();
        booksRecyclerView.setAdapter(filterAdapter);
        LinearLayoutManager llm = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        booksRecyclerView.setLayoutManager(llm);

        // With no item animator, filter item changes appear without animation.
        booksRecyclerView.setItemAnimator(null);

        resetIcon = (ImageView) view.findViewById(R.id.iv_mybook_filter_reset);
        resetText = (TextView) view.findViewById(R.id.tv_mybook_filter_reset);
        // Icon and text share the same singleton listener, so tapping either one resets the filter
        // the same way.
        resetIcon.setOnClickListener(ResetFilterClickListener.INSTANCE);
        resetText.setOnClickListener(ResetFilterClickListener.INSTANCE);

        int countFilteredBooks = FilterManager.getInstance().getCountFilteredBooks();
        Resources res = getResources();
        // The count picks the plural form and is also its format argument. For 3 books, the form
        // for 3 is chosen and filled with 3, and that phrase is then put into filter_show_books
        // through String.format.
        String quantPurchase = res.getQuantityString(R.plurals.book_sequence_purchase, countFilteredBooks, countFilteredBooks);
        SpannableString ss = new SpannableString(quantPurchase);
        String strBtnText = getString(R.string.filter_show_books);
        strBtnText = String.format(strBtnText, ss);

        Button button = (Button) view.findViewById(R.id.btn_mybook_filter_show);
        button.setText(strBtnText);
        button.setOnClickListener(new ShowFilteredBooksClickListener(this));
    }


    @Override
    public void updateFilterInfo(int delegateType) {
        // The label is rebuilt only while the fragment is added, visible, has the user-visible
        // hint and has a view. delegateType is not read, so every delegate type causes the same
        // refresh.
        if (isAdded() && isVisible() && getUserVisibleHint() && getView() != null) {
            int countFilteredBooks = FilterManager.getInstance().getCountFilteredBooks();
            Resources res = getResources();
            String quantPurchase = res.getQuantityString(R.plurals.book_sequence_purchase, countFilteredBooks, countFilteredBooks);
            SpannableString ss = new SpannableString(quantPurchase);
            String strBtnText = getString(R.string.filter_show_books);
            strBtnText = String.format(strBtnText, ss);

            // The button is found again from the current root view each time, using the same
            // count-to-label steps as onViewCreated.
            Button button = (Button) getView().findViewById(R.id.btn_mybook_filter_show);
            button.setText(strBtnText);
        }
    }
}
