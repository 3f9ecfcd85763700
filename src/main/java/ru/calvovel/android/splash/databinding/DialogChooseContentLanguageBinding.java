/*
 * Binds the content-language chooser dialog layout to typed fields: a CardView root holding a
 * choose button, a close image and a LimitedVelocityRecyclerView list. Callers either inflate the
 * layout through one of the two inflate overloads, both of which end in bind, or call bind on a
 * view inflated elsewhere. bind looks up each child by id in a fixed order and fails with the
 * resource name of the first one it cannot find.
 */
package ru.calvovel.android.splash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.commons.views.LimitedVelocityRecyclerView;
import ru.calvovel.android.splash.R;

public final class DialogChooseContentLanguageBinding implements ViewBinding {
  /**
   * The inflated root, which is the same object as dialogChooseContentLanguageRoot because bind
   * passes the one root view to both constructor parameters.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final MaterialButton choosebutton;

  @NonNull
  public final CardView dialogChooseContentLanguageRoot;

  @NonNull
  public final ImageView dialogCloseBtn;

  @NonNull
  public final LimitedVelocityRecyclerView listView;

  public DialogChooseContentLanguageBinding(@NonNull CardView rootView,
      @NonNull MaterialButton choosebutton, @NonNull CardView dialogChooseContentLanguageRoot,
      @NonNull ImageView dialogCloseBtn, @NonNull LimitedVelocityRecyclerView listView) {
    this.rootView = rootView;
    this.choosebutton = choosebutton;
    this.dialogChooseContentLanguageRoot = dialogChooseContentLanguageRoot;
    this.dialogCloseBtn = dialogCloseBtn;
    this.listView = listView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseContentLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseContentLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from it without
    // adding the view, so bind always receives the layout root; a true attachToParent then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_choose_content_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseContentLanguageBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.choosebutton;
      MaterialButton choosebutton = ViewBindings.findChildViewById(rootView, id);
      if (choosebutton == null) {
        break missingId;
      }

      // This cast runs only after choosebutton is found, so a root that is not a CardView throws
      // ClassCastException here instead of the missing-view exception.
      CardView dialogChooseContentLanguageRoot = (CardView) rootView;

      id = R.id.dialog_close_btn;
      ImageView dialogCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogCloseBtn == null) {
        break missingId;
      }

      id = R.id.listView;
      LimitedVelocityRecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      return new DialogChooseContentLanguageBinding((CardView) rootView, choosebutton,
          dialogChooseContentLanguageRoot, dialogCloseBtn, listView);
    }
    // Reached only through a break, with id holding the lookup that failed; for example, a missing
    // close image reports the resource name of dialog_close_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
