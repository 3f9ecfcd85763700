/*
 * Binds the listitem_news_card layout, whose root is a FrameLayout. The layout holds an
 * opened-marker image, a news image and a news name. inflate creates the views and hands them to
 * bind. bind resolves the three children by ID and throws, naming the first missing ID, if the
 * layout lacks one.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.R;

public final class ListitemNewsCardBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView markerOpened;

  @NonNull
  public final ImageView newsImage;

  @NonNull
  public final TextView newsName;

  public ListitemNewsCardBinding(@NonNull FrameLayout rootView, @NonNull ImageView markerOpened,
      @NonNull ImageView newsImage, @NonNull TextView newsName) {
    this.rootView = rootView;
    this.markerOpened = markerOpened;
    this.newsImage = newsImage;
    this.newsName = newsName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemNewsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemNewsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the card's own root as the result. That root is what
    // bind expects and what getRoot later returns.
    View root = inflater.inflate(R.layout.listitem_news_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemNewsCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The resource ID marker_opened is snake case, while the field is markerOpened. Renaming the
      // ID in the layout breaks this lookup.
      id = R.id.marker_opened;
      ImageView markerOpened = rootView.findViewById(id);
      if (markerOpened == null) {
        break missingId;
      }

      id = R.id.newsImage;
      ImageView newsImage = rootView.findViewById(id);
      if (newsImage == null) {
        break missingId;
      }

      id = R.id.newsName;
      TextView newsName = rootView.findViewById(id);
      if (newsName == null) {
        break missingId;
      }

      // The root must be a FrameLayout. A layout with a different root type makes this cast throw
      // ClassCastException even when all three children are present.
      return new ListitemNewsCardBinding((FrameLayout) rootView, markerOpened, newsImage, newsName);
    }
    // This line runs only after a break, so id is always the ID of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
