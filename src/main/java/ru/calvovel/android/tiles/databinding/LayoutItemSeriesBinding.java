/*
 * Gives callers typed, final references to the series-item views (series name, book count and a
 * nested covers block) so they need no repeated lookups. Both inflate overloads build the view
 * tree and pass its root to bind. bind finds each required child and either returns a complete
 * binding or throws, naming the first view it could not find. The covers block gets its own
 * LayoutCoversBinding, so its children are resolved in the same call.
 */
package ru.calvovel.android.tiles.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.tiles.R;

public final class LayoutItemSeriesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LayoutCoversBinding layoutCovers;

  @NonNull
  public final TextView textViewSeriesBookCount;

  @NonNull
  public final TextView textViewSeriesName;

  public LayoutItemSeriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutCoversBinding layoutCovers, @NonNull TextView textViewSeriesBookCount,
      @NonNull TextView textViewSeriesName) {
    this.rootView = rootView;
    this.layoutCovers = layoutCovers;
    this.textViewSeriesBookCount = textViewSeriesBookCount;
    this.textViewSeriesName = textViewSeriesName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no container layout params, and its layout_
    // attributes are ignored until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than parent, while
    // parent still supplies layout params. Attaching afterwards with addView keeps bind working on
    // that root. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_series, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemSeriesBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.layoutCovers;
      View layoutCovers = ViewBindings.findChildViewById(rootView, id);
      if (layoutCovers == null) {
        break missingId;
      }
      // The covers child is wrapped by its own binding here, so this binding only exists once that
      // nested binding was built too.
      LayoutCoversBinding binding_layoutCovers = LayoutCoversBinding.bind(layoutCovers);

      id = R.id.textViewSeriesBookCount;
      TextView textViewSeriesBookCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewSeriesBookCount == null) {
        break missingId;
      }

      id = R.id.textViewSeriesName;
      TextView textViewSeriesName = ViewBindings.findChildViewById(rootView, id);
      if (textViewSeriesName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here.
      return new LayoutItemSeriesBinding((ConstraintLayout) rootView, binding_layoutCovers,
          textViewSeriesBookCount, textViewSeriesName);
    }
    // Only the first missing view in lookup order is reported. If the book count and the name are
    // both absent, id still holds R.id.textViewSeriesBookCount at the break, so that resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
