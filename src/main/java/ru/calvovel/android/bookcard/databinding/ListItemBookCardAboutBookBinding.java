/*
 * Binds a list item whose ConstraintLayout root holds a title TextView and an included read-more
 * block. bind finds each id under the root in order and wraps the included block in its own
 * ViewReadMoreTextViewBinding, so callers reach that block's views through llAboutBookContent
 * instead of through a raw View. A missing id ends in a NullPointerException naming it.
 */
package ru.calvovel.android.bookcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.bookcard.R;

public final class ListItemBookCardAboutBookBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ViewReadMoreTextViewBinding llAboutBookContent;

  @NonNull
  public final TextView textViewAboutBookTitle;

  public ListItemBookCardAboutBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewReadMoreTextViewBinding llAboutBookContent,
      @NonNull TextView textViewAboutBookTitle) {
    this.rootView = rootView;
    this.llAboutBookContent = llAboutBookContent;
    this.textViewAboutBookTitle = textViewAboutBookTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBookCardAboutBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBookCardAboutBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true needs a non-null parent, since
    // the view is added by hand below.
    View root = inflater.inflate(R.layout.list_item_book_card_about_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBookCardAboutBookBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.llAboutBookContent;
      // Found as a plain View, because the field holds the nested binding and not a widget.
      View llAboutBookContent = ViewBindings.findChildViewById(rootView, id);
      if (llAboutBookContent == null) {
        break missingId;
      }
      // The nested bind runs before the title is looked up, so if it throws, that happens ahead of
      // any report of a missing textViewAboutBookTitle.
      ViewReadMoreTextViewBinding binding_llAboutBookContent = ViewReadMoreTextViewBinding.bind(llAboutBookContent);

      id = R.id.textViewAboutBookTitle;
      TextView textViewAboutBookTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewAboutBookTitle == null) {
        break missingId;
      }

      // The root cast comes last, so a wrong root type shows as ClassCastException only once both
      // lookups succeed.
      return new ListItemBookCardAboutBookBinding((ConstraintLayout) rootView,
          binding_llAboutBookContent, textViewAboutBookTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
