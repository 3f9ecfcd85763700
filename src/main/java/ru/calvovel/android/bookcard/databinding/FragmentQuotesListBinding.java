/*
 * Binds the fragment_quotes_list layout: a ConstraintLayout root holding a server-error container,
 * a progress bar and the rvQuotes list. bind looks each child up by id in a fixed order inside a
 * labeled block. If all are found it builds the binding; the first missing one breaks out to the
 * tail, which turns that id into a NullPointerException naming it. The error container is wrapped
 * in its own ViewBookCardServerErrorBinding, so its children are reached through that nested
 * binding.
 */
package ru.calvovel.android.bookcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.bookcard.R;

public final class FragmentQuotesListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * A nested binding rather than a raw view, so the error container's children are reached as
   * fields of this object.
   */
  @NonNull
  public final ViewBookCardServerErrorBinding llServerErrorContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvQuotes;

  public FragmentQuotesListBinding(@NonNull ConstraintLayout root,
      @NonNull ViewBookCardServerErrorBinding llServerErrorContainer,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvQuotes) {
    this.root = root;
    this.llServerErrorContainer = llServerErrorContainer;
    this.progressBar = progressBar;
    this.rvQuotes = rvQuotes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentQuotesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuotesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_quotes_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuotesListBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    missingId: {
      id = R.id.llServerErrorContainer;
      View llServerErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (llServerErrorContainer == null) {
        break missingId;
      }
      // The container is bound as soon as it is found, before progressBar and rvQuotes are looked
      // up.
      ViewBookCardServerErrorBinding binding_llServerErrorContainer = ViewBookCardServerErrorBinding.bind(llServerErrorContainer);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvQuotes;
      RecyclerView rvQuotes = ViewBindings.findChildViewById(rootView, id);
      if (rvQuotes == null) {
        break missingId;
      }

      return new FragmentQuotesListBinding((ConstraintLayout) rootView,
          binding_llServerErrorContainer, progressBar, rvQuotes);
    }
    // Example: with progressBar missing, id is R.id.progressBar and the message reads "Missing
    // required view with ID: <package>:id/progressBar", using the name form package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
