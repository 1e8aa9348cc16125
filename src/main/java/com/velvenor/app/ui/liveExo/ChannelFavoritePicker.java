/*
 * Handles the category picked in the favourite-category dialog for one channel. It shows a
 * confirmation toast, stores the category id and favourite flag 1 on the channel object, and then
 * launches SetFavoriteCoroutine on the main dispatcher with the player's view model and that
 * channel.
 */
package com.velvenor.app.ui.liveExo;

import android.widget.Toast;

import com.maxottactive.app.R;
import com.velvenor.app.data.model.live.ChannelModel;
import com.velvenor.app.ui.common.SetFavoriteCoroutine;
import toast.ToastHelper;
import favorites.ui.FavoriteCategoryDialogFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Callback from FavoriteCategoryDialogFragment: when a category is selected,
 * mark the channel as a favourite in the chosen category.
 */
public final class ChannelFavoritePicker implements FavoriteCategoryDialogFragment.OnCategorySelectedListener {

    public final LiveExoPlayer player;
    public final ChannelModel channel;

    public ChannelFavoritePicker(LiveExoPlayer player, ChannelModel channel) {
        this.player = player;
        this.channel = channel;
    }

    @Override
    public void onCategorySelected(int categoryId) {
        ToastHelper.makeText(this.player, this.player.getResources().getString(R.string.added_to_fav), Toast.LENGTH_LONG, 3).show();
        this.channel.setFav_cat_id(categoryId);
        LiveExoPlayerViewModel model = player.getViewModel();
        // Both fields are set on the channel before the coroutine is launched, so the coroutine
        // receives the channel with the category id and favourite flag already in place.
        channel.setFavorite(1);
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()),
                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new SetFavoriteCoroutine(model, channel, null));
    }
}
