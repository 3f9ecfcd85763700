/*
 * Binds the item_downloaded_books_info layout, a ConstraintLayout with a clear TextView, two
 * divider ImageViews and seven more TextViews for sizes, times, counts and the title. The inflate
 * overloads build the tree and pass it to bind, which resolves all ten children by id in field
 * order. Construction succeeds only if every child is present; otherwise bind throws a
 * NullPointerException naming the first absent id.
 */
package ru.calvovel.android.user.mybooks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.user.mybooks.R;

public final class ItemDownloadedBooksInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView clearButtonDownloadedInfo;

  /**
   * Both dividers are typed ImageView; findChildViewById returns a generic type, so a view of
   * another class under that id fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final ImageView dividerAudioDownloadedInfo;

  @NonNull
  public final ImageView dividerTextDownloadedInfo;

  @NonNull
  public final TextView sizeAudio;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final TextView timeAudioBooks;

  @NonNull
  public final TextView timeMinutesAudioBooks;

  @NonNull
  public final TextView titleDownloadedInfo;

  @NonNull
  public final TextView tvAudioItems;

  @NonNull
  public final TextView tvTextBookItems;

  /**
   * bind calls this only after all ten lookups returned non-null views.
   */
  public ItemDownloadedBooksInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView clearButtonDownloadedInfo,
      @NonNull ImageView dividerAudioDownloadedInfo,
      @NonNull ImageView dividerTextDownloadedInfo, @NonNull TextView sizeAudio,
      @NonNull TextView sizeText, @NonNull TextView timeAudioBooks,
      @NonNull TextView timeMinutesAudioBooks, @NonNull TextView titleDownloadedInfo,
      @NonNull TextView tvAudioItems, @NonNull TextView tvTextBookItems) {
    this.rootView = rootView;
    this.clearButtonDownloadedInfo = clearButtonDownloadedInfo;
    this.dividerAudioDownloadedInfo = dividerAudioDownloadedInfo;
    this.dividerTextDownloadedInfo = dividerTextDownloadedInfo;
    this.sizeAudio = sizeAudio;
    this.sizeText = sizeText;
    this.timeAudioBooks = timeAudioBooks;
    this.timeMinutesAudioBooks = timeMinutesAudioBooks;
    this.titleDownloadedInfo = titleDownloadedInfo;
    this.tvAudioItems = tvAudioItems;
    this.tvTextBookItems = tvTextBookItems;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownloadedBooksInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownloadedBooksInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root gets layout params from it; adding
    // happens separately and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_downloaded_books_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownloadedBooksInfoBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives all ten lookups one failure path: id is updated before each search,
    // so breaking out leaves it on the view that could not be found.
    missingId: {
      id = R.id.clearButtonDownloadedInfo;
      TextView clearButtonDownloadedInfo = ViewBindings.findChildViewById(rootView, id);
      if (clearButtonDownloadedInfo == null) {
        break missingId;
      }

      id = R.id.dividerAudioDownloadedInfo;
      ImageView dividerAudioDownloadedInfo = ViewBindings.findChildViewById(rootView, id);
      if (dividerAudioDownloadedInfo == null) {
        break missingId;
      }

      id = R.id.dividerTextDownloadedInfo;
      ImageView dividerTextDownloadedInfo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTextDownloadedInfo == null) {
        break missingId;
      }

      id = R.id.sizeAudio;
      // Lookups run in a fixed order and stop at the first miss; if both sizeAudio and sizeText
      // were absent, only sizeAudio would be reported.
      TextView sizeAudio = ViewBindings.findChildViewById(rootView, id);
      if (sizeAudio == null) {
        break missingId;
      }

      id = R.id.sizeText;
      TextView sizeText = ViewBindings.findChildViewById(rootView, id);
      if (sizeText == null) {
        break missingId;
      }

      id = R.id.timeAudioBooks;
      TextView timeAudioBooks = ViewBindings.findChildViewById(rootView, id);
      if (timeAudioBooks == null) {
        break missingId;
      }

      id = R.id.timeMinutesAudioBooks;
      TextView timeMinutesAudioBooks = ViewBindings.findChildViewById(rootView, id);
      if (timeMinutesAudioBooks == null) {
        break missingId;
      }

      id = R.id.titleDownloadedInfo;
      TextView titleDownloadedInfo = ViewBindings.findChildViewById(rootView, id);
      if (titleDownloadedInfo == null) {
        break missingId;
      }

      id = R.id.tvAudioItems;
      TextView tvAudioItems = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioItems == null) {
        break missingId;
      }

      id = R.id.tvTextBookItems;
      TextView tvTextBookItems = ViewBindings.findChildViewById(rootView, id);
      if (tvTextBookItems == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, else this cast throws ClassCastException after all
      // lookups have passed.
      return new ItemDownloadedBooksInfoBinding((ConstraintLayout) rootView,
          clearButtonDownloadedInfo, dividerAudioDownloadedInfo, dividerTextDownloadedInfo,
          sizeAudio, sizeText, timeAudioBooks, timeMinutesAudioBooks, titleDownloadedInfo,
          tvAudioItems, tvTextBookItems);
    }
    // For example, a tree lacking only tvTextBookItems passes nine checks, breaks at the tenth
    // with id equal to R.id.tvTextBookItems, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
