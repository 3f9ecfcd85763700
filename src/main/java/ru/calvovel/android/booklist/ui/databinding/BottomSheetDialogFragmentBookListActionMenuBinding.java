/*
 * View binding for the book list action menu bottom sheet. It holds the root ConstraintLayout plus
 * a close icon and four text views found by id. inflate builds the layout without attaching it,
 * optionally adds it to the parent, and hands it to bind. bind looks up each child in a fixed
 * order and fails on the first one that is missing. getRoot returns the layout root for display.
 */
package ru.calvovel.android.booklist.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.booklist.ui.R;

public final class BottomSheetDialogFragmentBookListActionMenuBinding implements ViewBinding {
    @NonNull
    public final ImageView imageViewCloseBookListActionMenu;
    @NonNull
    public final TextView textViewBookListTitle;
    @NonNull
    public final TextView textViewRemoveListAction;
    @NonNull
    public final TextView textViewRenameAction;

    @NonNull
    public final TextView tvBookListSubTitle;
    @NonNull
    public final ConstraintLayout root;

    /**
     * The argument order differs from the field order: the root comes first, then the views in the
     * same order that bind looks them up.
     */
    public BottomSheetDialogFragmentBookListActionMenuBinding(@NonNull ConstraintLayout constraintLayout,
            @NonNull ImageView imageView,
            @NonNull TextView textView,
            @NonNull TextView textView2,
            @NonNull TextView textView3,
            @NonNull TextView textView4) {
        this.root = constraintLayout;
        this.imageViewCloseBookListActionMenu = imageView;
        this.textViewBookListTitle = textView;
        this.textViewRemoveListAction = textView2;
        this.textViewRenameAction = textView3;
        this.tvBookListSubTitle = textView4;
    }

    @NonNull
    public static BottomSheetDialogFragmentBookListActionMenuBinding bind(@NonNull View view) {
        // i always holds the id currently being looked up, so the exception after the nested
        // checks can name the exact view that is missing.
        int i = R.Id.imageViewCloseBookListActionMenu;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.Id.textViewBookListTitle;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = R.Id.textViewRemoveListAction;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView2 != null) {
                    i = R.Id.textViewRenameAction;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView3 != null) {
                        i = R.Id.tvBookListSubTitle;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView4 != null) {
                            // The cast assumes the inflated root is a ConstraintLayout. A
                            // different root type throws ClassCastException instead of the
                            // missing-view error.
                            return new BottomSheetDialogFragmentBookListActionMenuBinding((ConstraintLayout) view, imageView, textView,
                                    textView2, textView3, textView4);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the stored id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static BottomSheetDialogFragmentBookListActionMenuBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static BottomSheetDialogFragmentBookListActionMenuBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflating with attachToRoot false lets the parent supply layout params while attachment
        // is left to the flag below.
        View inflate = layoutInflater.inflate(R.layout.bottom_sheet_dialog_fragment_book_list_action_menu, viewGroup, false);
        // With z true the parent must be non-null, or addView throws NullPointerException. The
        // single-argument inflate always passes false.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
