/*
 * Binds the four-book offer timer layout: a LinearLayout root holding a collection button, a
 * title, two linear sections and six text views. bind resolves each child in a fixed order and
 * stops at the first absent one with a NullPointerException naming it, so a later missing view
 * goes unreported until the earlier ones exist. mainLayout is the root itself, so that field and
 * rootView always refer to the same object.
 */
package ru.calvovel.android.shared.homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.shared.homepage.R;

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
   * Same object as rootView; bind assigns the cast root here without a lookup.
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
   * The parameter order must match the order bind passes arguments in. Several parameters are
   * TextView, so swapping two of them still compiles yet binds the wrong view to a field.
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
    // Passing parent while attachToRoot stays false gives the root layout params from that parent.
    // The attach below needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.store_four_book_offer_time_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreFourBookOfferTimeLayoutBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      // Resource ids use snake_case names such as collection_button while the fields are
      // camelCase, so the error message shows the snake_case name, for example ending in
      // id/collection_button.
      id = R.id.collection_button;
      MaterialButton collectionButton = ViewBindings.findChildViewById(rootView, id);
      if (collectionButton == null) {
        break missingId;
      }

      id = R.id.h1;
      TextView h1 = ViewBindings.findChildViewById(rootView, id);
      if (h1 == null) {
        break missingId;
      }

      id = R.id.h2;
      TextView h2 = ViewBindings.findChildViewById(rootView, id);
      if (h2 == null) {
        break missingId;
      }

      id = R.id.hours_text_view;
      TextView hoursTextView = ViewBindings.findChildViewById(rootView, id);
      if (hoursTextView == null) {
        break missingId;
      }

      id = R.id.m1;
      TextView m1 = ViewBindings.findChildViewById(rootView, id);
      if (m1 == null) {
        break missingId;
      }

      id = R.id.m2;
      TextView m2 = ViewBindings.findChildViewById(rootView, id);
      if (m2 == null) {
        break missingId;
      }

      // Needs no lookup and cannot trigger the break. If the root is not a LinearLayout, this cast
      // throws a ClassCastException even though every earlier child was found.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.minutes_text_view;
      TextView minutesTextView = ViewBindings.findChildViewById(rootView, id);
      if (minutesTextView == null) {
        break missingId;
      }

      id = R.id.section_timer_time;
      LinearLayout sectionTimerTime = ViewBindings.findChildViewById(rootView, id);
      if (sectionTimerTime == null) {
        break missingId;
      }

      id = R.id.section_timer_time_text;
      LinearLayout sectionTimerTimeText = ViewBindings.findChildViewById(rootView, id);
      if (sectionTimerTimeText == null) {
        break missingId;
      }

      id = R.id.section_timer_title;
      TextView sectionTimerTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTimerTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the arguments follow the constructor's
      // parameter order exactly.
      return new StoreFourBookOfferTimeLayoutBinding((LinearLayout) rootView, collectionButton, h1,
          h2, hoursTextView, m1, m2, mainLayout, minutesTextView, sectionTimerTime,
          sectionTimerTimeText, sectionTimerTitle);
    }
    // id still holds the last id tried. For example, if h1 and h2 were found but m1 was not, id is
    // R.id.m1 and the message names m1.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
