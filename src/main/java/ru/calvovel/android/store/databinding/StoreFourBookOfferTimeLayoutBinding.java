/*
 * Binds the store_four_book_offer_time_layout, a LinearLayout holding a MaterialButton, several
 * TextViews and two nested LinearLayouts. Both inflate overloads feed the inflated root to bind.
 * bind resolves every child by id in a fixed order, casts the root for mainLayout, and throws a
 * NullPointerException naming the first missing id.
 */
package ru.calvovel.android.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.store.R;

/**
 * A view binding class for the layout R.layout.store_four_book_offer_time_layout.
 */
public final class StoreFourBookOfferTimeLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton collectionButton;

  @NonNull
  public final TextView h1;

  @NonNull
  public final TextView h2;

  @NonNull
  public final TextView hoursTextView;

  @NonNull
  public final TextView m1;

  @NonNull
  public final TextView m2;

  /**
   * Same object as rootView; bind fills both from the cast root.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView minutesTextView;

  @NonNull
  public final LinearLayout sectionTimerTime;

  @NonNull
  public final LinearLayout sectionTimerTimeText;

  @NonNull
  public final TextView sectionTimerTitle;

  /**
   * Performs no validation. bind passes the same LinearLayout for rootView and mainLayout, and a
   * direct caller would need to do the same to get an identical binding.
   */
  public StoreFourBookOfferTimeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton collectionButton, @NonNull TextView h1, @NonNull TextView h2,
      @NonNull TextView hoursTextView, @NonNull TextView m1, @NonNull TextView m2,
      @NonNull LinearLayout mainLayout, @NonNull TextView minutesTextView,
      @NonNull LinearLayout sectionTimerTime, @NonNull LinearLayout sectionTimerTimeText,
      @NonNull TextView sectionTimerTitle) {
    this.rootView = rootView;
    this.collectionButton = collectionButton;
    this.h1 = h1;
    this.h2 = h2;
    this.hoursTextView = hoursTextView;
    this.m1 = m1;
    this.m2 = m2;
    this.mainLayout = mainLayout;
    this.minutesTextView = minutesTextView;
    this.sectionTimerTime = sectionTimerTime;
    this.sectionTimerTimeText = sectionTimerTimeText;
    this.sectionTimerTitle = sectionTimerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreFourBookOfferTimeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreFourBookOfferTimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root, not parent; bind needs
    // that root to cast it to LinearLayout.
    View root = inflater.inflate(R.layout.store_four_book_offer_time_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreFourBookOfferTimeLayoutBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept for the error message.
    int id;
    // A break leaves id at the lookup that failed. Example: a tree with every id but
    // section_timer_time_text breaks after eight successful lookups and the root cast, so the
    // message names section_timer_time_text.
    missingId: {
      id = R.id.collection_button;
      MaterialButton collectionButton = rootView.findViewById(id);
      if (collectionButton == null) {
        break missingId;
      }

      id = R.id.h1;
      TextView h1 = rootView.findViewById(id);
      if (h1 == null) {
        break missingId;
      }

      id = R.id.h2;
      TextView h2 = rootView.findViewById(id);
      if (h2 == null) {
        break missingId;
      }

      id = R.id.hours_text_view;
      TextView hoursTextView = rootView.findViewById(id);
      if (hoursTextView == null) {
        break missingId;
      }

      id = R.id.m1;
      TextView m1 = rootView.findViewById(id);
      if (m1 == null) {
        break missingId;
      }

      id = R.id.m2;
      TextView m2 = rootView.findViewById(id);
      if (m2 == null) {
        break missingId;
      }

      // The cast sits between lookups, so a non-LinearLayout root throws ClassCastException only
      // if the six ids before it are present. If one of those is missing, it is reported first.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.minutes_text_view;
      TextView minutesTextView = rootView.findViewById(id);
      if (minutesTextView == null) {
        break missingId;
      }

      id = R.id.section_timer_time;
      // Nested containers are looked up like any leaf view; findViewById searches the whole
      // subtree under rootView, so their depth in the hierarchy does not matter.
      LinearLayout sectionTimerTime = rootView.findViewById(id);
      if (sectionTimerTime == null) {
        break missingId;
      }

      id = R.id.section_timer_time_text;
      LinearLayout sectionTimerTimeText = rootView.findViewById(id);
      if (sectionTimerTimeText == null) {
        break missingId;
      }

      id = R.id.section_timer_title;
      TextView sectionTimerTitle = rootView.findViewById(id);
      if (sectionTimerTitle == null) {
        break missingId;
      }

      return new StoreFourBookOfferTimeLayoutBinding(mainLayout, collectionButton, h1,
          h2, hoursTextView, m1, m2, mainLayout, minutesTextView, sectionTimerTime,
          sectionTimerTimeText, sectionTimerTitle);
    }
    // Only a break reaches this line; the resource name turns the stored numeric id into readable
    // text for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
