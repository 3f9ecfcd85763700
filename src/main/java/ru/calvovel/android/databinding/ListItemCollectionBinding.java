/*
 * Binds list_item_collection, a LinearLayout row, to typed final fields. The row holds a title, a
 * subtitle, a book count, an image in a container, three book images with captions, two
 * MaterialProgressBars and a TimerCounterView. Either inflate overload loads the layout and hands
 * it to bind. bind looks up fifteen children in a fixed order and throws a NullPointerException
 * naming the first one absent. Otherwise it passes all of them to the constructor. The root and
 * listItem are the same LinearLayout, taken by cast rather than by lookup.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import ru.calvovel.android.R;
import ru.calvovel.android.ui.views.TimerCounterView;

public final class ListItemCollectionBinding implements ViewBinding {
    /**
     * The top view, returned by getRoot and filled from the same cast of rootView as listItem.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView booksCount;

    @NonNull
    public final ImageView firstBookImage;

    @NonNull
    public final TextView firstBookText;

    @NonNull
    public final LinearLayout fourBookLayout;

    @NonNull
    public final ImageView image;

    @NonNull
    public final FrameLayout imageContainer;

    /**
     * Not a child lookup: bind sets this to rootView itself, so it is identical to root.
     */
    @NonNull
    public final LinearLayout listItem;

    /**
     * Like progressSecond, this is a MaterialProgressBar from the materialprogressbar library; a
     * child with this id but a different class fails the cast in bind.
     */
    @NonNull
    public final MaterialProgressBar progressFirst;

    @NonNull
    public final MaterialProgressBar progressSecond;

    @NonNull
    public final ImageView secondBookImage;

    @NonNull
    public final TextView secondBookText;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final ImageView thirdBookImage;

    @NonNull
    public final TextView thirdBookText;

    @NonNull
    public final TimerCounterView timerCounterView;

    @NonNull
    public final TextView title;

    /**
     * Assigns each view unchanged and checks nothing, so callers other than bind must supply
     * non-null views themselves.
     */
    public ListItemCollectionBinding(@NonNull LinearLayout root, @NonNull TextView booksCount,
            @NonNull ImageView firstBookImage, @NonNull TextView firstBookText,
            @NonNull LinearLayout fourBookLayout, @NonNull ImageView image, @NonNull FrameLayout imageContainer,
            @NonNull LinearLayout listItem, @NonNull MaterialProgressBar progressFirst,
            @NonNull MaterialProgressBar progressSecond, @NonNull ImageView secondBookImage,
            @NonNull TextView secondBookText, @NonNull TextView subtitle, @NonNull ImageView thirdBookImage,
            @NonNull TextView thirdBookText, @NonNull TimerCounterView timerCounterView, @NonNull TextView title) {
        this.root = root;
        this.booksCount = booksCount;
        this.firstBookImage = firstBookImage;
        this.firstBookText = firstBookText;
        this.fourBookLayout = fourBookLayout;
        this.image = image;
        this.imageContainer = imageContainer;
        this.listItem = listItem;
        this.progressFirst = progressFirst;
        this.progressSecond = progressSecond;
        this.secondBookImage = secondBookImage;
        this.secondBookText = secondBookText;
        this.subtitle = subtitle;
        this.thirdBookImage = thirdBookImage;
        this.thirdBookText = thirdBookText;
        this.timerCounterView = timerCounterView;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ListItemCollectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment; the caller places the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent lets the inflater derive layout params from it, while false leaves adding
        // the view to the check below. A null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.list_item_collection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Succeeds only when all fifteen looked-up children exist and the root is a LinearLayout.
     */
    @NonNull
    public static ListItemCollectionBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Any null result breaks out of this block, skipping the return, with id left on the
        // failed lookup. For example, if only progress_second is missing, the six lookups before
        // it and the cast succeed, the seventh lookup breaks here, and the views found so far are
        // discarded.
        missingId: {
            id = R.ViewIds.books_count;
            // findChildViewById searches the descendants of rootView and returns null when none
            // has this id; the typed local casts whatever it finds.
            TextView booksCount = ViewBindings.findChildViewById(rootView, id);
            if (booksCount == null) {
                break missingId;
            }

            id = R.ViewIds.first_book_image;
            ImageView firstBookImage = ViewBindings.findChildViewById(rootView, id);
            if (firstBookImage == null) {
                break missingId;
            }

            id = R.ViewIds.first_book_text;
            TextView firstBookText = ViewBindings.findChildViewById(rootView, id);
            if (firstBookText == null) {
                break missingId;
            }

            id = R.ViewIds.four_book_layout;
            LinearLayout fourBookLayout = ViewBindings.findChildViewById(rootView, id);
            if (fourBookLayout == null) {
                break missingId;
            }

            // image and image_container are looked up as two separate views, so both must be
            // present even though one may sit inside the other in the layout.
            id = R.ViewIds.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.ViewIds.image_container;
            FrameLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
            if (imageContainer == null) {
                break missingId;
            }

            // Cast instead of looked up, because this id is the root view; a rootView of another
            // class throws ClassCastException here rather than the missing-view error.
            LinearLayout listItem = (LinearLayout) rootView;

            id = R.ViewIds.progress_first;
            MaterialProgressBar progressFirst = ViewBindings.findChildViewById(rootView, id);
            if (progressFirst == null) {
                break missingId;
            }

            id = R.ViewIds.progress_second;
            MaterialProgressBar progressSecond = ViewBindings.findChildViewById(rootView, id);
            if (progressSecond == null) {
                break missingId;
            }

            id = R.ViewIds.second_book_image;
            ImageView secondBookImage = ViewBindings.findChildViewById(rootView, id);
            if (secondBookImage == null) {
                break missingId;
            }

            id = R.ViewIds.second_book_text;
            TextView secondBookText = ViewBindings.findChildViewById(rootView, id);
            if (secondBookText == null) {
                break missingId;
            }

            id = R.ViewIds.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.ViewIds.third_book_image;
            ImageView thirdBookImage = ViewBindings.findChildViewById(rootView, id);
            if (thirdBookImage == null) {
                break missingId;
            }

            id = R.ViewIds.third_book_text;
            TextView thirdBookText = ViewBindings.findChildViewById(rootView, id);
            if (thirdBookText == null) {
                break missingId;
            }

            id = R.ViewIds.timerCounterView;
            // TimerCounterView is a class of this app, so the layout must declare that exact class
            // under this id for the cast to succeed.
            TimerCounterView timerCounterView = ViewBindings.findChildViewById(rootView, id);
            if (timerCounterView == null) {
                break missingId;
            }

            id = R.ViewIds.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only after every lookup returns non-null; the second cast of rootView makes
            // root and listItem the same object.
            return new ListItemCollectionBinding((LinearLayout) rootView, booksCount, firstBookImage, firstBookText,
                    fourBookLayout, image, imageContainer, listItem, progressFirst, progressSecond, secondBookImage,
                    secondBookText, subtitle, thirdBookImage, thirdBookText, timerCounterView, title);
        }
        // Converts the failed id into its full resource name, so the exception message names the
        // layout entry instead of a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
