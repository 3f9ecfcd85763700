/*
 * Binds the subscription_list_item_info layout, a LinearLayout root, to a MaterialButton, an
 * ImageView and three TextViews. Each inflate overload creates the tree and funnels into bind,
 * which looks up the five ids under the root one after another and stops at the first that is
 * missing. On success every field is non-null and fixed for the life of the binding. On failure no
 * binding is built, and a NullPointerException names the resource.
 */
package ru.calvovel.android.subscription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.subscription.R;

public final class SubscriptionListItemInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonSubscriptionPaperOffer;

  @NonNull
  public final ImageView imageViewIcon;

  @NonNull
  public final TextView mainTitle;

  @NonNull
  public final TextView textViewSubTitle;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Stores the given views without checks; nothing here verifies that they belong to rootView, so
   * callers that bypass bind must supply views from the same tree.
   */
  public SubscriptionListItemInfoBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonSubscriptionPaperOffer, @NonNull ImageView imageViewIcon,
      @NonNull TextView mainTitle, @NonNull TextView textViewSubTitle,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonSubscriptionPaperOffer = buttonSubscriptionPaperOffer;
    this.imageViewIcon = imageViewIcon;
    this.mainTitle = mainTitle;
    this.textViewSubTitle = textViewSubTitle;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionListItemInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionListItemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because the root is attached by addView below
    // rather than by the inflater.
    View root = inflater.inflate(R.layout.subscription_list_item_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionListItemInfoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in "id".
    int id;
    // Order matters for the error: with imageViewIcon and mainTitle both missing, the search stops
    // at imageViewIcon and the exception names only that id.
    missingId: {
      id = R.id.buttonSubscriptionPaperOffer;
      MaterialButton buttonSubscriptionPaperOffer = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubscriptionPaperOffer == null) {
        break missingId;
      }

      id = R.id.imageViewIcon;
      ImageView imageViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIcon == null) {
        break missingId;
      }

      id = R.id.mainTitle;
      TextView mainTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainTitle == null) {
        break missingId;
      }

      id = R.id.textViewSubTitle;
      TextView textViewSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubTitle == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; this is the only path that returns, reached once all
      // five children were found.
      return new SubscriptionListItemInfoBinding((LinearLayout) rootView,
          buttonSubscriptionPaperOffer, imageViewIcon, mainTitle, textViewSubTitle, textViewTitle);
    }
    // id holds the last id assigned before the break, which is the first one in lookup order that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
