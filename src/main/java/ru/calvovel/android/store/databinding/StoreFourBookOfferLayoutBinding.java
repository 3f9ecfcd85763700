/*
 * Binds the store_four_book_offer_layout card, which holds an offer title and description, three
 * book images, three book texts, three progress bars, a books container and a ViewStub. Both
 * inflate overloads end in bind. bind looks up each required child by id in a fixed order and
 * either builds the binding or throws, naming the first id it could not find. The root CardView is
 * stored twice, as rootView and as mainLayout.
 */
package ru.calvovel.android.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.store.R;

/**
 * A view binding class for the layout R.layout.store_four_book_offer_layout.
 */
public final class StoreFourBookOfferLayoutBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView actionDescripton;

  @NonNull
  public final ImageView firstBookImage;

  @NonNull
  public final TextView firstBookText;

  /**
   * Holds the stub as found at bind time. Once a ViewStub is inflated Android removes it from the
   * hierarchy, so this field then points at a detached stub, and binding the same tree again would
   * report four_book_offer_time_stub as missing.
   */
  @NonNull
  public final ViewStub fourBookOfferTimeStub;

  /**
   * Same object as rootView, taken by casting the root rather than by an id lookup.
   */
  @NonNull
  public final CardView mainLayout;

  @NonNull
  public final ProgressBar progressFirst;

  @NonNull
  public final ProgressBar progressSecond;

  @NonNull
  public final ProgressBar progressThird;

  @NonNull
  public final ImageView secondBookImage;

  @NonNull
  public final TextView secondBookText;

  @NonNull
  public final LinearLayout sectionOfferBooks;

  @NonNull
  public final TextView sectionOfferTitle;

  @NonNull
  public final ImageView thirdBookImage;

  @NonNull
  public final TextView thirdBookText;

  /**
   * Stores the views without checks; bind is the path that guarantees each argument is non-null.
   */
  public StoreFourBookOfferLayoutBinding(@NonNull CardView rootView,
      @NonNull TextView actionDescripton, @NonNull ImageView firstBookImage,
      @NonNull TextView firstBookText, @NonNull ViewStub fourBookOfferTimeStub,
      @NonNull CardView mainLayout, @NonNull ProgressBar progressFirst,
      @NonNull ProgressBar progressSecond, @NonNull ProgressBar progressThird,
      @NonNull ImageView secondBookImage, @NonNull TextView secondBookText,
      @NonNull LinearLayout sectionOfferBooks, @NonNull TextView sectionOfferTitle,
      @NonNull ImageView thirdBookImage, @NonNull TextView thirdBookText) {
    this.rootView = rootView;
    this.actionDescripton = actionDescripton;
    this.firstBookImage = firstBookImage;
    this.firstBookText = firstBookText;
    this.fourBookOfferTimeStub = fourBookOfferTimeStub;
    this.mainLayout = mainLayout;
    this.progressFirst = progressFirst;
    this.progressSecond = progressSecond;
    this.progressThird = progressThird;
    this.secondBookImage = secondBookImage;
    this.secondBookText = secondBookText;
    this.sectionOfferBooks = sectionOfferBooks;
    this.sectionOfferTitle = sectionOfferTitle;
    this.thirdBookImage = thirdBookImage;
    this.thirdBookText = thirdBookText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreFourBookOfferLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreFourBookOfferLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.store_four_book_offer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreFourBookOfferLayoutBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept for the error message.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the view that was not
    // found. Example: if the layout has no progress_second, the five lookups before it succeed and
    // the break happens there, so the message names progress_second even if later ids are also
    // missing.
    missingId: {
      id = R.id.action_descripton;
      // findViewById searches the root and all its descendants, so a view with this id anywhere in
      // the tree satisfies the lookup. Its result is cast to the declared type, so a view of
      // another class throws ClassCastException instead of breaking out.
      TextView actionDescripton = rootView.findViewById(id);
      if (actionDescripton == null) {
        break missingId;
      }

      id = R.id.first_book_image;
      ImageView firstBookImage = rootView.findViewById(id);
      if (firstBookImage == null) {
        break missingId;
      }

      id = R.id.first_book_text;
      TextView firstBookText = rootView.findViewById(id);
      if (firstBookText == null) {
        break missingId;
      }

      id = R.id.four_book_offer_time_stub;
      ViewStub fourBookOfferTimeStub = rootView.findViewById(id);
      if (fourBookOfferTimeStub == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a non-CardView root throws ClassCastException here,
      // but only after the four earlier ids have been found.
      CardView mainLayout = (CardView) rootView;

      id = R.id.progress_first;
      ProgressBar progressFirst = rootView.findViewById(id);
      if (progressFirst == null) {
        break missingId;
      }

      id = R.id.progress_second;
      ProgressBar progressSecond = rootView.findViewById(id);
      if (progressSecond == null) {
        break missingId;
      }

      id = R.id.progress_third;
      ProgressBar progressThird = rootView.findViewById(id);
      if (progressThird == null) {
        break missingId;
      }

      id = R.id.second_book_image;
      ImageView secondBookImage = rootView.findViewById(id);
      if (secondBookImage == null) {
        break missingId;
      }

      id = R.id.second_book_text;
      TextView secondBookText = rootView.findViewById(id);
      if (secondBookText == null) {
        break missingId;
      }

      id = R.id.section_offer_books;
      LinearLayout sectionOfferBooks = rootView.findViewById(id);
      if (sectionOfferBooks == null) {
        break missingId;
      }

      id = R.id.section_offer_title;
      TextView sectionOfferTitle = rootView.findViewById(id);
      if (sectionOfferTitle == null) {
        break missingId;
      }

      id = R.id.third_book_image;
      ImageView thirdBookImage = rootView.findViewById(id);
      if (thirdBookImage == null) {
        break missingId;
      }

      id = R.id.third_book_text;
      TextView thirdBookText = rootView.findViewById(id);
      if (thirdBookText == null) {
        break missingId;
      }

      // mainLayout is passed twice because the root fills both the rootView slot and the
      // mainLayout slot.
      return new StoreFourBookOfferLayoutBinding(mainLayout, actionDescripton,
          firstBookImage, firstBookText, fourBookOfferTimeStub, mainLayout, progressFirst,
          progressSecond, progressThird, secondBookImage, secondBookText, sectionOfferBooks,
          sectionOfferTitle, thirdBookImage, thirdBookText);
    }
    // Reached only through a break, with id still holding the failed lookup's id. getResourceName
    // renders it in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
