/*
 * A RecyclerView adapter that shows a run of header views followed by a list of followers.
 * Positions below the header count map to headers and the rest map into the followers list,
 * shifted by that count. Each header is moved into a bare FrameLayout holder when it is bound.
 * Each follower row's holder registers itself with LTPublicUserSubscriber and toggles the follow
 * state behind an auth check. Avatars load through the injected OkhttpCache, whose callback hands
 * a path back to the holder, and the holder drops that path if it has since been bound to another
 * user.
 */
package ru.calvovel.android.ui.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import ru.calvovel.android.R;
import ru.calvovel.android.account.managers.AccountManager;
import ru.calvovel.android.core.di.account.AuthProvider;
import ru.calvovel.android.core.utils.CoreUtilsKt;
import ru.calvovel.android.design.ExtensionsKt;
import ru.calvovel.android.managers.LTPublicUserSubscriber;
import ru.calvovel.android.network.foundation.utils.cache.OkhttpCache;
import ru.calvovel.android.network.models.MiniPublicUser;
import ru.calvovel.android.utils.UiUtils;
import ru.calvovel.android.utils.Utils;

public class FollowersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes; onCreateViewHolder builds a person row only for ITEM_VIEW_TYPE_PERSON and
     * treats any other code as a header.
     */
    public static final int ITEM_VIEW_TYPE_PERSON = 999;
    public static final int ITEM_VIEW_TYPE_HEADER = 888;

    /**
     * Built from the constructor's context and used only to inflate follower rows.
     */
    public final LayoutInflater inflater;
    /**
     * Header views in display order, where each header's adapter position equals its index here.
     */
    public final ArrayList headerViews;
    /**
     * Resolved through Koin on the first getValue call, which happens in onBindViewHolder, not
     * when the adapter is built.
     */
    public final Lazy<OkhttpCache> okhttpCacheLazy = KoinJavaComponent.inject(OkhttpCache.class);
    public final Lazy<AuthProvider> authProviderLazy = KoinJavaComponent.inject(AuthProvider.class);

    /**
     * Held by reference; setFollowers swaps the whole list in and the adapter reads it by position
     * minus header count.
     */
    public ArrayList<MiniPublicUser> followers;

    public FollowersAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        headerViews = new ArrayList();
        followers = new ArrayList();
    }

    /**
     * A view already present is ignored; a new one goes at the end of the header block, so with
     * two headers the third is announced as inserted at position 2 and every follower shifts down
     * by one.
     */
    public void addHeaderView(@NonNull View view) {
        if (!headerViews.contains(view)) {
            headerViews.add(view);
            notifyItemInserted(headerViews.size() - 1);
        }
    }

    /**
     * Returns the live list, so changes made through it send no notifications.
     */
    public List<View> getHeaderViews() {
        return headerViews;
    }

    @Override
    public int getItemCount() {
        // Headers and followers together, e.g. 2 headers and 5 followers give 7 rows: 0–1 are
        // headers and 2–6 are followers.
        int count = followers.size();
        count += headerViews.size();
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeader(position))
            return ITEM_VIEW_TYPE_HEADER;
        else
            return ITEM_VIEW_TYPE_PERSON;
    }

    public boolean hasHeaders() {
        return !headerViews.isEmpty();
    }

    /**
     * With no headers the size is 0, so no position is a header and every row is a person.
     */
    public boolean isHeader(int position) {
        return position < headerViews.size() && hasHeaders();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position < headerViews.size()) {
            View header = (View) headerViews.get(position);
            // The cast holds because getItemViewType gave this position the header type, so
            // onCreateViewHolder built a HeaderFooterViewHolder.
            prepareHeaderFooter((FollowersAdapter.HeaderFooterViewHolder)holder, header);
        } else {
            // Skips past the header block, e.g. position 3 with 2 headers reads followers[1].
            MiniPublicUser follower = (MiniPublicUser) followers.get(position - headerViews.size());
            final FollowerViewHolder sholder = (FollowerViewHolder) holder;
            // Stores the user before anything else, so setImageSrc and the delegate callbacks
            // compare against this follower.
            sholder.setUser(follower);

            String nick = follower.getNickname();

            // A picture extension means an avatar exists; the cache callback later passes its path
            // to setImageSrc, which ignores it if the holder now shows someone else.
            if(follower.getUserPicExt() != null) {
                okhttpCacheLazy.getValue().removeCacheJavaIf(() -> follower,
                        (path) -> ((FollowerViewHolder)holder).setImageSrc(path, follower) );
            } else {
                // No avatar: the image is hidden and the nickname's first character, upper-cased,
                // stands in as a letter icon.
                sholder.hideUserPic();
                sholder.setText(CoreUtilsKt.getFirstChar(nick).toUpperCase());
            }

            sholder.setUserName(nick);


            // Hides the spinner and paints the button from the follower's current follow flag.
            sholder.setSubscribe();

            sholder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            // Compares the signed-in account's id with the follower's id parsed from its string
            // form; the user's own row gets no subscribe action.
            if (AccountManager.getInstance().getUser().getUserId() != Integer.valueOf(follower.getUserId())) {
                sholder.subscribeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The request runs inside withAuth; the spinner shown here is hidden again
                        // when a delegate callback calls updateSubscribeButton.
                        authProviderLazy.getValue().withAuth(false, () -> {
                            sholder.setProgress(true);

                            // The action follows the bound user's follow flag, so a followed user
                            // is unsubscribed and anyone else is subscribed.
                            if (sholder.user.isFollowedByCurrentUser()) {
                                LTPublicUserSubscriber.getInstance().unSubscribe(sholder.user.getUserId());
                            } else {
                                LTPublicUserSubscriber.getInstance().subscribe(sholder.user.getUserId());
                            }
                            // The Kotlin function type needs a return value, and null stands in
                            // for Unit.
                            return null;
                        });

                    }
                });

            } else {
                // INVISIBLE rather than GONE keeps the button's space, so the own row lines up
                // with the others.
                sholder.subscribeButton.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header holders are empty full-width frames; the actual header view is added at bind
        // time.
        if (viewType != ITEM_VIEW_TYPE_PERSON) {
            FrameLayout base = new FrameLayout(parent.getContext());
            base.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new HeaderFooterViewHolder(base);
        }

        View view = inflater.inflate(R.layout.listitem_follower, parent, false);

        RecyclerView.ViewHolder holder = new FollowerViewHolder(view);
        // Follower holders are never recycled, so each keeps the user and delegate registration
        // from its own bind.
        holder.setIsRecyclable(false);
        return holder;
    }

    /**
     * A View can have only one parent, so the header is detached from wherever it is first;
     * addView would throw IllegalStateException otherwise. It then becomes the frame's only child.
     */
    public void prepareHeaderFooter(HeaderFooterViewHolder holder, View header) {
        if (header != null) {
            ViewGroup parent = (ViewGroup) header.getParent();
            if (parent != null) {
                parent.removeView(header);
            }
        }

       holder.base.removeAllViews();
       holder.base.addView(header);
    }

    /**
     * A null list is ignored and the current list is kept; any other list is used by reference.
     */
    public void setFollowers(ArrayList<MiniPublicUser> followers) {
        if (null == followers) {
            return;
        }
        this.followers = followers;
        notifyDataSetChanged();
    }


    /**
     * Row holder that also receives subscription events; it reacts only when the event's user id
     * matches its bound user.
     */
    public final class FollowerViewHolder
            extends RecyclerView.ViewHolder
            implements LTPublicUserSubscriber.PublicUserSubscriptionDelegate {

        /**
         * Passed to setIconResource, where 0 removes the button's icon.
         */
        public static final int DEFAULT_STATE = 0;

        public final ImageView userPicView;
        public final MaterialButton subscribeButton;
        public final View rootView;
        public final TextView userNameView;
        public final TextView userIconTextView;
        public final View progressLayout;

        public MiniPublicUser user;

        public final Context context;
        /**
         * 4dp and 8dp converted to pixels once per holder and used for the subscribe button's
         * padding.
         */
        public final int spacingSmall;
        public final int spacingLarge;

        public FollowerViewHolder(View root) {
            super(root);
            userPicView = root.findViewById(R.id.user_pic);
            subscribeButton = root.findViewById(R.id.subscribe_button);
            rootView = root;
            userIconTextView = root.findViewById(R.id.user_icon_text_view);
            userNameView = root.findViewById(R.id.user_name);
            progressLayout = root.findViewById(R.id.subscription_progress_layout);
            context = itemView.getContext();
            spacingSmall = UiUtils.dpToPx(4);
            spacingLarge = UiUtils.dpToPx(8);
        }

        void setUser(MiniPublicUser user) {
            LTPublicUserSubscriber.getInstance().addDelegate(this);
            this.user = user;
        }

        void setImageSrc(String src, MiniPublicUser user) {
            // Guards against stale loads: a path arriving after the holder was bound to a
            // different user is dropped, and a null path leaves the image as it was.
            if (user.equals(this.user)) {
                if (src != null) {
                    userPicView.setVisibility(View.VISIBLE);
                    Picasso.get()
                            .load(src)
                            .into(userPicView);
                }
            }
        }

        void hideUserPic() {
            userPicView.setVisibility(View.INVISIBLE);
        }

        void setText(String str) {
            userIconTextView.setText(str);
        }

        void setUserName(String name) {
            userNameView.setText(name);
        }

        private void setSubscribe() {
            setProgress(false);
            updateSubscribeButton();
        }

        /**
         * Always shows the button and hides the spinner. A followed user gets a taupe button with
         * a white check at the text start and end-only padding; otherwise there is no icon, equal
         * side padding and the secondary colour.
         */
        private void updateSubscribeButton() {
            subscribeButton.setVisibility(View.VISIBLE);
            progressLayout.setVisibility(View.GONE);
            if (this.user.isFollowedByCurrentUser()) {
                subscribeButton.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.taupe));
                subscribeButton.setIconGravity(MaterialButton.ICON_GRAVITY_TEXT_START);
                subscribeButton.setPaddingRelative(0, 0, spacingLarge, 0);
                subscribeButton.setIconPadding(spacingSmall);
                subscribeButton.setIconResource(R.drawable.check_white_mini);
                subscribeButton.setIconTint(ContextCompat.getColorStateList(context, R.color.white));
                subscribeButton.setText(R.string.subscribed_on_user);
            } else {
                subscribeButton.setPaddingRelative(spacingLarge, 0, spacingLarge, 0);
                subscribeButton.setIconResource(DEFAULT_STATE);
                subscribeButton.setBackgroundTintList(ColorStateList.valueOf(
                        ExtensionsKt.resolveColorInt(context, R.attr.colorSecondary)));
                subscribeButton.setText(R.string.subscribe_on_user);
            }
        }

        /**
         * The button and the spinner are shown in turn, never both at once.
         */
        private void setProgress(boolean enabled) {
            subscribeButton.setVisibility(enabled ? View.GONE : View.VISIBLE);
            progressLayout.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }

        @Override
        public final void subscribeOnUser(@NonNull String userId) {
            if (userId.equals(user.getUserId())) {
                // Sets the follow flag to 1 so the repaint and the next tap both see the user as
                // followed.
                user.setIFollow(1);
                updateSubscribeButton();
            }
        }

        @Override
        public final void unSubscribeOnUser(@NonNull String userId) {
            if (userId.equals(user.getUserId())) {
                user.setIFollow(0);
                updateSubscribeButton();
            }
        }

        @Override
        public final void subscribeFail(@NonNull String userId, int errorMessage) {
            // On failure the flag is left as it was, so the repaint restores the previous button
            // before the snackbar shows the message resource.
            if (userId.equals(user.getUserId())) {
                updateSubscribeButton();
                if (null != context) {
                    Utils.showSnackbarMessage(context, errorMessage);
                }
            }
        }
    }

    /**
     * The item view itself is the FrameLayout that prepareHeaderFooter fills.
     */
    public static class HeaderFooterViewHolder extends RecyclerView.ViewHolder {

        public FrameLayout base;

        public HeaderFooterViewHolder(View itemView) {
            super(itemView);
            base = (FrameLayout) itemView;
        }
    }
}
