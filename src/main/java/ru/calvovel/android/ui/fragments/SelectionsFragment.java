/*
 * Shows a grid of book selections of one kind (thematic, best of month or school), chosen by an
 * int argument. onCreateView builds the adapter and views, registers this fragment as a delegate
 * of the selections manager and asks the manager to load. In onLoaded the full list is filtered by
 * the chosen type, given to the adapter, and the screen switches to the empty or content state.
 * The type must be supplied through newInstance or getArguments, because onCreate throws when the
 * key is absent.
 */
package ru.calvovel.android.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import app.common.di.helpers.AppConfigurationHelper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import org.koin.java.KoinJavaComponent;

import app.android.ui.fragments.listeners.OnErrorRetryClickListener;

import ru.calvovel.android.R;
import ru.calvovel.android.ui.views.CenteredMarginItemDecorator;
import ru.calvovel.android.commons.views.recycler.AutofitRecyclerView;
import ru.calvovel.android.core.models.BookSelection;
import ru.calvovel.android.core.navigator.AppNavigator;
import ru.calvovel.android.managers.LTSelectionsManager;
import ru.calvovel.android.store.di.StoreDependencyProvider;
import ru.calvovel.android.store.holders.BestOfMonthViewHolder;

public class SelectionsFragment extends BaseDynamicToolbarFragment implements LTSelectionsManager.Delegate {
    public static final int TYPE_THEMATIC = 1;
    public static final int TYPE_BEST_OF_MONTH = 2;
    public static final int TYPE_SCHOOL = 3;
    /**
     * Bundle key for the type; onCreate throws if the key is missing.
     */
    private static final String ARG_KEY_TYPE = "SelectionsFragment.arg.ARG_KEY_TYPE";
    public StoreDependencyProvider storeDependencyProvider = KoinJavaComponent.get(StoreDependencyProvider.class);
    public AppNavigator appNavigator = KoinJavaComponent.get(AppNavigator.class);
    public BestOfMonthViewHolder.SelectionsRecyclerAdapter adapter;
    /**
     * Starts empty and is replaced, not changed in place, on each onLoaded call; the adapter
     * receives the same filtered list.
     */
    public List<BookSelection> selections = new ArrayList<>();
    public int type;

    /**
     * Builds an argument bundle that holds only the type, for callers that create the fragment
     * themselves.
     */
    public static Bundle getArguments(@Type int type) {
        return AppConfigurationHelper.bundleOfInt(ARG_KEY_TYPE, type);
    }

    public static Fragment newInstance(@Type int type) {
        Fragment fragment = new SelectionsFragment();
        fragment.setArguments(getArguments(type));
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments == null || !arguments.containsKey(ARG_KEY_TYPE)) {
            throw new IllegalArgumentException("args must contains ARG_TYPE");
        }
        // The default of 0 is never used, because the key was checked above; an unknown value
        // passes here and fails only later, in onLoaded.
        type = arguments.getInt(ARG_KEY_TYPE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_selections, container, false);

        // The adapter starts with the current selections list. On a new instance that list is
        // empty, but it still holds the last filtered results if the view is recreated.
        adapter = new BestOfMonthViewHolder.SelectionsRecyclerAdapter(getContext(), selections, null, appNavigator, storeDependencyProvider);

        // mRecyclerView, mEmptyView, mLoadView and mErrorView are not declared in this class; they
        // are assigned here for the state methods to use.
        mRecyclerView = (AutofitRecyclerView) rootView.findViewById(R.id.selection_list);
        mRecyclerView.setNestedScrollingEnabled(true);
        mRecyclerView.addItemDecoration(new CenteredMarginItemDecorator(4, 4, 4, 4));

        mRecyclerView.setAdapter(adapter);
        setupRecyclerLayoutManager();

        mEmptyView = rootView.findViewById(R.id.empty_view);
        setupEmptyStateView(mEmptyView);
        mLoadView = rootView.findViewById(R.id.loadView);
        mErrorView = rootView.findViewById(R.id.errorView);
        View errorRetryButton = mErrorView.findViewById(R.id.errorRetryBtn);
        errorRetryButton.setOnClickListener(OnErrorRetryClickListener.INSTANCE);

        // The delegate is registered before loadSelections, so a result delivered from inside that
        // call already reaches this fragment.
        LTSelectionsManager.getInstance().addDelegate(this);
        LTSelectionsManager.getInstance().loadSelections();
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // If the adapter already holds items from an earlier load, the content is shown at once;
        // otherwise the loading view stays up until onLoaded or onEmpty.
        if (adapter.getItemCount() > 0) {
            showContent();
        } else {
            showLoading();
        }
    }

    @Override
    public String getScreenName() {
        return "BOOK_SELECTIONS_LIST";
    }

    @Override
    public void onLoaded(List<BookSelection> selections) {
        // Example: with TYPE_SCHOOL and five selections, of which two report isSchool, the adapter
        // gets those two and content is shown; if none match, the empty view is shown.
        List<BookSelection> filtered = new ArrayList<>();

        if (type == TYPE_BEST_OF_MONTH) {
            for (BookSelection item : selections) {
                if (item.isBestOfMonth()) {
                    filtered.add(item);
                }
            }
        } else if (type == TYPE_THEMATIC) {
            for (BookSelection item : selections) {
                if (item.isThematic()) {
                    filtered.add(item);
                }
            }
        } else if (type == TYPE_SCHOOL) {
            for (BookSelection item : selections) {
                if (item.isSchool()) {
                    filtered.add(item);
                }
            }
        } else {
            // Reached only when type is none of the three constants.
            throw new IllegalArgumentException("type must be defined");
        }

        this.selections = filtered;
        adapter.setItems(filtered);

        if (adapter.getItemCount() == 0) {
            showEmpty();
        } else {
            showContent();
        }

    }

    @Override
    public void onEmpty() {
        showEmpty();
    }

    /**
     * Turns the shared empty-state layout into a text-only message. The image and the action
     * button are made INVISIBLE rather than GONE, so they still take up their space.
     */
    public void setupEmptyStateView(View rootView) {
        ImageView shelfImage = rootView.findViewById(R.id.shelfImage);
        TextView messageView = rootView.findViewById(R.id.messageView);
        Button actionButton = rootView.findViewById(R.id.actionButton);

        shelfImage.setVisibility(View.INVISIBLE);
        actionButton.setVisibility(View.INVISIBLE);
        messageView.setText(R.string.book_list_nothing_found);
    }

    public void setupRecyclerLayoutManager() {
        // every item takes a single span
        GridLayoutManager mLayoutManager = (GridLayoutManager) mRecyclerView.getLayoutManager();
        // A constant span size of 1 gives every item a single cell, so the grid's column count
        // alone decides how many items fit in a row.
        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
    }

    @IntDef({TYPE_THEMATIC, TYPE_BEST_OF_MONTH, TYPE_SCHOOL})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }
}
