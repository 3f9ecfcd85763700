/*
 * Gives typed, final references to the views of the fragment_payment_new_card layout so callers
 * avoid repeated lookups. Both inflate overloads inflate that layout and hand the root to bind.
 * bind searches the tree for each required view ID in a fixed order and passes the results to the
 * constructor. If any lookup returns null, bind stops at that ID and throws a NullPointerException
 * naming it, so a binding exists only when all the views were found. The root CoordinatorLayout is
 * exposed through getRoot and is also stored a second time as paymentRootLayout.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.R;

/**
 * Holds no state beyond the view references set once in the constructor, so one instance stays
 * tied to the single view tree it was bound to; binding another tree needs a new instance from
 * bind or inflate.
 */
public final class FragmentPaymentNewCardBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the inflated or supplied root view here after casting it to
   * CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout abPaymentNewCard;

  @NonNull
  public final FrameLayout actionButtonBottomLayout;

  @NonNull
  public final RecyclerView booksList;

  @NonNull
  public final MaterialButton btnAction;

  @NonNull
  public final MaterialButton btnActionBottom;

  @NonNull
  public final EditText cardCvv;

  @NonNull
  public final TextView cardCvvError;

  @NonNull
  public final FrameLayout cardCvvLayout;

  @NonNull
  public final EditText cardDate;

  @NonNull
  public final TextView cardDateError;

  @NonNull
  public final FrameLayout cardDateLayout;

  @NonNull
  public final TextView cardInfoLabel;

  @NonNull
  public final EditText cardNumber;

  @NonNull
  public final TextView cardNumberError;

  @NonNull
  public final ImageView cardNumberIcon;

  @NonNull
  public final LinearLayout cardNumberIconLayout;

  @NonNull
  public final LinearLayout cardNumberLayout;

  @NonNull
  public final ImageView cardNumberNext;

  @NonNull
  public final TextView cardNumberShort;

  @NonNull
  public final LinearLayout cardNumberShortLayout;

  @NonNull
  public final ImageView cardPaymentSystem;

  @NonNull
  public final EditText cardUsername;

  @NonNull
  public final TextView cardUsernameError;

  @NonNull
  public final LinearLayout newCardLayout;

  @NonNull
  public final FrameLayout newCardPaymentProgress;

  @NonNull
  public final LinearLayout paymentRoot;

  /**
   * When built by bind this is the same object as rootView, because bind takes it from the root
   * itself rather than from an ID lookup.
   */
  @NonNull
  public final CoordinatorLayout paymentRootLayout;

  @NonNull
  public final ScrollView paymentScrollView;

  @NonNull
  public final AppCompatCheckBox saveCheckBox;

  @NonNull
  public final Toolbar tbPaymentNewCard;

  @NonNull
  public final LinearLayout topView;

  @NonNull
  public final TextView tvNewCardPaymentProgress;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final LinearLayout userCardInfo;

  @NonNull
  public final EditText userEmail;

  @NonNull
  public final TextView userEmailError;

  /**
   * Stores each argument in the field of the same name without any checks. The NonNull annotations
   * document the expectation but are not enforced at runtime, so callers other than bind must
   * supply non-null views themselves. Argument order must match the parameter list exactly, since
   * many parameters share a type and a swap would still compile.
   */
  public FragmentPaymentNewCardBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout abPaymentNewCard, @NonNull FrameLayout actionButtonBottomLayout,
      @NonNull RecyclerView booksList, @NonNull MaterialButton btnAction,
      @NonNull MaterialButton btnActionBottom, @NonNull EditText cardCvv,
      @NonNull TextView cardCvvError, @NonNull FrameLayout cardCvvLayout,
      @NonNull EditText cardDate, @NonNull TextView cardDateError,
      @NonNull FrameLayout cardDateLayout, @NonNull TextView cardInfoLabel,
      @NonNull EditText cardNumber, @NonNull TextView cardNumberError,
      @NonNull ImageView cardNumberIcon, @NonNull LinearLayout cardNumberIconLayout,
      @NonNull LinearLayout cardNumberLayout, @NonNull ImageView cardNumberNext,
      @NonNull TextView cardNumberShort, @NonNull LinearLayout cardNumberShortLayout,
      @NonNull ImageView cardPaymentSystem, @NonNull EditText cardUsername,
      @NonNull TextView cardUsernameError, @NonNull LinearLayout newCardLayout,
      @NonNull FrameLayout newCardPaymentProgress, @NonNull LinearLayout paymentRoot,
      @NonNull CoordinatorLayout paymentRootLayout, @NonNull ScrollView paymentScrollView,
      @NonNull AppCompatCheckBox saveCheckBox, @NonNull Toolbar tbPaymentNewCard,
      @NonNull LinearLayout topView, @NonNull TextView tvNewCardPaymentProgress,
      @NonNull TextView tvPrice, @NonNull LinearLayout userCardInfo, @NonNull EditText userEmail,
      @NonNull TextView userEmailError) {
    this.rootView = rootView;
    this.abPaymentNewCard = abPaymentNewCard;
    this.actionButtonBottomLayout = actionButtonBottomLayout;
    this.booksList = booksList;
    this.btnAction = btnAction;
    this.btnActionBottom = btnActionBottom;
    this.cardCvv = cardCvv;
    this.cardCvvError = cardCvvError;
    this.cardCvvLayout = cardCvvLayout;
    this.cardDate = cardDate;
    this.cardDateError = cardDateError;
    this.cardDateLayout = cardDateLayout;
    this.cardInfoLabel = cardInfoLabel;
    this.cardNumber = cardNumber;
    this.cardNumberError = cardNumberError;
    this.cardNumberIcon = cardNumberIcon;
    this.cardNumberIconLayout = cardNumberIconLayout;
    this.cardNumberLayout = cardNumberLayout;
    this.cardNumberNext = cardNumberNext;
    this.cardNumberShort = cardNumberShort;
    this.cardNumberShortLayout = cardNumberShortLayout;
    this.cardPaymentSystem = cardPaymentSystem;
    this.cardUsername = cardUsername;
    this.cardUsernameError = cardUsernameError;
    this.newCardLayout = newCardLayout;
    this.newCardPaymentProgress = newCardPaymentProgress;
    this.paymentRoot = paymentRoot;
    this.paymentRootLayout = paymentRootLayout;
    this.paymentScrollView = paymentScrollView;
    this.saveCheckBox = saveCheckBox;
    this.tbPaymentNewCard = tbPaymentNewCard;
    this.topView = topView;
    this.tvNewCardPaymentProgress = tvNewCardPaymentProgress;
    this.tvPrice = tvPrice;
    this.userCardInfo = userCardInfo;
    this.userEmail = userEmail;
    this.userEmailError = userEmailError;
  }

  /**
   * Narrows the ViewBinding return type from View to CoordinatorLayout, so callers get the root
   * without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentNewCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so
    // layout_width and layout_height on the layout's root are not applied until the view is later
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentNewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true; the parent is
    // still passed so the root gets layout params generated by that parent.
    View root = inflater.inflate(R.layout.fragment_payment_new_card, parent, false);
    // Attaching happens here instead, so when attachToParent is true the parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the returned root, not on the parent, so lookups search only this layout's
    // tree.
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentNewCardBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; after a break it still names the view that was not
    // found, and the error message below uses it.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor call and
    // falling through to the throw below.
    missingId: {
      id = R.id.abPaymentNewCard;
      // findViewById checks the root and then its descendants and returns the first match, or null
      // when none has this ID. The lookups run in this fixed order, so when several views are
      // absent only the first one is reported.
      AppBarLayout abPaymentNewCard = rootView.findViewById(id);
      if (abPaymentNewCard == null) {
        break missingId;
      }

      id = R.id.actionButtonBottomLayout;
      FrameLayout actionButtonBottomLayout = rootView.findViewById(id);
      if (actionButtonBottomLayout == null) {
        break missingId;
      }

      id = R.id.booksList;
      RecyclerView booksList = rootView.findViewById(id);
      if (booksList == null) {
        break missingId;
      }

      id = R.id.btnAction;
      MaterialButton btnAction = rootView.findViewById(id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btnActionBottom;
      MaterialButton btnActionBottom = rootView.findViewById(id);
      if (btnActionBottom == null) {
        break missingId;
      }

      id = R.id.cardCvv;
      EditText cardCvv = rootView.findViewById(id);
      if (cardCvv == null) {
        break missingId;
      }

      id = R.id.cardCvvError;
      TextView cardCvvError = rootView.findViewById(id);
      if (cardCvvError == null) {
        break missingId;
      }

      id = R.id.cardCvvLayout;
      FrameLayout cardCvvLayout = rootView.findViewById(id);
      if (cardCvvLayout == null) {
        break missingId;
      }

      id = R.id.cardDate;
      EditText cardDate = rootView.findViewById(id);
      if (cardDate == null) {
        break missingId;
      }

      id = R.id.cardDateError;
      TextView cardDateError = rootView.findViewById(id);
      if (cardDateError == null) {
        break missingId;
      }

      id = R.id.cardDateLayout;
      FrameLayout cardDateLayout = rootView.findViewById(id);
      if (cardDateLayout == null) {
        break missingId;
      }

      id = R.id.cardInfoLabel;
      TextView cardInfoLabel = rootView.findViewById(id);
      if (cardInfoLabel == null) {
        break missingId;
      }

      id = R.id.cardNumber;
      EditText cardNumber = rootView.findViewById(id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.cardNumberError;
      TextView cardNumberError = rootView.findViewById(id);
      if (cardNumberError == null) {
        break missingId;
      }

      id = R.id.cardNumberIcon;
      ImageView cardNumberIcon = rootView.findViewById(id);
      if (cardNumberIcon == null) {
        break missingId;
      }

      id = R.id.cardNumberIconLayout;
      LinearLayout cardNumberIconLayout = rootView.findViewById(id);
      if (cardNumberIconLayout == null) {
        break missingId;
      }

      id = R.id.cardNumberLayout;
      LinearLayout cardNumberLayout = rootView.findViewById(id);
      if (cardNumberLayout == null) {
        break missingId;
      }

      id = R.id.cardNumberNext;
      ImageView cardNumberNext = rootView.findViewById(id);
      if (cardNumberNext == null) {
        break missingId;
      }

      id = R.id.cardNumberShort;
      TextView cardNumberShort = rootView.findViewById(id);
      if (cardNumberShort == null) {
        break missingId;
      }

      id = R.id.cardNumberShortLayout;
      LinearLayout cardNumberShortLayout = rootView.findViewById(id);
      if (cardNumberShortLayout == null) {
        break missingId;
      }

      id = R.id.cardPaymentSystem;
      ImageView cardPaymentSystem = rootView.findViewById(id);
      if (cardPaymentSystem == null) {
        break missingId;
      }

      id = R.id.cardUsername;
      EditText cardUsername = rootView.findViewById(id);
      if (cardUsername == null) {
        break missingId;
      }

      id = R.id.cardUsernameError;
      TextView cardUsernameError = rootView.findViewById(id);
      if (cardUsernameError == null) {
        break missingId;
      }

      id = R.id.newCardLayout;
      LinearLayout newCardLayout = rootView.findViewById(id);
      if (newCardLayout == null) {
        break missingId;
      }

      id = R.id.newCardPaymentProgress;
      FrameLayout newCardPaymentProgress = rootView.findViewById(id);
      if (newCardPaymentProgress == null) {
        break missingId;
      }

      id = R.id.paymentRoot;
      LinearLayout paymentRoot = rootView.findViewById(id);
      if (paymentRoot == null) {
        break missingId;
      }

      // Not looked up by ID: the root itself is reused. If the root is not a CoordinatorLayout,
      // this cast throws ClassCastException rather than reaching the missing-ID error.
      CoordinatorLayout paymentRootLayout = (CoordinatorLayout) rootView;

      id = R.id.paymentScrollView;
      ScrollView paymentScrollView = rootView.findViewById(id);
      if (paymentScrollView == null) {
        break missingId;
      }

      id = R.id.saveCheckBox;
      AppCompatCheckBox saveCheckBox = rootView.findViewById(id);
      if (saveCheckBox == null) {
        break missingId;
      }

      id = R.id.tbPaymentNewCard;
      Toolbar tbPaymentNewCard = rootView.findViewById(id);
      if (tbPaymentNewCard == null) {
        break missingId;
      }

      id = R.id.topView;
      LinearLayout topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tvNewCardPaymentProgress;
      TextView tvNewCardPaymentProgress = rootView.findViewById(id);
      if (tvNewCardPaymentProgress == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.userCardInfo;
      LinearLayout userCardInfo = rootView.findViewById(id);
      if (userCardInfo == null) {
        break missingId;
      }

      id = R.id.userEmail;
      EditText userEmail = rootView.findViewById(id);
      if (userEmail == null) {
        break missingId;
      }

      id = R.id.userEmailError;
      // The last required lookup. Adding a view here also means adding a matching constructor
      // parameter and field, in the same position in the argument list.
      TextView userEmailError = rootView.findViewById(id);
      if (userEmailError == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. The root is cast again here for the
      // rootView parameter, so rootView and paymentRootLayout end up as the same reference.
      return new FragmentPaymentNewCardBinding((CoordinatorLayout) rootView, abPaymentNewCard,
          actionButtonBottomLayout, booksList, btnAction, btnActionBottom, cardCvv, cardCvvError,
          cardCvvLayout, cardDate, cardDateError, cardDateLayout, cardInfoLabel, cardNumber,
          cardNumberError, cardNumberIcon, cardNumberIconLayout, cardNumberLayout, cardNumberNext,
          cardNumberShort, cardNumberShortLayout, cardPaymentSystem, cardUsername, cardUsernameError,
          newCardLayout, newCardPaymentProgress, paymentRoot, paymentRootLayout, paymentScrollView,
          saveCheckBox, tbPaymentNewCard, topView, tvNewCardPaymentProgress, tvPrice, userCardInfo,
          userEmail, userEmailError);
    }
    // Converts the numeric ID into its full resource name for a readable message; getResourceName
    // throws Resources.NotFoundException if the ID has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if the layout lacks cardCvv, the first five lookups succeed, id is left at
    // R.id.cardCvv, and the message ends with a name of the form package:id/cardCvv. The exception
    // type is NullPointerException even though nothing was dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
