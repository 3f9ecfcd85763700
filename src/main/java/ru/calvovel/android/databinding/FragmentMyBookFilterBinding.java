/*
 * Holds typed references to the views of the fragment_my_book_filter layout so callers look each
 * one up only once. A caller either inflates the layout through one of the inflate overloads or
 * hands an already inflated tree to bind, and both paths end in bind. bind looks up all seven
 * child views by id and builds the instance from them. Every child is required: the first one not
 * found stops the lookup and raises an exception naming it, so no instance ever holds a null
 * field.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import ru.calvovel.android.R;
import ru.calvovel.android.commons.views.LimitedVelocityRecyclerView;

public final class FragmentMyBookFilterBinding implements ViewBinding {
    /**
     * Root of the inflated tree and the value getRoot returns; bind casts the view it receives to
     * RelativeLayout to fill it.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final MaterialButton btnMybookFilterShow;

    @NonNull
    public final View dividerMyBookFilter;

    @NonNull
    public final ImageView ivMybookFilterReset;

    @NonNull
    public final MaterialProgressBar pbProgressViewMyBookFilter;

    @NonNull
    public final RelativeLayout rlMainFilterButtons;

    @NonNull
    public final LimitedVelocityRecyclerView rvMyBookFilter;

    @NonNull
    public final TextView tvMybookFilterReset;

    public FragmentMyBookFilterBinding(@NonNull RelativeLayout rootView,
            @NonNull MaterialButton btnMybookFilterShow, @NonNull View dividerMyBookFilter,
            @NonNull ImageView ivMybookFilterReset,
            @NonNull MaterialProgressBar pbProgressViewMyBookFilter,
            @NonNull RelativeLayout rlMainFilterButtons,
            @NonNull LimitedVelocityRecyclerView rvMyBookFilter,
            @NonNull TextView tvMybookFilterReset) {
        this.rootView = rootView;
        this.btnMybookFilterShow = btnMybookFilterShow;
        this.dividerMyBookFilter = dividerMyBookFilter;
        this.ivMybookFilterReset = ivMybookFilterReset;
        this.pbProgressViewMyBookFilter = pbProgressViewMyBookFilter;
        this.rlMainFilterButtons = rlMainFilterButtons;
        this.rvMyBookFilter = rvMyBookFilter;
        this.tvMybookFilterReset = tvMybookFilterReset;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMyBookFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyBookFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attachment stays false here and is done below with addView, so the root is added at most
        // once. When attachToParent is true, the parent must not be null.
        View root = inflater.inflate(R.layout.fragment_my_book_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyBookFilterBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets any failed lookup jump straight to the error code below. id
        // always holds the id looked up last, so after a break it names the view that was missing.
        missingId: {
            id = R.id.btn_mybook_filter_show;
            MaterialButton btnMybookFilterShow = rootView.findViewById(id);
            if (btnMybookFilterShow == null) {
                break missingId;
            }

            id = R.id.divider_my_book_filter;
            View dividerMyBookFilter = rootView.findViewById(id);
            if (dividerMyBookFilter == null) {
                break missingId;
            }

            id = R.id.iv_mybook_filter_reset;
            ImageView ivMybookFilterReset = rootView.findViewById(id);
            if (ivMybookFilterReset == null) {
                break missingId;
            }

            id = R.id.pb_progress_view_my_book_filter;
            MaterialProgressBar pbProgressViewMyBookFilter = rootView.findViewById(id);
            if (pbProgressViewMyBookFilter == null) {
                break missingId;
            }

            id = R.id.rl_main_filter_buttons;
            RelativeLayout rlMainFilterButtons = rootView.findViewById(id);
            if (rlMainFilterButtons == null) {
                break missingId;
            }

            id = R.id.rv_my_book_filter;
            LimitedVelocityRecyclerView rvMyBookFilter = rootView.findViewById(id);
            if (rvMyBookFilter == null) {
                break missingId;
            }

            id = R.id.tv_mybook_filter_reset;
            TextView tvMybookFilterReset = rootView.findViewById(id);
            if (tvMybookFilterReset == null) {
                break missingId;
            }

            // The cast requires the root passed to bind to be a RelativeLayout; any other view
            // type throws ClassCastException here, after every lookup has succeeded.
            return new FragmentMyBookFilterBinding((RelativeLayout) rootView, btnMybookFilterShow,
                    dividerMyBookFilter, ivMybookFilterReset, pbProgressViewMyBookFilter,
                    rlMainFilterButtons, rvMyBookFilter, tvMybookFilterReset);
        }
        // Reached only through a break. For example, a layout without rv_my_book_filter leaves id
        // at R.id.rv_my_book_filter, and its package:id/entry name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
