/*
 * Binds the listitem_book_shelf layout, a shelf row with a LinearLayout root that holds a covers
 * area, a progress indicator, a LimitedVelocityRecyclerView, and title, count and button views.
 * inflate builds the hierarchy, and bind resolves each child by ID. It returns the binding only
 * when all six are found and otherwise throws with the first missing ID. The root is held twice,
 * as root and as bookShelfView.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import ru.calvovel.android.R;
import ru.calvovel.android.commons.views.LimitedVelocityRecyclerView;

public final class ListitemBookShelfBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final FrameLayout bookCoversBlock;

    @NonNull
    public final MaterialProgressBar bookCoversProgress;

    /**
     * This is the same object as root. bind assigns it by casting the root instead of looking up
     * an ID.
     */
    @NonNull
    public final LinearLayout bookShelfView;

    /**
     * The layout must declare this ID as a LimitedVelocityRecyclerView or a subclass. Otherwise
     * the typed assignment in bind throws ClassCastException.
     */
    @NonNull
    public final LimitedVelocityRecyclerView recyclerView;

    @NonNull
    public final MaterialButton shelfItemBtn;

    @NonNull
    public final TextView shelfItemCount;

    @NonNull
    public final TextView shelfItemTitle;

    public ListitemBookShelfBinding(@NonNull LinearLayout root, @NonNull FrameLayout bookCoversBlock,
            @NonNull MaterialProgressBar bookCoversProgress, @NonNull LinearLayout bookShelfView,
            @NonNull LimitedVelocityRecyclerView recyclerView, @NonNull MaterialButton shelfItemBtn,
            @NonNull TextView shelfItemCount, @NonNull TextView shelfItemTitle) {
        this.root = root;
        this.bookCoversBlock = bookCoversBlock;
        this.bookCoversProgress = bookCoversProgress;
        this.bookShelfView = bookShelfView;
        this.recyclerView = recyclerView;
        this.shelfItemBtn = shelfItemBtn;
        this.shelfItemCount = shelfItemCount;
        this.shelfItemTitle = shelfItemTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ListitemBookShelfBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListitemBookShelfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout parameters only, and attaching is done below. A null parent
        // with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.listitem_book_shelf, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The six lookups run in the order book_covers_block, book_covers_progress, recycler_view,
     * shelf_item_btn, shelf_item_count, shelf_item_title. Example: if shelf_item_count is absent,
     * the four before it succeed, id stays at R.id.shelf_item_count, and the exception names that
     * resource.
     */
    @NonNull
    public static ListitemBookShelfBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first view that is missing.
        int id;
        missingId: {
            id = R.id.book_covers_block;
            FrameLayout bookCoversBlock = rootView.findViewById(id);
            if (bookCoversBlock == null) {
                break missingId;
            }

            id = R.id.book_covers_progress;
            MaterialProgressBar bookCoversProgress = rootView.findViewById(id);
            if (bookCoversProgress == null) {
                break missingId;
            }

            // The root cast sits between the lookups. A root that is not a LinearLayout throws
            // ClassCastException before recycler_view and the later IDs are checked.
            LinearLayout bookShelfView = (LinearLayout) rootView;

            id = R.id.recycler_view;
            LimitedVelocityRecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.shelf_item_btn;
            MaterialButton shelfItemBtn = rootView.findViewById(id);
            if (shelfItemBtn == null) {
                break missingId;
            }

            id = R.id.shelf_item_count;
            TextView shelfItemCount = rootView.findViewById(id);
            if (shelfItemCount == null) {
                break missingId;
            }

            id = R.id.shelf_item_title;
            TextView shelfItemTitle = rootView.findViewById(id);
            if (shelfItemTitle == null) {
                break missingId;
            }

            // The root is cast a second time for the root field, so root and bookShelfView refer
            // to the same object.
            return new ListitemBookShelfBinding((LinearLayout) rootView, bookCoversBlock, bookCoversProgress,
                    bookShelfView, recyclerView, shelfItemBtn, shelfItemCount, shelfItemTitle);
        }
        // The numeric ID is turned into its resource name so the message says which view the
        // layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
