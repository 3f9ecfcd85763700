/*
 * Binds the FAQ article row layout to typed fields: a FrameLayout root and the title TextView
 * inside it. Both inflate overloads inflate the layout and pass its root to bind, which finds the
 * title by id and builds the binding.
 */
package ru.calvovel.android.zendesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.zendesk.R;

public final class ItemFaqArticleBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvFaqTitle;

  public ItemFaqArticleBinding(@NonNull FrameLayout rootView, @NonNull TextView tvFaqTitle) {
    this.rootView = rootView;
    this.tvFaqTitle = tvFaqTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaqArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaqArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached here, so parent only supplies layout params; attaching happens below, so
    // parent must be non-null when attachToParent is true or addView throws.
    View root = inflater.inflate(R.layout.item_faq_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaqArticleBinding bind(@NonNull View rootView) {
    int id;
    // A missing title breaks out of this block to the throw below, whose message names the absent
    // id's resource; a root that is not a FrameLayout fails the cast instead.
    missingId: {
      id = R.id.tvFaqTitle;
      TextView tvFaqTitle = rootView.findViewById(id);
      if (tvFaqTitle == null) {
        break missingId;
      }

      return new ItemFaqArticleBinding((FrameLayout) rootView, tvFaqTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
