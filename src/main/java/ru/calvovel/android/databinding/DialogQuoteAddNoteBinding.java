/*
 * Binds the quote-note dialog layout, a CardView root holding an image, a spacer, a constraint
 * container, a close icon, a colour view, add and cancel buttons, an edit field, two text views
 * and a scroll view, to typed, non-null fields. Callers either inflate the layout through inflate,
 * which then hands the new root to bind, or pass an already inflated root straight to bind. bind
 * resolves each child by id in a fixed order and builds the object only when every lookup
 * succeeds. Otherwise it throws with the resource name of the first id it could not find.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.R;

public final class DialogQuoteAddNoteBinding implements ViewBinding {
    /**
     * Root of the layout and the value getRoot returns; it is the same CardView instance that
     * dialogQuoteAddNoteRoot holds.
     */
    @NonNull
    public final CardView rootView;

    @NonNull
    public final ImageView auxIvQuoteChangeNote;

    @NonNull
    public final Space auxSpaceQuoteNote;

    @NonNull
    public final ConstraintLayout clAddQuoteNoteDialogContainer;

    /**
     * Filled from a cast of the root view rather than from an id lookup, so it always refers to
     * the same object as rootView.
     */
    @NonNull
    public final CardView dialogQuoteAddNoteRoot;

    @NonNull
    public final ImageView ivCloseQuoteNote;

    @NonNull
    public final View quoteColorView;

    @NonNull
    public final MaterialButton readerQuoteLabelButtonAdd;

    @NonNull
    public final MaterialButton readerQuoteLabelButtonCancel;

    @NonNull
    public final EditText readerQuoteLabelEdit;

    @NonNull
    public final TextView readerQuoteLabelText;

    @NonNull
    public final ScrollView svEditNoteContainer;

    @NonNull
    public final TextView tvCurrentPageQuoteChangeNote;

    /**
     * Stores the references without checking them; bind is the path that makes sure each argument
     * came from a successful lookup.
     */
    public DialogQuoteAddNoteBinding(@NonNull CardView rootView, @NonNull ImageView auxIvQuoteChangeNote,
            @NonNull Space auxSpaceQuoteNote, @NonNull ConstraintLayout clAddQuoteNoteDialogContainer,
            @NonNull CardView dialogQuoteAddNoteRoot, @NonNull ImageView ivCloseQuoteNote,
            @NonNull View quoteColorView, @NonNull MaterialButton readerQuoteLabelButtonAdd,
            @NonNull MaterialButton readerQuoteLabelButtonCancel, @NonNull EditText readerQuoteLabelEdit,
            @NonNull TextView readerQuoteLabelText, @NonNull ScrollView svEditNoteContainer,
            @NonNull TextView tvCurrentPageQuoteChangeNote) {
        this.rootView = rootView;
        this.auxIvQuoteChangeNote = auxIvQuoteChangeNote;
        this.auxSpaceQuoteNote = auxSpaceQuoteNote;
        this.clAddQuoteNoteDialogContainer = clAddQuoteNoteDialogContainer;
        this.dialogQuoteAddNoteRoot = dialogQuoteAddNoteRoot;
        this.ivCloseQuoteNote = ivCloseQuoteNote;
        this.quoteColorView = quoteColorView;
        this.readerQuoteLabelButtonAdd = readerQuoteLabelButtonAdd;
        this.readerQuoteLabelButtonCancel = readerQuoteLabelButtonCancel;
        this.readerQuoteLabelEdit = readerQuoteLabelEdit;
        this.readerQuoteLabelText = readerQuoteLabelText;
        this.svEditNoteContainer = svEditNoteContainer;
        this.tvCurrentPageQuoteChangeNote = tvCurrentPageQuoteChangeNote;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root receives no layout params from any
     * container until the caller adds it somewhere.
     */
    @NonNull
    public static DialogQuoteAddNoteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is then called on it
     * directly.
     */
    @NonNull
    public static DialogQuoteAddNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params suited to
        // that parent while leaving the actual attaching to the explicit addView below.
        View root = inflater.inflate(R.layout.dialog_quote_add_note, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs on the inflated root whether or not it was attached, so the child lookups
        // are the same in both cases.
        return bind(root);
    }

    /**
     * Throws ClassCastException if rootView is not a CardView, and NullPointerException if any
     * required child id cannot be found beneath it.
     */
    @NonNull
    public static DialogQuoteAddNoteBinding bind(@NonNull View rootView) {
        // id holds the view currently looked up, so a missing one can be reported by name.
        int id;
        // Any failed lookup breaks out of this labelled block with id still set to that lookup's
        // id. For example, if aux_space_quote_note is absent, the error names it and the later ids
        // are never searched.
        missingId: {
            id = R.ViewIds.aux_iv_quote_change_note;
            ImageView auxIvQuoteChangeNote = ViewBindings.findChildViewById(rootView, id);
            if (auxIvQuoteChangeNote == null) {
                break missingId;
            }

            id = R.ViewIds.aux_space_quote_note;
            Space auxSpaceQuoteNote = ViewBindings.findChildViewById(rootView, id);
            if (auxSpaceQuoteNote == null) {
                break missingId;
            }

            id = R.ViewIds.cl_add_quote_note_dialog_container;
            ConstraintLayout clAddQuoteNoteDialogContainer = ViewBindings.findChildViewById(rootView, id);
            if (clAddQuoteNoteDialogContainer == null) {
                break missingId;
            }

            // The root doubles as the dialogQuoteAddNoteRoot field; no id is searched here, so id
            // keeps the previous lookup's value.
            CardView dialogQuoteAddNoteRoot = (CardView) rootView;

            id = R.ViewIds.iv_close_quote_note;
            ImageView ivCloseQuoteNote = ViewBindings.findChildViewById(rootView, id);
            if (ivCloseQuoteNote == null) {
                break missingId;
            }

            id = R.ViewIds.quote_color_view;
            View quoteColorView = ViewBindings.findChildViewById(rootView, id);
            if (quoteColorView == null) {
                break missingId;
            }

            id = R.ViewIds.reader_quote_label_button_add;
            MaterialButton readerQuoteLabelButtonAdd = ViewBindings.findChildViewById(rootView, id);
            if (readerQuoteLabelButtonAdd == null) {
                break missingId;
            }

            id = R.ViewIds.reader_quote_label_button_cancel;
            MaterialButton readerQuoteLabelButtonCancel = ViewBindings.findChildViewById(rootView, id);
            if (readerQuoteLabelButtonCancel == null) {
                break missingId;
            }

            id = R.ViewIds.reader_quote_label_edit;
            EditText readerQuoteLabelEdit = ViewBindings.findChildViewById(rootView, id);
            if (readerQuoteLabelEdit == null) {
                break missingId;
            }

            id = R.ViewIds.reader_quote_label_text;
            TextView readerQuoteLabelText = ViewBindings.findChildViewById(rootView, id);
            if (readerQuoteLabelText == null) {
                break missingId;
            }

            id = R.ViewIds.sv_edit_note_container;
            ScrollView svEditNoteContainer = ViewBindings.findChildViewById(rootView, id);
            if (svEditNoteContainer == null) {
                break missingId;
            }

            id = R.ViewIds.tv_current_page_quote_change_note;
            TextView tvCurrentPageQuoteChangeNote = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentPageQuoteChangeNote == null) {
                break missingId;
            }

            // Reached only when all eleven lookups returned non-null, so every constructor
            // argument is set.
            return new DialogQuoteAddNoteBinding((CardView) rootView, auxIvQuoteChangeNote, auxSpaceQuoteNote,
                    clAddQuoteNoteDialogContainer, dialogQuoteAddNoteRoot, ivCloseQuoteNote, quoteColorView,
                    readerQuoteLabelButtonAdd, readerQuoteLabelButtonCancel, readerQuoteLabelEdit, readerQuoteLabelText,
                    svEditNoteContainer, tvCurrentPageQuoteChangeNote);
        }
        // Control arrives here only through a break, so id names the first view that was not
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
