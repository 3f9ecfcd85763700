/*
 * Binds the popular-articles row layout, whose root is itself a TextView, so rootView and
 * tvFaqTitle refer to the same view. The inflate overloads inflate the layout and hand its root to
 * bind, which needs no id lookups.
 */
package ru.calvovel.android.zendesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.zendesk.R;

public final class ItemFaqPopularArticlesBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView tvFaqTitle;

  public ItemFaqPopularArticlesBinding(@NonNull TextView rootView, @NonNull TextView tvFaqTitle) {
    this.rootView = rootView;
    this.tvFaqTitle = tvFaqTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaqPopularArticlesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaqPopularArticlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_faq_popular_articles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaqPopularArticlesBinding bind(@NonNull View rootView) {
    // With no child to look up, a null root is the only check, reported as a NullPointerException
    // naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields get the same root object; a root of another type throws ClassCastException.
    TextView tvFaqTitle = (TextView) rootView;

    return new ItemFaqPopularArticlesBinding((TextView) rootView, tvFaqTitle);
  }
}
