/*
 * Builds a typed holder for an inflated question-and-answer screen whose root is a ScrollView
 * holding thirteen title and text pairs, so callers reach each view through a field instead of
 * searching by id. Either inflate overload reads the layout resource and passes its root to bind.
 * bind looks up all twenty-six TextViews in a fixed order and stops at the first one it cannot
 * find. A missing view ends in a NullPointerException that names the resource id, and the binding
 * is built only when every view was found.
 */
package ru.calvovel.android.subscription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.subscription.R;

/**
 * Holds no state but final view references, set once by the constructor and never reassigned, so
 * one instance stays tied to the single view tree it was bound from.
 */
public final class FragmentSubscriptionFrequentQuestionsBinding implements ViewBinding {
  /**
   * Top view of the inflated layout; bind casts the view it receives to this type, and getRoot
   * returns it for callers that add the screen to a container.
   */
  @NonNull
  public final ScrollView rootView;

  /**
   * Each numbered block is a Title view with a Text view beneath it; fields are listed
   * alphabetically by name rather than by block number.
   */
  @NonNull
  public final TextView eightBlockText;

  @NonNull
  public final TextView eightBlockTitle;

  @NonNull
  public final TextView elevenBlockText;

  @NonNull
  public final TextView elevenBlockTitle;

  @NonNull
  public final TextView firstBlockText;

  @NonNull
  public final TextView firstBlockTitle;

  @NonNull
  public final TextView fiveBlockText;

  @NonNull
  public final TextView fiveBlockTitle;

  @NonNull
  public final TextView fourBlockText;

  @NonNull
  public final TextView fourBlockTitle;

  @NonNull
  public final TextView nineBlockText;

  @NonNull
  public final TextView nineBlockTitle;

  @NonNull
  public final TextView secondBlockText;

  @NonNull
  public final TextView secondBlockTitle;

  @NonNull
  public final TextView sevenBlockText;

  @NonNull
  public final TextView sevenBlockTitle;

  @NonNull
  public final TextView sixBlockText;

  @NonNull
  public final TextView sixBlockTitle;

  @NonNull
  public final TextView tenBlockText;

  @NonNull
  public final TextView tenBlockTitle;

  @NonNull
  public final TextView thirdBlockText;

  @NonNull
  public final TextView thirdBlockTitle;

  @NonNull
  public final TextView thirteenBlockText;

  @NonNull
  public final TextView thirteenBlockTitle;

  @NonNull
  public final TextView twelveBlockText;

  @NonNull
  public final TextView twelveBlockTitle;

  /**
   * Stores the views exactly as given and performs no lookup or null check of its own, so code
   * that calls it directly, rather than through bind, must pass views that all belong to the same
   * tree as rootView.
   */
  public FragmentSubscriptionFrequentQuestionsBinding(@NonNull ScrollView rootView,
      @NonNull TextView eightBlockText, @NonNull TextView eightBlockTitle,
      @NonNull TextView elevenBlockText, @NonNull TextView elevenBlockTitle,
      @NonNull TextView firstBlockText, @NonNull TextView firstBlockTitle,
      @NonNull TextView fiveBlockText, @NonNull TextView fiveBlockTitle,
      @NonNull TextView fourBlockText, @NonNull TextView fourBlockTitle,
      @NonNull TextView nineBlockText, @NonNull TextView nineBlockTitle,
      @NonNull TextView secondBlockText, @NonNull TextView secondBlockTitle,
      @NonNull TextView sevenBlockText, @NonNull TextView sevenBlockTitle,
      @NonNull TextView sixBlockText, @NonNull TextView sixBlockTitle,
      @NonNull TextView tenBlockText, @NonNull TextView tenBlockTitle,
      @NonNull TextView thirdBlockText, @NonNull TextView thirdBlockTitle,
      @NonNull TextView thirteenBlockText, @NonNull TextView thirteenBlockTitle,
      @NonNull TextView twelveBlockText, @NonNull TextView twelveBlockTitle) {
    this.rootView = rootView;
    this.eightBlockText = eightBlockText;
    this.eightBlockTitle = eightBlockTitle;
    this.elevenBlockText = elevenBlockText;
    this.elevenBlockTitle = elevenBlockTitle;
    this.firstBlockText = firstBlockText;
    this.firstBlockTitle = firstBlockTitle;
    this.fiveBlockText = fiveBlockText;
    this.fiveBlockTitle = fiveBlockTitle;
    this.fourBlockText = fourBlockText;
    this.fourBlockTitle = fourBlockTitle;
    this.nineBlockText = nineBlockText;
    this.nineBlockTitle = nineBlockTitle;
    this.secondBlockText = secondBlockText;
    this.secondBlockTitle = secondBlockTitle;
    this.sevenBlockText = sevenBlockText;
    this.sevenBlockTitle = sevenBlockTitle;
    this.sixBlockText = sixBlockText;
    this.sixBlockTitle = sixBlockTitle;
    this.tenBlockText = tenBlockText;
    this.tenBlockTitle = tenBlockTitle;
    this.thirdBlockText = thirdBlockText;
    this.thirdBlockTitle = thirdBlockTitle;
    this.thirteenBlockText = thirteenBlockText;
    this.thirteenBlockTitle = thirteenBlockTitle;
    this.twelveBlockText = twelveBlockText;
    this.twelveBlockTitle = twelveBlockTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the root gets no layout parameters from a container
   * and the caller must add the returned getRoot() to a parent itself.
   */
  @NonNull
  public static FragmentSubscriptionFrequentQuestionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because the added
   * branch calls parent.addView directly.
   */
  @NonNull
  public static FragmentSubscriptionFrequentQuestionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from attaching and makes it return the layout root itself
    // rather than parent, which bind needs; parent is still used to build the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_subscription_frequent_questions, parent, false);
    // Attaching by hand after inflation gives the same end result as letting the inflater attach,
    // while root stays the value handed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds to a view tree that already exists, for example one a fragment inflated another way;
   * rootView must be the layout's top view, not one of its children.
   */
  @NonNull
  public static FragmentSubscriptionFrequentQuestionsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup being tried, so once the labeled block is left it still names the
    // view that was not found.
    int id;
    // Every failed lookup breaks out of this block and jumps to the throw below; the only normal
    // exit is the return at its end.
    missingId: {
      // Lookups run in the same alphabetical order as the fields, so when several views are
      // missing only the first in this order is reported.
      id = R.id.eight_block_text;
      // Searches the descendants of rootView for the id and returns null when no view in that tree
      // carries it.
      TextView eightBlockText = ViewBindings.findChildViewById(rootView, id);
      if (eightBlockText == null) {
        break missingId;
      }

      id = R.id.eight_block_title;
      TextView eightBlockTitle = ViewBindings.findChildViewById(rootView, id);
      if (eightBlockTitle == null) {
        break missingId;
      }

      id = R.id.eleven_block_text;
      TextView elevenBlockText = ViewBindings.findChildViewById(rootView, id);
      if (elevenBlockText == null) {
        break missingId;
      }

      id = R.id.eleven_block_title;
      TextView elevenBlockTitle = ViewBindings.findChildViewById(rootView, id);
      if (elevenBlockTitle == null) {
        break missingId;
      }

      id = R.id.first_block_text;
      TextView firstBlockText = ViewBindings.findChildViewById(rootView, id);
      if (firstBlockText == null) {
        break missingId;
      }

      id = R.id.first_block_title;
      TextView firstBlockTitle = ViewBindings.findChildViewById(rootView, id);
      if (firstBlockTitle == null) {
        break missingId;
      }

      id = R.id.five_block_text;
      TextView fiveBlockText = ViewBindings.findChildViewById(rootView, id);
      if (fiveBlockText == null) {
        break missingId;
      }

      id = R.id.five_block_title;
      TextView fiveBlockTitle = ViewBindings.findChildViewById(rootView, id);
      if (fiveBlockTitle == null) {
        break missingId;
      }

      id = R.id.four_block_text;
      TextView fourBlockText = ViewBindings.findChildViewById(rootView, id);
      if (fourBlockText == null) {
        break missingId;
      }

      id = R.id.four_block_title;
      TextView fourBlockTitle = ViewBindings.findChildViewById(rootView, id);
      if (fourBlockTitle == null) {
        break missingId;
      }

      id = R.id.nine_block_text;
      TextView nineBlockText = ViewBindings.findChildViewById(rootView, id);
      if (nineBlockText == null) {
        break missingId;
      }

      id = R.id.nine_block_title;
      TextView nineBlockTitle = ViewBindings.findChildViewById(rootView, id);
      if (nineBlockTitle == null) {
        break missingId;
      }

      id = R.id.second_block_text;
      TextView secondBlockText = ViewBindings.findChildViewById(rootView, id);
      if (secondBlockText == null) {
        break missingId;
      }

      id = R.id.second_block_title;
      TextView secondBlockTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondBlockTitle == null) {
        break missingId;
      }

      id = R.id.seven_block_text;
      TextView sevenBlockText = ViewBindings.findChildViewById(rootView, id);
      if (sevenBlockText == null) {
        break missingId;
      }

      id = R.id.seven_block_title;
      TextView sevenBlockTitle = ViewBindings.findChildViewById(rootView, id);
      if (sevenBlockTitle == null) {
        break missingId;
      }

      id = R.id.six_block_text;
      TextView sixBlockText = ViewBindings.findChildViewById(rootView, id);
      if (sixBlockText == null) {
        break missingId;
      }

      id = R.id.six_block_title;
      TextView sixBlockTitle = ViewBindings.findChildViewById(rootView, id);
      if (sixBlockTitle == null) {
        break missingId;
      }

      id = R.id.ten_block_text;
      TextView tenBlockText = ViewBindings.findChildViewById(rootView, id);
      if (tenBlockText == null) {
        break missingId;
      }

      id = R.id.ten_block_title;
      TextView tenBlockTitle = ViewBindings.findChildViewById(rootView, id);
      if (tenBlockTitle == null) {
        break missingId;
      }

      id = R.id.third_block_text;
      TextView thirdBlockText = ViewBindings.findChildViewById(rootView, id);
      if (thirdBlockText == null) {
        break missingId;
      }

      id = R.id.third_block_title;
      TextView thirdBlockTitle = ViewBindings.findChildViewById(rootView, id);
      if (thirdBlockTitle == null) {
        break missingId;
      }

      id = R.id.thirteen_block_text;
      TextView thirteenBlockText = ViewBindings.findChildViewById(rootView, id);
      if (thirteenBlockText == null) {
        break missingId;
      }

      id = R.id.thirteen_block_title;
      TextView thirteenBlockTitle = ViewBindings.findChildViewById(rootView, id);
      if (thirteenBlockTitle == null) {
        break missingId;
      }

      id = R.id.twelve_block_text;
      TextView twelveBlockText = ViewBindings.findChildViewById(rootView, id);
      if (twelveBlockText == null) {
        break missingId;
      }

      id = R.id.twelve_block_title;
      TextView twelveBlockTitle = ViewBindings.findChildViewById(rootView, id);
      if (twelveBlockTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ScrollView, even when all
      // twenty-six children were found.
      return new FragmentSubscriptionFrequentQuestionsBinding((ScrollView) rootView,
          eightBlockText, eightBlockTitle, elevenBlockText, elevenBlockTitle, firstBlockText,
          firstBlockTitle, fiveBlockText, fiveBlockTitle, fourBlockText, fourBlockTitle,
          nineBlockText, nineBlockTitle, secondBlockText, secondBlockTitle, sevenBlockText,
          sevenBlockTitle, sixBlockText, sixBlockTitle, tenBlockText, tenBlockTitle, thirdBlockText,
          thirdBlockTitle, thirteenBlockText, thirteenBlockTitle, twelveBlockText, twelveBlockTitle);
    }
    // Reached only through a break. For example, if eight_block_text is found but
    // eight_block_title is not, id still equals R.id.eight_block_title, and the exception message
    // ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
