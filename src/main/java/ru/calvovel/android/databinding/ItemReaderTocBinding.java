/*
 * Binds the views of the item_reader_toc layout to typed final fields, so callers can reach them
 * without repeated lookups. Either inflate overload loads the layout and hands the new view tree
 * to bind. bind looks up each required child by id in a fixed order, stops at the first one that
 * is absent and throws a NullPointerException naming it. Otherwise it passes every view to the
 * constructor. The top view must be a ConstraintLayout, and root and parentLayout both hold that
 * one object.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.R;

public final class ItemReaderTocBinding implements ViewBinding {
    /**
     * The top view of the inflated layout, returned by getRoot; bind fills it by casting the view
     * it was given.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final LinearLayout auxSpaceTocItem;

    @NonNull
    public final ImageView ivBookmarkCountTocItem;

    @NonNull
    public final ImageView ivChapterHasChangesTocItem;

    @NonNull
    public final ImageView ivNoteCountTocItem;

    @NonNull
    public final ImageView ivQuoteCountTocItem;

    /**
     * Holds the very same object as root, since bind fills both from a cast of rootView rather
     * than from a child lookup.
     */
    @NonNull
    public final ConstraintLayout parentLayout;

    @NonNull
    public final TextView tocPageNumber;

    @NonNull
    public final TextView tocTitle;

    @NonNull
    public final TextView tvChapterHasChangesTocItem;

    @NonNull
    public final TextView tvItemBookmarkCount;

    @NonNull
    public final TextView tvItemNoteCount;

    @NonNull
    public final TextView tvItemQuoteCount;

    /**
     * Declared only as View, so bind checks that a view with this id exists but not which class it
     * is.
     */
    @NonNull
    public final View vSepartorTocItem;

    /**
     * Stores the views as given, without checks; bind is the path that confirms each one exists
     * before calling this.
     */
    public ItemReaderTocBinding(@NonNull ConstraintLayout root, @NonNull LinearLayout auxSpaceTocItem,
            @NonNull ImageView ivBookmarkCountTocItem, @NonNull ImageView ivChapterHasChangesTocItem,
            @NonNull ImageView ivNoteCountTocItem, @NonNull ImageView ivQuoteCountTocItem,
            @NonNull ConstraintLayout parentLayout, @NonNull TextView tocPageNumber, @NonNull TextView tocTitle,
            @NonNull TextView tvChapterHasChangesTocItem, @NonNull TextView tvItemBookmarkCount,
            @NonNull TextView tvItemNoteCount, @NonNull TextView tvItemQuoteCount, @NonNull View vSepartorTocItem) {
        this.root = root;
        this.auxSpaceTocItem = auxSpaceTocItem;
        this.ivBookmarkCountTocItem = ivBookmarkCountTocItem;
        this.ivChapterHasChangesTocItem = ivChapterHasChangesTocItem;
        this.ivNoteCountTocItem = ivNoteCountTocItem;
        this.ivQuoteCountTocItem = ivQuoteCountTocItem;
        this.parentLayout = parentLayout;
        this.tocPageNumber = tocPageNumber;
        this.tocTitle = tocTitle;
        this.tvChapterHasChangesTocItem = tvChapterHasChangesTocItem;
        this.tvItemBookmarkCount = tvItemBookmarkCount;
        this.tvItemNoteCount = tvItemNoteCount;
        this.tvItemQuoteCount = tvItemQuoteCount;
        this.vSepartorTocItem = vSepartorTocItem;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemReaderTocBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to build layout params from, and the view
        // is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemReaderTocBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params that suit parent while
        // leaving attachment to the step below. parent must be non-null when attachToParent is
        // true, because addView is called on it.
        View root = inflater.inflate(R.layout.item_reader_toc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns a binding only when every required child is found; any absent child ends in an
     * exception rather than a null field.
     */
    @NonNull
    public static ItemReaderTocBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Each failed check breaks out of this block, which skips the return and falls through to
        // the throw with id still holding the view that was not found.
        missingId: {
            id = R.ViewIds.aux_space_toc_item;
            // findChildViewById searches below rootView, not rootView itself, and returns null
            // when no child carries this id. Assigning to a typed local casts the result, so a
            // child of another class with this id throws ClassCastException rather than reaching
            // the null check.
            LinearLayout auxSpaceTocItem = ViewBindings.findChildViewById(rootView, id);
            if (auxSpaceTocItem == null) {
                break missingId;
            }

            id = R.ViewIds.iv_bookmark_count_toc_item;
            ImageView ivBookmarkCountTocItem = ViewBindings.findChildViewById(rootView, id);
            if (ivBookmarkCountTocItem == null) {
                break missingId;
            }

            id = R.ViewIds.iv_chapter_has_changes_toc_item;
            ImageView ivChapterHasChangesTocItem = ViewBindings.findChildViewById(rootView, id);
            if (ivChapterHasChangesTocItem == null) {
                break missingId;
            }

            id = R.ViewIds.iv_note_count_toc_item;
            ImageView ivNoteCountTocItem = ViewBindings.findChildViewById(rootView, id);
            if (ivNoteCountTocItem == null) {
                break missingId;
            }

            id = R.ViewIds.iv_quote_count_toc_item;
            ImageView ivQuoteCountTocItem = ViewBindings.findChildViewById(rootView, id);
            if (ivQuoteCountTocItem == null) {
                break missingId;
            }

            // The top view is cast rather than looked up; a rootView that is not a
            // ConstraintLayout throws ClassCastException here instead of the missing-view error.
            ConstraintLayout parentLayout = (ConstraintLayout) rootView;

            id = R.ViewIds.toc_page_number;
            TextView tocPageNumber = ViewBindings.findChildViewById(rootView, id);
            if (tocPageNumber == null) {
                break missingId;
            }

            // Order decides the message: if toc_title and tv_item_note_count were both absent, the
            // exception would name toc_title, because it is checked first and the block exits
            // there.
            id = R.ViewIds.toc_title;
            TextView tocTitle = ViewBindings.findChildViewById(rootView, id);
            if (tocTitle == null) {
                break missingId;
            }

            id = R.ViewIds.tv_chapter_has_changes_toc_item;
            TextView tvChapterHasChangesTocItem = ViewBindings.findChildViewById(rootView, id);
            if (tvChapterHasChangesTocItem == null) {
                break missingId;
            }

            id = R.ViewIds.tv_item_bookmark_count;
            TextView tvItemBookmarkCount = ViewBindings.findChildViewById(rootView, id);
            if (tvItemBookmarkCount == null) {
                break missingId;
            }

            id = R.ViewIds.tv_item_note_count;
            TextView tvItemNoteCount = ViewBindings.findChildViewById(rootView, id);
            if (tvItemNoteCount == null) {
                break missingId;
            }

            id = R.ViewIds.tv_item_quote_count;
            TextView tvItemQuoteCount = ViewBindings.findChildViewById(rootView, id);
            if (tvItemQuoteCount == null) {
                break missingId;
            }

            id = R.ViewIds.v_separtor_toc_item;
            View vSepartorTocItem = ViewBindings.findChildViewById(rootView, id);
            if (vSepartorTocItem == null) {
                break missingId;
            }

            // Reached only after all twelve lookups return non-null; rootView is cast again for
            // root, so root and parentLayout end up the same object.
            return new ItemReaderTocBinding((ConstraintLayout) rootView, auxSpaceTocItem, ivBookmarkCountTocItem,
                    ivChapterHasChangesTocItem, ivNoteCountTocItem, ivQuoteCountTocItem, parentLayout, tocPageNumber,
                    tocTitle, tvChapterHasChangesTocItem, tvItemBookmarkCount, tvItemNoteCount, tvItemQuoteCount,
                    vSepartorTocItem);
        }
        // getResourceName turns the numeric id into its full resource name (package, type and
        // entry), so the message names the layout id rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
