/*
 * Holds typed references to the fragment_profile_edit_field layout's card, text field, submit
 * button and switch block, under a LinearLayout root. inflate creates the tree and passes it to
 * bind. bind finds the four children by id in order and builds the object only when all are
 * present. A missing child stops the search, and the exception names that view's id.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.R;
import ru.calvovel.android.ui.views.SingleChildVisibleLayout;

public final class FragmentProfileEditFieldBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView aboutEdit;

  /**
   * An EditText looked up by id under the root; the card in aboutEdit is a separate field from its
   * own lookup.
   */
  @NonNull
  public final EditText etAboutProfileChangeUserFieldFragment;

  @NonNull
  public final MaterialButton submitButton;

  /**
   * Typed as the app's SingleChildVisibleLayout, so the switch_block view must be of that class
   * for bind to assign it.
   */
  @NonNull
  public final SingleChildVisibleLayout switchBlock;

  /**
   * Stores the given views directly with no validation; only bind ties them to one inflated tree.
   */
  public FragmentProfileEditFieldBinding(@NonNull LinearLayout rootView,
      @NonNull CardView aboutEdit, @NonNull EditText etAboutProfileChangeUserFieldFragment,
      @NonNull MaterialButton submitButton, @NonNull SingleChildVisibleLayout switchBlock) {
    this.rootView = rootView;
    this.aboutEdit = aboutEdit;
    this.etAboutProfileChangeUserFieldFragment = etAboutProfileChangeUserFieldFragment;
    this.submitButton = submitButton;
    this.switchBlock = switchBlock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileEditFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the returned root stays detached and has only its own
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileEditFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is never attached to here, so the root is added at
    // most once, by the check below.
    View root = inflater.inflate(R.layout.fragment_profile_edit_field, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileEditFieldBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Order is about_edit, et_about_profile_change_user_field_fragment, submit_button,
    // switch_block. If the card and text field are found but submit_button is not, the error names
    // submit_button and switch_block is not searched.
    missingId: {
      id = R.id.about_edit;
      CardView aboutEdit = ViewBindings.findChildViewById(rootView, id);
      if (aboutEdit == null) {
        break missingId;
      }

      id = R.id.et_about_profile_change_user_field_fragment;
      EditText etAboutProfileChangeUserFieldFragment = ViewBindings.findChildViewById(rootView, id);
      if (etAboutProfileChangeUserFieldFragment == null) {
        break missingId;
      }

      id = R.id.submit_button;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.switch_block;
      SingleChildVisibleLayout switchBlock = ViewBindings.findChildViewById(rootView, id);
      if (switchBlock == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if bind received a view that is not a
      // LinearLayout.
      return new FragmentProfileEditFieldBinding((LinearLayout) rootView, aboutEdit,
          etAboutProfileChangeUserFieldFragment, submitButton, switchBlock);
    }
    // Resolves the id left at the break to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
