/*
 * Shared focus handler for several TV list screens. Each constructor records which kind of view
 * holder or activity it serves, and onFocusChange switches on that type. It swaps item backgrounds
 * between focused and normal drawables and, on focus, either pushes the focused row into the live
 * player (day EPG, current program, delayed channel preview) or requests a category lock. The
 * LockCategoriesActivity constructor stores type 5, which reaches the default branch.
 */
package app.live;

import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.maxottactive.app.R;
import com.velvenor.app.data.model.live.ChannelModel;
import com.velvenor.app.ui.live.AdapterDays;
import com.velvenor.app.ui.live.AdapterEpg;
import com.velvenor.app.ui.live.LiveZalPlayer;
import com.velvenor.app.ui.live.subMenu.AdapterCategories;
import com.velvenor.app.ui.live.subMenu.AdapterChannels;
import com.velvenor.app.ui.live.subMenu.CategoryClickTimer;
import com.velvenor.app.ui.lockCategories.LockCategoriesActivity;
import live.adapter.LiveChannelAdapter;
import app.ui.lockcategories.CategoryLockObserver;

import kotlin.jvm.internal.Intrinsics;

public final class FocusListener implements View.OnFocusChangeListener {

    /**
     * Selects the branch in onFocusChange: 0 for days, 1 for EPG rows, 2 for categories, 3 for
     * channels, 4 for the live channel list, and anything else for the lock-categories screen.
     */
    public final int type;

    /**
     * Holds the holder or activity for that type. Each branch casts it back, so type and target
     * must always be set together by the same constructor.
     */
    public final Object target;

    public FocusListener(AdapterDays.ChannelViewHolder channelViewHolder) {
        this.type = 0;
        this.target = channelViewHolder;
    }

    public FocusListener(AdapterEpg.EpgViewHolder epgViewHolder) {
        this.type = 1;
        this.target = epgViewHolder;
    }

    public FocusListener(AdapterCategories.CategoryViewHolder categoryViewHolder) {
        this.type = 2;
        this.target = categoryViewHolder;
    }

    public FocusListener(AdapterChannels.ChannelViewHolder channelViewHolder) {
        this.type = 3;
        this.target = channelViewHolder;
    }

    public FocusListener(LockCategoriesActivity lockCategoriesActivity) {
        this.type = 5;
        this.target = lockCategoriesActivity;
    }

    public FocusListener(LiveChannelAdapter.ChannelViewHolder channelViewHolder) {
        this.type = 4;
        this.target = channelViewHolder;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.type) {
            case 0: {
                AdapterDays.ChannelViewHolder channelViewHolder = (AdapterDays.ChannelViewHolder) this.target;
                if (hasFocus) {
                    LinearLayout itemLayout = channelViewHolder.linear_channel_item;
                    AdapterDays adapter = channelViewHolder.adapter;
                    itemLayout.setBackground(adapter.context.getDrawable(R.drawable.item_channel_style_focused));
                    // getAdapterPosition returns -1 (RecyclerView's NO_POSITION) while the holder
                    // is not bound to a row, so the list lookup below runs only for a real row.
                    if (channelViewHolder.getAdapterPosition() > -1) {
                        channelViewHolder.getAdapterPosition();
                        channelViewHolder.adapter.getClass();
                        // Remembers the focused day on the adapter, then asks the player to show
                        // the EPG for that day, passing both the day and its index.
                        channelViewHolder.adapter.selectedPosition = channelViewHolder.getAdapterPosition();
                        AdapterDays daysAdapter = channelViewHolder.adapter;
                        ((LiveZalPlayer) daysAdapter.listener).showEpgForDay(daysAdapter.days.get(channelViewHolder.getAdapterPosition()), channelViewHolder.getAdapterPosition());
                        return;
                    }
                    return;
                }
                if (channelViewHolder.getAdapterPosition() > -1) {
                    channelViewHolder.adapter.getClass();
                }
                LinearLayout itemLayout = channelViewHolder.linear_channel_item;
                AdapterDays adapter = channelViewHolder.adapter;
                // Losing focus only restores the normal background; selectedPosition keeps the
                // last focused day.
                itemLayout.setBackground(adapter.context.getDrawable(R.drawable.item_channel_style_normal));
                return;
            }
            case 1: {
                AdapterEpg.EpgViewHolder epgViewHolder = (AdapterEpg.EpgViewHolder) this.target;
                epgViewHolder.getClass();
                Log.i("ZalApp", "begin");
                if (hasFocus) {
                    // Focusing a bound EPG row shows that listing as the current program on the
                    // player before the row is restyled.
                    if (epgViewHolder.getAdapterPosition() > -1) {
                        AdapterEpg epgAdapter = epgViewHolder.adapter;
                        ((LiveZalPlayer) epgAdapter.listener).showCurrentEpg(epgAdapter.listings.get(epgViewHolder.getAdapterPosition()));
                    }
                    LinearLayout contentLayout = epgViewHolder.epgItemContent;
                    AdapterEpg adapter = epgViewHolder.adapter;
                    contentLayout.setBackground(adapter.context.getDrawable(R.drawable.item_channel_style_focused));
                    // Focused rows get white title and start-time text, while the unfocused branch
                    // below resets the background.
                    epgViewHolder.egpTitle.setTextColor(ContextCompat.getColor(epgViewHolder.adapter.context, R.color.colorWhite));
                    epgViewHolder.Start.setTextColor(ContextCompat.getColor(epgViewHolder.adapter.context, R.color.colorWhite));
                    return;
                }
                LinearLayout contentLayout = epgViewHolder.epgItemContent;
                AdapterEpg adapter = epgViewHolder.adapter;
                contentLayout.setBackground(adapter.context.getDrawable(R.drawable.item_channel_style_normal));
                return;
            }
            case 2: {
                AdapterCategories.CategoryViewHolder categoryViewHolder = (AdapterCategories.CategoryViewHolder) this.target;
                if (hasFocus) {
                    // Records the focused category even for an unbound holder, in which case -1 is
                    // stored.
                    categoryViewHolder.adapter.selectedPosition = categoryViewHolder.getAdapterPosition();
                    // Only one CategoryClickTimer lives on the adapter. Any countdown from a
                    // previously focused category is cancelled, and a new one of 1000 ms, ticking
                    // every 100 ms, is started for this holder. Moving focus quickly between
                    // categories therefore keeps restarting it.
                    CountDownTimer countDownTimer = categoryViewHolder.adapter.focusTimer;
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    categoryViewHolder.adapter.focusTimer = new CategoryClickTimer(categoryViewHolder, 1000L, 100L);
                    categoryViewHolder.adapter.focusTimer.start();
                    LinearLayout itemLayout = categoryViewHolder.linear_channel_item;
                    AdapterCategories adapter = categoryViewHolder.adapter;
                    itemLayout.setBackground(adapter.context.getDrawable(R.drawable.item_channel_style_focused));
                    // The icon drawable is wrapped with DrawableCompat before tinting; it is white
                    // while focused and colorAccent otherwise.
                    Drawable wrapped = DrawableCompat.wrap(categoryViewHolder.categoryIcon.getDrawable());
                    AdapterCategories tintAdapter = categoryViewHolder.adapter;
                    int colorRes = R.color.white;
                    wrapped.setTint(ContextCompat.getColor(tintAdapter.context, colorRes));
                    return;
                }
                LinearLayout itemLayout = categoryViewHolder.linear_channel_item;
                AdapterCategories adapter = categoryViewHolder.adapter;
                itemLayout.setBackground(adapter.context.getDrawable(R.drawable.item_channel_style_normal));
                Drawable wrapped = DrawableCompat.wrap(categoryViewHolder.categoryIcon.getDrawable());
                AdapterCategories tintAdapter = categoryViewHolder.adapter;
                int colorRes = R.color.colorAccent;
                wrapped.setTint(ContextCompat.getColor(tintAdapter.context, colorRes));
                return;
            }
            case 3: {
                AdapterChannels.ChannelViewHolder channelViewHolder = (AdapterChannels.ChannelViewHolder) this.target;
                channelViewHolder.getClass();
                Log.i("ZalApp", "begin");
                if (hasFocus) {
                    LinearLayout itemLayout = channelViewHolder.linear_channel_item;
                    AdapterChannels adapter = channelViewHolder.adapter;
                    itemLayout.setBackground(adapter.context.getDrawable(R.drawable.item_channel_style_focused));
                    if (channelViewHolder.getAdapterPosition() > -1) {
                        channelViewHolder.getAdapterPosition();
                        channelViewHolder.adapter.getClass();
                        // Stores the focused index on the adapter as focusedPosition, which is
                        // kept apart from its selectedChannel.
                        channelViewHolder.adapter.focusedPosition = channelViewHolder.getAdapterPosition();
                        AdapterChannels channelsAdapter = channelViewHolder.adapter;
                        ChannelModel channelModel = channelsAdapter.channels.get(channelViewHolder.getAdapterPosition());
                        channelViewHolder.getAdapterPosition();
                        LiveZalPlayer liveZalPlayer = (LiveZalPlayer) channelsAdapter.listener;
                        // With EPG2 enabled, focusing a channel other than the one playing
                        // restarts the player's single secondaryTimer as a 500 ms
                        // ChannelFocusTimer for that channel. Focusing the playing channel leaves
                        // any running timer alone.
                        if (Boolean.valueOf(liveZalPlayer.preferences.isEpg2Enabled()).booleanValue() && !channelModel.equals(liveZalPlayer.currentChannel)) {
                            CountDownTimer countDownTimer = liveZalPlayer.secondaryTimer;
                            if (countDownTimer != null) {
                                countDownTimer.cancel();
                            }
                            liveZalPlayer.secondaryTimer = new ChannelFocusTimer(liveZalPlayer, 500L, 100L, channelModel);
                            liveZalPlayer.secondaryTimer.start();
                        }
                    }
                    Log.i("ZalApp", "true");
                    return;
                }
                Log.i("ZalApp", "false");
                // When focus leaves, a row whose channel equals the adapter's selectedChannel
                // keeps a distinct highlighted background, item_channel_new_style_focused. Unbound
                // rows, a missing selection or a different channel fall back to the normal style.
                if (channelViewHolder.getAdapterPosition() <= -1 || channelViewHolder.adapter.selectedChannel == null || !channelViewHolder.adapter.channels.get(channelViewHolder.getAdapterPosition()).equals(channelViewHolder.adapter.selectedChannel)) {
                    LinearLayout itemLayout = channelViewHolder.linear_channel_item;
                    AdapterChannels adapter = channelViewHolder.adapter;
                    itemLayout.setBackground(adapter.context.getDrawable(R.drawable.item_channel_style_normal));
                    return;
                }
                LinearLayout itemLayout = channelViewHolder.linear_channel_item;
                AdapterChannels adapter = channelViewHolder.adapter;
                itemLayout.setBackground(adapter.context.getDrawable(R.drawable.item_channel_new_style_focused));
                return;
            }
            case 4: {
                LiveChannelAdapter.ChannelViewHolder channelViewHolder = (LiveChannelAdapter.ChannelViewHolder) this.target;
                Intrinsics.checkNotNullParameter(channelViewHolder, "this$0");
                TextView textView = channelViewHolder.nameView;
                // The name view's selected state follows focus, and a null name view is skipped.
                if (textView != null) {
                    textView.setSelected(hasFocus);
                }
                return;
            }
            default: {
                // This branch is reached for type 5 and for any other type not matched above.
                LockCategoriesActivity lockCategoriesActivity = (LockCategoriesActivity) this.target;
                Intrinsics.checkNotNullParameter(lockCategoriesActivity, "this$0");
                // Focusing shows the progress bar and requests the category named by the focused
                // view's tag. That tag must be non-null, since toString is called on it. The
                // result goes to a CategoryLockObserver of type 0 bound to the activity's
                // lifecycle, and losing focus does nothing.
                if (hasFocus) {
                    ((ProgressBar) lockCategoriesActivity._$_findCachedViewById(R.id.progress)).setVisibility(View.VISIBLE);
                    lockCategoriesActivity.getViewModel().requestCategory(view.getTag().toString()).observe(lockCategoriesActivity, new CategoryLockObserver(lockCategoriesActivity, 0));
                    return;
                }
                return;
            }
        }
    }
}
