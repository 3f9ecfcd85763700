/*
 * Wraps the item_newsletter_subscr_author layout, whose only view is a TextView, in a binding
 * object. Both inflate overloads load the layout and pass the view to bind, which rejects null,
 * casts the view to TextView and stores that same view in both fields.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.R;

/** The class which generated from item_newsletter_subscr_author.xml */
public final class ItemNewsletterSubscrAuthorBinding implements ViewBinding {
  @NonNull
  public final TextView root;

  /**
   * Same object as root, because the layout's root TextView is the only view bound.
   */
  @NonNull
  public final TextView tvNewslettersItemAuthorSubscription;

  public ItemNewsletterSubscrAuthorBinding(@NonNull TextView root,
      @NonNull TextView tvNewslettersItemAuthorSubscription) {
    this.root = root;
    this.tvNewslettersItemAuthorSubscription = tvNewslettersItemAuthorSubscription;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static ItemNewsletterSubscrAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsletterSubscrAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build matching layout parameters. Attaching is
    // always false here and is done by hand below if requested.
    View root = inflater.inflate(R.layout.item_newsletter_subscr_author, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsletterSubscrAuthorBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view handed to bind is not a TextView.
    TextView tvNewslettersItemAuthorSubscription = (TextView) rootView;

    return new ItemNewsletterSubscrAuthorBinding((TextView) rootView,
        tvNewslettersItemAuthorSubscription);
  }
}
