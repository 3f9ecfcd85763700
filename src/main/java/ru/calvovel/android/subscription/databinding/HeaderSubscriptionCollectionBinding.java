/*
 * Holds typed references to the views of the header_subscription_collection layout, so callers can
 * reach them without repeating lookups. The inflate overloads load that layout and hand its root
 * to bind. bind looks up each required child by ID in a fixed order and builds an instance only
 * when every child is found. Two of the children are wrapped by passing the found view to
 * ListItemSubscriptionHeaderBinding.bind. All fields are final and set once in the constructor, so
 * an instance stays tied to the one inflated tree it was built from.
 */
package ru.calvovel.android.subscription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.subscription.R;

public final class HeaderSubscriptionCollectionBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout; getRoot returns this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final Space auxSpaceCollectionHeaderBelverex;

  @NonNull
  public final CardView cvSubscriptionCollectionLeftBook;

  /**
   * A nested binding rather than a view: bind creates it by passing the view found under
   * ll_header_collection_label_left_book to ListItemSubscriptionHeaderBinding.bind.
   */
  @NonNull
  public final ListItemSubscriptionHeaderBinding llHeaderCollectionLabelLeftBook;

  /**
   * Second nested binding of the same class, built the same way from the view found under
   * ll_header_collection_label_top.
   */
  @NonNull
  public final ListItemSubscriptionHeaderBinding llHeaderCollectionLabelTop;

  @NonNull
  public final TextView tvSubscriptionCollectionDescription;

  @NonNull
  public final TextView tvSubscriptionCollectionDiscount;

  @NonNull
  public final TextView tvSubscriptionCollectionLeftBook;

  @NonNull
  public final TextView tvSubscriptionCollectionNewBookDate;

  /**
   * Stores each reference as given, with no checks of its own; bind calls it only after every
   * lookup has returned non-null.
   */
  public HeaderSubscriptionCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull Space auxSpaceCollectionHeaderBelverex,
      @NonNull CardView cvSubscriptionCollectionLeftBook,
      @NonNull ListItemSubscriptionHeaderBinding llHeaderCollectionLabelLeftBook,
      @NonNull ListItemSubscriptionHeaderBinding llHeaderCollectionLabelTop,
      @NonNull TextView tvSubscriptionCollectionDescription,
      @NonNull TextView tvSubscriptionCollectionDiscount,
      @NonNull TextView tvSubscriptionCollectionLeftBook,
      @NonNull TextView tvSubscriptionCollectionNewBookDate) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.auxSpaceCollectionHeaderBelverex = auxSpaceCollectionHeaderBelverex;
    this.cvSubscriptionCollectionLeftBook = cvSubscriptionCollectionLeftBook;
    this.llHeaderCollectionLabelLeftBook = llHeaderCollectionLabelLeftBook;
    this.llHeaderCollectionLabelTop = llHeaderCollectionLabelTop;
    this.tvSubscriptionCollectionDescription = tvSubscriptionCollectionDescription;
    this.tvSubscriptionCollectionDiscount = tvSubscriptionCollectionDiscount;
    this.tvSubscriptionCollectionLeftBook = tvSubscriptionCollectionLeftBook;
    this.tvSubscriptionCollectionNewBookDate = tvSubscriptionCollectionNewBookDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderSubscriptionCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderSubscriptionCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to LayoutInflater.inflate so the call returns the layout's own root, which bind
    // needs, rather than the parent. The parent still supplies layout params, and attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.header_subscription_collection, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores the ID in id before the lookup, so breaking out of the labeled block leaves
   * id naming the first view that is missing. Because the order is fixed, a layout lacking both
   * actionButton and the description view reports only actionButton. A view found under an ID but
   * of another type throws ClassCastException at its cast instead of the missing-view error.
   */
  @NonNull
  public static HeaderSubscriptionCollectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.actionButton;
      MaterialButton actionButton = (MaterialButton) rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.aux_space_collection_header_belverex;
      Space auxSpaceCollectionHeaderBelverex = (Space) rootView.findViewById(id);
      if (auxSpaceCollectionHeaderBelverex == null) {
        break missingId;
      }

      id = R.id.cv_subscription_collection_left_book;
      CardView cvSubscriptionCollectionLeftBook = (CardView) rootView.findViewById(id);
      if (cvSubscriptionCollectionLeftBook == null) {
        break missingId;
      }

      id = R.id.ll_header_collection_label_left_book;
      // Looked up as a plain View because it is handed to the nested binding's bind instead of
      // being stored directly.
      View llHeaderCollectionLabelLeftBook = rootView.findViewById(id);
      if (llHeaderCollectionLabelLeftBook == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup, so any exception it throws is raised before
      // the later IDs are checked.
      ListItemSubscriptionHeaderBinding binding_llHeaderCollectionLabelLeftBook = ListItemSubscriptionHeaderBinding.bind(llHeaderCollectionLabelLeftBook);

      id = R.id.ll_header_collection_label_top;
      View llHeaderCollectionLabelTop = rootView.findViewById(id);
      if (llHeaderCollectionLabelTop == null) {
        break missingId;
      }
      ListItemSubscriptionHeaderBinding binding_llHeaderCollectionLabelTop = ListItemSubscriptionHeaderBinding.bind(llHeaderCollectionLabelTop);

      id = R.id.tv_subscription_collection_description;
      TextView tvSubscriptionCollectionDescription = (TextView) rootView.findViewById(id);
      if (tvSubscriptionCollectionDescription == null) {
        break missingId;
      }

      id = R.id.tv_subscription_collection_discount;
      TextView tvSubscriptionCollectionDiscount = (TextView) rootView.findViewById(id);
      if (tvSubscriptionCollectionDiscount == null) {
        break missingId;
      }

      id = R.id.tv_subscription_collection_left_book;
      TextView tvSubscriptionCollectionLeftBook = (TextView) rootView.findViewById(id);
      if (tvSubscriptionCollectionLeftBook == null) {
        break missingId;
      }

      id = R.id.tv_subscription_collection_new_book_date;
      TextView tvSubscriptionCollectionNewBookDate = (TextView) rootView.findViewById(id);
      if (tvSubscriptionCollectionNewBookDate == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast requires the layout's top element
      // to be a ConstraintLayout.
      return new HeaderSubscriptionCollectionBinding((ConstraintLayout) rootView, actionButton,
          auxSpaceCollectionHeaderBelverex, cvSubscriptionCollectionLeftBook,
          binding_llHeaderCollectionLabelLeftBook, binding_llHeaderCollectionLabelTop,
          tvSubscriptionCollectionDescription, tvSubscriptionCollectionDiscount,
          tvSubscriptionCollectionLeftBook, tvSubscriptionCollectionNewBookDate);
    }
    // getResourceName turns the saved ID into its full resource name, of the form
    // package:id/actionButton when the first lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of bind and inflate are not forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
