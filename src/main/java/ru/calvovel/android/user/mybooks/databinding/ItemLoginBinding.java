/*
 * Binds the item_login layout, a LinearLayout holding a login MaterialButton and a description
 * TextView. The inflate overloads create the tree and call bind, which finds both children by id
 * and stops at the first one missing.
 */
package ru.calvovel.android.user.mybooks.databinding;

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

import ru.calvovel.android.user.mybooks.R;

public final class ItemLoginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonLogin;

  @NonNull
  public final TextView tvMyBooksLoginDescription;

  public ItemLoginBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton buttonLogin,
      @NonNull TextView tvMyBooksLoginDescription) {
    this.rootView = rootView;
    this.buttonLogin = buttonLogin;
    this.tvMyBooksLoginDescription = tvMyBooksLoginDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoginBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search so that a break leaves it on the missing view; the code after
    // the block reports that id.
    missingId: {
      id = R.id.buttonLogin;
      MaterialButton buttonLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.tvMyBooksLoginDescription;
      TextView tvMyBooksLoginDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvMyBooksLoginDescription == null) {
        break missingId;
      }

      // Only reached after both lookups succeed; a root other than a LinearLayout throws
      // ClassCastException here.
      return new ItemLoginBinding((LinearLayout) rootView, buttonLogin,
          tvMyBooksLoginDescription);
    }
    // If buttonLogin is missing, the second lookup never runs, so the error names the button even
    // when the description is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
