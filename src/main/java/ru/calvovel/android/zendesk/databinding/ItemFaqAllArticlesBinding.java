/*
 * Holds a typed reference to the single title TextView inside the item_faq_all_articles layout,
 * whose root is a LinearLayout. inflate builds the layout and bind either returns the binding or
 * throws, naming the missing title id.
 */
package ru.calvovel.android.zendesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.zendesk.R;

public final class ItemFaqAllArticlesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvFaqTitle;

  public ItemFaqAllArticlesBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFaqTitle) {
    this.rootView = rootView;
    this.tvFaqTitle = tvFaqTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates unattached and without layout params from a parent.
   */
  @NonNull
  public static ItemFaqAllArticlesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is attached with addView only when attachToParent is true, which requires parent to
   * be non-null.
   */
  @NonNull
  public static ItemFaqAllArticlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_faq_all_articles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout for the cast to succeed.
   */
  @NonNull
  public static ItemFaqAllArticlesBinding bind(@NonNull View rootView) {
    int id;
    // The single lookup sets id first, so a break leaves it naming tvFaqTitle for the error
    // message.
    missingId: {
      id = R.id.tvFaqTitle;
      TextView tvFaqTitle = (TextView) rootView.findViewById(id);
      if (tvFaqTitle == null) {
        break missingId;
      }

      return new ItemFaqAllArticlesBinding((LinearLayout) rootView, tvFaqTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
