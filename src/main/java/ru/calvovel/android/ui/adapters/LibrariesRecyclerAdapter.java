/*
 * Lists the user's libraries, followed by one extra row inviting the user to join a library. Each
 * library row gets its logo through Glide into LibraryLogoTarget, its name and contact details,
 * and either its rules or its block state with an optional tappable reason. A menu button opens a
 * popup of per-row actions, currently a single check-out action that opens LibraryCheckOutDialog
 * for the row's puid. The list passed in is kept as is and refilled by setItems, so the caller and
 * adapter share it.
 */
package ru.calvovel.android.ui.adapters;

import android.content.Context;
import android.net.Uri;
import android.graphics.Bitmap;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.audio.R;
import ru.calvovel.android.advertising.dialog.DispatchingClickListener;
import ru.calvovel.android.core.models.LibraryDomain;
import ru.calvovel.android.core.navigator.AppNavigator;
import ru.calvovel.android.core.utils.TextPartsKt;
import ru.calvovel.android.core.utils.extensions.ContextKt;
import ru.calvovel.android.design.ExtensionsKt;
import ru.calvovel.android.logger.Logger;
import ru.calvovel.android.network.helper.LTDomainHelper;
import ru.calvovel.android.profile.presentation.PhotoOrLibraryClickListener;
import ru.calvovel.android.ui.dialogs.LibraryCheckOutDialog;
import ru.calvovel.android.utils.Utils;

import app.click.fragments.FragmentClickListener;

public class LibrariesRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Must be a FragmentActivity for the check-out action to work; it is also used for Glide,
     * theme colors and the block reason dialog.
     */
    public final Context context;
    public final Logger logger;
    /**
     * Held without copying; setItems clears and refills this same list, so it must be mutable.
     */
    public final List<LibraryDomain> libraries;
    @NonNull
    public final AppNavigator navigator;

    public LibrariesRecyclerAdapter(Context context, List<LibraryDomain> libraries, Logger logger, @NonNull AppNavigator navigator) {
        this.libraries = libraries;
        this.context = context;
        this.logger = logger;
        this.navigator = navigator;
    }

    /**
     * A null list gives no rows at all, so no extra row either; otherwise one extra row follows
     * the libraries: 3 libraries give 4 rows, and an empty list gives only the extra row.
     */
    @Override
    public int getItemCount() {
        if (libraries == null)
            return 0;
        return libraries.size() + 1;
    }

    /**
     * Positions below the list size are libraries and the position equal to it is the extra row:
     * with 3 libraries, positions 0 to 2 are libraries and 3 is the extra row.
     */
    @Override
    public int getItemViewType(int position) {
        return position < libraries.size() ? VIEW_TYPE_LIBRARY : VIEW_TYPE_UNION_LIBRARY;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof LibraryViewHolder) {
            LibraryViewHolder libraryViewHolder = (LibraryViewHolder) holder;
            // The position is always a valid list index here, since library holders are created
            // only for positions below the list size.
            LibraryDomain library = libraries.get(position);

            // The logo URL is the web domain with the library's logo path appended; loading
            // through the application context ties the request to the app rather than to the
            // screen.
            RequestBuilder<Bitmap> logo = Glide.with(context
                .getApplicationContext())
                .asBitmap()
                .load(LTDomainHelper.getInstance().getWebDomain()+ library.getLogoPath())
                .fitCenter();

            ImageView iconView = libraryViewHolder.iconView;
            TextView whyBlockedView = libraryViewHolder.whyBlockedView;
            TextView phoneView = libraryViewHolder.phoneView;
            TextView mailView = libraryViewHolder.mailView;
            Button catalogButton = libraryViewHolder.catalogButton;
            TextView libRulesView = libraryViewHolder.libRulesView;

            // The target puts the bitmap into the icon's background and sizes the icon from the
            // library's logo width.
            logo.into(new LibraryLogoTarget(this, iconView, libraryViewHolder, library));

            // Stored so the check-out action opens the dialog for this row's library.
            libraryViewHolder.setPuid(library.getPuid());
            libraryViewHolder.nameView.setText(library.getName());

            // The block is hidden only when both values are null; with mail "" and phone null it
            // stays visible but both lines are hidden by the emptiness checks below.
            if (library.getLibMail() == null && library.getLibPhone() == null) {//Hiding contact info
                libraryViewHolder.contactInfoLayout.setVisibility(View.GONE);
                libraryViewHolder.contactInfoDivider.setVisibility(View.GONE);
            } else {//Showing contact info
                libraryViewHolder.contactInfoLayout.setVisibility(View.VISIBLE);
                libraryViewHolder.contactInfoDivider.setVisibility(View.VISIBLE);

                if (TextUtils.isEmpty(library.getLibMail())) {
                    mailView.setVisibility(View.GONE);
                } else {
                    mailView.setVisibility(View.VISIBLE);
                    mailView.setText(library.getLibMail());
                }

                if (TextUtils.isEmpty(library.getLibPhone())){
                    phoneView.setVisibility(View.GONE);
                } else {
                    phoneView.setVisibility(View.VISIBLE);
                    String phoneStr = library.getLibPhone();
                    // The value is known to be non-empty here, so charAt(0) is in range; "123" is
                    // shown as "+123", while "+123" is left as is.
                    if(phoneStr.charAt(0) != '+') phoneStr = "+" + phoneStr;
                    phoneView.setText(phoneStr);
                }
            }

            // Holders are reused, so the previous row's click handling is removed before this
            // library decides whether it gets one.
            libraryViewHolder.itemView.setOnClickListener(null);
            libraryViewHolder.itemView.setClickable(false);
            // Hidden by default; shown again only for a blocked library that has a reason.
            whyBlockedView.setVisibility(View.GONE);

            if (!library.isBlocked()) {
                libraryViewHolder.libRulesTitleView.setVisibility(View.VISIBLE);
                // Only an unblocked library without a libhouse group makes the whole row
                // clickable.
                if (library.getLibhouseGroup() == null) {
                    libraryViewHolder.itemView.setOnClickListener(new FragmentClickListener(this, 4));
                }

                // The catalog button needs both the move-to-fund flag and a libhouse group.
                if (library.getMoveToFund() && library.getLibhouseGroup() != null) {
                    catalogButton.setVisibility(View.VISIBLE);
                    catalogButton.setOnClickListener(new DispatchingClickListener(this,3));
                } else {
                    catalogButton.setVisibility(View.GONE);
                }

                // Rules arrive as HTML and are rendered in compact mode; without rules the FAQ
                // text is shown instead.
                if (library.getLibRules() != null) {
                    libRulesView.setText(Html.fromHtml(library.getLibRules(), Html.FROM_HTML_MODE_COMPACT));
                } else {
                    libRulesView.setText(LitresApp.getInstance().getText(R.string.library_reglament_faq));
                }

            } else {
                catalogButton.setVisibility(View.GONE);
                libraryViewHolder.libRulesTitleView.setVisibility(View.GONE);

                // For a blocked library the rules view shows the block time instead; a missing or
                // unparsable time falls back to the "blocked without time" text, and a parse
                // failure is logged first.
                if (library.getBlockTime() == null) {
                    libRulesView.setText(LitresApp.getInstance().getText(R.string.library_blocked_without_time));
                } else {
                    try {
                        libRulesView.setText(Utils.getFormattedDateFromUTC(library.getBlockTime()));
                    } catch (ParseException exception) {
                        logger.e(exception, "Wrong BlockTime format");
                        libRulesView.setText(LitresApp.getInstance().getText(R.string.library_blocked_without_time));
                    }
                }

                String blockReason = library.getBlockReason();
                // The reason text is turned into a clickable spannable, shown later in a dialog;
                // with no reason, the "why blocked" link stays hidden.
                if (blockReason != null) {
                    // The link color comes from the app module's colorSecondary attribute, not the
                    // audio module's.
                    @ColorInt int color = ExtensionsKt.resolveColorInt(context, ru.calvovel.android.R.attr.colorSecondary);
                    SpannableString spannableString = TextPartsKt.toSpannableString(
                        TextPartsKt.toTextPartsWithLink(blockReason, color, true, link -> {
                            // A link in the reason opens in the browser.
                            ContextKt.openLink(this.context, Uri.parse(link));
                            return Unit.INSTANCE;
                        }));
                    whyBlockedView.setVisibility(View.VISIBLE);
                    whyBlockedView.setOnClickListener(new BlockedReasonClickListener(this, spannableString));
                }
            }

            // Actions are rebuilt on every bind with the current context, before the button that
            // opens them gets its listener.
            libraryViewHolder.setActions(context);
            libraryViewHolder.quoteButton.setOnClickListener(new ShowActionsClickListener(this, libraryViewHolder));

        } else if (holder instanceof LibraryUnionViewHolder) {
            ((LibraryUnionViewHolder) holder).partTwoView.setOnClickListener(new PhotoOrLibraryClickListener(this, 1));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any other view type yields the extra row.
        if (viewType == VIEW_TYPE_LIBRARY) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(ru.calvovel.android.R.layout.profile_library_item, parent, false);

            return new LibraryViewHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext())
                .inflate(ru.calvovel.android.R.layout.profile_library_item_union, parent, false);

        return new LibraryUnionViewHolder(view);
    }

    /**
     * Replaces the shared list's contents in place and redraws every row; passing the adapter's
     * own list would empty it, because it is cleared before being copied.
     */
    public void setItems(List<LibraryDomain> libraryDomains) {
        libraries.clear();
        libraries.addAll(libraryDomains);
        notifyDataSetChanged();
    }

    /**
     * Holds the views of a library row, looked up once; puid and actions change on every bind.
     */
    public static class LibraryViewHolder extends RecyclerView.ViewHolder {
        public final ImageView iconView;
        public final TextView nameView;
        public final TextView mailView;
        public final TextView phoneView;
        public final TextView libRulesTitleView;
        public final TextView libRulesView;
        public final Button catalogButton;
        public final View contactInfoDivider;
        public final ConstraintLayout contactInfoLayout;
        public final TextView whyBlockedView;
        public final ImageView quoteButton;
        /**
         * Null until setActions runs, which binding does before the popup can be opened.
         */
        public ArrayList<Action> actions;
        public Integer puid;
        /**
         * Used as both the group id and the order of every popup item, so items keep the order
         * they were added in.
         */
        public static final int DEFAULT_INDEX = 0;

        public LibraryViewHolder(View view) {
            super(view);
            this.iconView = view.findViewById(ru.calvovel.android.R.id.iv_library_icon);
            this.nameView = view.findViewById(ru.calvovel.android.R.id.tv_library_name);
            this.mailView = view.findViewById(ru.calvovel.android.R.id.tv_library_item_mail);
            this.phoneView = view.findViewById(ru.calvovel.android.R.id.tv_library_item_number_phone);
            this.catalogButton = view.findViewById(ru.calvovel.android.R.id.btn_catalog_button);
            this.contactInfoLayout = view.findViewById(ru.calvovel.android.R.id.rl_library_item_contact_info);
            this.contactInfoDivider = view.findViewById(ru.calvovel.android.R.id.library_item_contact_info_divider);
            this.libRulesTitleView = view.findViewById(ru.calvovel.android.R.id.tv_library_item_lib_rules_title);
            this.libRulesView = view.findViewById(ru.calvovel.android.R.id.tv_library_item_lib_rules);
            this.whyBlockedView = view.findViewById(ru.calvovel.android.R.id.tv_library_item_why_blocked);
            this.quoteButton = view.findViewById(ru.calvovel.android.R.id.iv_item_quote_button);
        }

        /**
         * The same text is used for title and short title; the runnable reads puid when it runs,
         * so it uses the puid of the latest bind.
         */
        public Action checkOutAction(Context context) {
            String title = context.getString(R.string.library_check_out_action);
            // The dialog goes on the activity's manager, where UserLibrariesFragment listens for its result.
            return new Action(title, title, () -> LibraryCheckOutDialog.newInstance(puid)
                    .show(((FragmentActivity) context).getSupportFragmentManager(), "LibraryCheckOutDialog"));
        }

        public void setActions(Context context) {
            actions = new ArrayList<>();
            actions.add(checkOutAction(context));
        }

        public void setPuid(Integer puid) {
            this.puid = puid;
        }

        /**
         * No popup when there are no actions or the first one has no runnable; each item's id is
         * its index, which ActionMenuItemClickListener reads back.
         */
        public void showActionsPopup(Context context) {
            if (actions.size() == 0 || actions.get(0).action == null) {
                return;
            }
            PopupMenu menu = new PopupMenu(context, quoteButton);
            for (int i = 0; i < actions.size(); i++) {
                Action action = actions.get(i);
                menu.getMenu().add(DEFAULT_INDEX, i, DEFAULT_INDEX, action.title);
            }
            menu.setOnMenuItemClickListener(new ActionMenuItemClickListener(this));
            menu.show();
        }
    }

    public static class LibraryUnionViewHolder extends RecyclerView.ViewHolder {

        /**
         * The only clickable part of the extra row; its listener is set on bind.
         */
        public final TextView partTwoView;

        public LibraryUnionViewHolder(View view) {
            super(view);

            TextView unionPartOne = view.findViewById(ru.calvovel.android.R.id.tv_library_unite_part_one);
            this.partTwoView = view.findViewById(ru.calvovel.android.R.id.tv_library_unite_part_two);
        }
    }

    /**
     * One popup entry: a null runnable leaves the entry inert, and shortTitle is not read by the
     * shown code.
     */
    public static class Action {
        public final String title;
        public final String shortTitle;
        public final Runnable action;

        public Action(String title, String shortTitle, Runnable action) {
            this.title = title;
            this.shortTitle = shortTitle;
            this.action = action;
        }
    }

    private static final int VIEW_TYPE_LIBRARY = 1;
    private static final int VIEW_TYPE_UNION_LIBRARY = 2;
}
