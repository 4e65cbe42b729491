/*
 * Extends the avatar menu for the edit-profile screen with one entry per linked social network,
 * and drives the avatar view itself. ButterKnife binds the avatar, add-photo and edit-photo views
 * from the host view in the constructor. updateAvatarView switches between the empty ghost state
 * and an image loaded by Picasso, and turns the remove option on or off to match. Social entries
 * get menu ids from 4 up, and a tap on one is mapped back to a list key and passed to the social
 * network callback.
 */
package com.brivivel.android.app.fragments.settings;

import android.content.Context;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.SocialNetwork;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.utils.Utils;
import com.github.rubensousa.bottomsheetbuilder.BottomSheetBuilder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class EditProfileAvatarHelper extends EditAvatarHelper {

    /**
     * First social menu id, because ids 1 to 3 belong to the base class.
     */
    private static final int ID_SOCIAL_NETWORK = 4;
    @BindView(R.id.avatar) RoundedImageView avatarImageView;
    @BindView(R.id.add_photo) View addPhotoView;
    @BindView(R.id.edit_photo_layout) View editPhotoLayout;
    private final List<String> socialNetworks;
    private Action1<SocialNetwork> socialNetworkAction;

    public EditProfileAvatarHelper(View hostView) {
        ButterKnife.bind(this, hostView);
        // Add-photo starts visible until updateAvatarView sets the real state.
        addPhotoView.setVisibility(View.VISIBLE);
        socialNetworks = new ArrayList<>();
    }

    public void setSocialNetworkAction(Action1<SocialNetwork> socialNetworkAction) {
        this.socialNetworkAction = socialNetworkAction;
    }

    public RoundedImageView getAvatarImageView() {
        return avatarImageView;
    }


    @OnClick(R.id.avatar_layout)
    public final void onAvatarClick() {
        showAvatarActions();
    }

    /**
     * Keeps keys with a non-empty link, except brivivel and chatter. A null profile leaves the
     * list empty. Menu ids are positions in this list, so it must not change between showing the
     * menu and handling the click.
     */
    public void updateSocialNetworks(Profile profile) {
        socialNetworks.clear();
        if (profile != null) {
            // The list order follows the key order of the social map.
            for (String key : profile.social().keySet()) {
                String profileLink = profile.social().get(key);
                if (!key.equals("brivivel") &&
                        !key.equals("chatter") &&
                        !TextUtils.isEmpty(profileLink)) {
                    socialNetworks.add(key);
                }
            }
        }
    }

    public void updateAvatarView(String uri) {
        Context context = avatarImageView.getContext();
        // An empty or null uri shows the ghost circle and hides the remove option.
        if (TextUtils.isEmpty(uri)) {
            avatarImageView.setImageResource(R.drawable.bg_circle_ghost);
            addPhotoView.setVisibility(View.VISIBLE);
            editPhotoLayout.setVisibility(View.GONE);
            setShowDeleteOption(false);
        } else {
            avatarImageView.setVisibility(View.VISIBLE);
            editPhotoLayout.setVisibility(View.VISIBLE);
            addPhotoView.setVisibility(View.GONE);
            // The current drawable serves as the placeholder, so a reload does not blink back to
            // the ghost. A failed load shows the ghost.
            Picasso.with(context).load(uri).placeholder(avatarImageView.getDrawable() != null ? avatarImageView.getDrawable() :
                    ContextCompat.getDrawable(context, R.drawable.bg_circle_ghost))
                    .error(R.drawable.bg_circle_ghost)
                    .noFade()
                    .into(avatarImageView);
            setShowDeleteOption(true);
        }
    }

    @Override
    protected void addMenuItems(BottomSheetBuilder builder) {
        super.addMenuItems(builder);
        // The key at list index i gets id i + 4, so the third network, at index 2, gets id 6.
        for (int i = 0; i < socialNetworks.size(); i++) {
            String key = socialNetworks.get(i);
            builder.addItem(i + ID_SOCIAL_NETWORK, Utils.getSocialNetworkName(key), Utils.getSocialNetworkIconResource(key));
        }
    }

    @Override
    protected void handleMenuItem(MenuItem item) {
        // Reverses the id mapping, so id 6 gives index 2. Ids 1 to 3 go to the base class.
        if (item.getItemId() >= ID_SOCIAL_NETWORK) {
            int socialNetworkIndex = item.getItemId() - ID_SOCIAL_NETWORK;
            String networkName = socialNetworks.get(socialNetworkIndex);
            notifySocialNetworkSelected(networkName);
        } else {
            super.handleMenuItem(item);
        }
    }

    private void notifySocialNetworkSelected(String key) {
        if (socialNetworkAction != null) {
            // valueOf needs the key to equal a SocialNetwork constant name exactly, or it throws
            // IllegalArgumentException.
            socialNetworkAction.call(SocialNetwork.valueOf(key));
        }
    }
}
