/*
 * Binds the layout item_read_and_listen_block: a ConstraintLayout root with a RecyclerView and
 * three TextViews. bind resolves the four children in a fixed order and stops at the first one
 * missing, reporting that ID. If all four are found, it passes them to the constructor. inflate
 * builds the view tree and then defers to bind, so both entry points apply the same checks.
 */
package ru.calvovel.android.user.mybooks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.user.mybooks.R;

public final class ItemReadAndListenBlockBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewReadAndListen;

  @NonNull
  public final TextView textViewReadAndListenCount;

  @NonNull
  public final TextView textViewReadAndListenEmptyText;

  @NonNull
  public final TextView textViewReadAndListenTitle;

  public ItemReadAndListenBlockBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewReadAndListen,
      @NonNull TextView textViewReadAndListenCount,
      @NonNull TextView textViewReadAndListenEmptyText,
      @NonNull TextView textViewReadAndListenTitle) {
    this.rootView = rootView;
    this.recyclerViewReadAndListen = recyclerViewReadAndListen;
    this.textViewReadAndListenCount = textViewReadAndListenCount;
    this.textViewReadAndListenEmptyText = textViewReadAndListenEmptyText;
    this.textViewReadAndListenTitle = textViewReadAndListenTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReadAndListenBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReadAndListenBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent but not attached by the inflater. When attachment is
    // asked for, it is done just below.
    View root = inflater.inflate(R.layout.item_read_and_listen_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReadAndListenBlockBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the failing ID survives the break and can be named in
    // the exception below.
    int id;
    missingId: {
      // Lookups run in declaration order. If both the RecyclerView and the count TextView are
      // absent, the error names recyclerViewReadAndListen, because its check breaks out first.
      id = R.id.recyclerViewReadAndListen;
      RecyclerView recyclerViewReadAndListen = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewReadAndListen == null) {
        break missingId;
      }

      id = R.id.textViewReadAndListenCount;
      TextView textViewReadAndListenCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewReadAndListenCount == null) {
        break missingId;
      }

      id = R.id.textViewReadAndListenEmptyText;
      TextView textViewReadAndListenEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (textViewReadAndListenEmptyText == null) {
        break missingId;
      }

      id = R.id.textViewReadAndListenTitle;
      TextView textViewReadAndListenTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewReadAndListenTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null views, which matches the @NonNull
      // fields.
      return new ItemReadAndListenBlockBinding((ConstraintLayout) rootView,
          recyclerViewReadAndListen, textViewReadAndListenCount, textViewReadAndListenEmptyText,
          textViewReadAndListenTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException whose message is "Missing required view with ID: " followed
    // by the resource name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
