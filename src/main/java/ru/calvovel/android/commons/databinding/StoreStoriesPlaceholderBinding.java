/*
 * Binds the store stories placeholder layout, whose root LinearLayout is also exposed as
 * storiesPlaceholder. Both inflate overloads end in bind, which checks for null, casts the root
 * and passes it as both constructor arguments.
 */
package ru.calvovel.android.commons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.commons.R;

public final class StoreStoriesPlaceholderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout storiesPlaceholder;

  public StoreStoriesPlaceholderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout storiesPlaceholder) {
    this.rootView = rootView;
    this.storiesPlaceholder = storiesPlaceholder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreStoriesPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreStoriesPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent only for layout params, since attachToParent is false here;
    // addView then attaches only when asked, and a null parent would fail there.
    View root = inflater.inflate(R.layout.store_stories_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreStoriesPlaceholderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is made: the root itself is the storiesPlaceholder view, so both fields
    // point at the same LinearLayout object.
    LinearLayout storiesPlaceholder = (LinearLayout) rootView;

    return new StoreStoriesPlaceholderBinding((LinearLayout) rootView, storiesPlaceholder);
  }
}
