package com.velvenor.app.ui.common;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import com.velvenor.app.data.model.live.ChannelModel;
import com.velvenor.app.ui.liveExo.LiveExoPlayerViewModel;

import java.util.List;

/**
 * switchMap function of LiveExoPlayerViewModel: mode 0 maps a category id to its channels, mode 1
 * a search text to the channels whose name contains it.
 */
public final class ChannelMapper implements Function<String, LiveData<List<ChannelModel>>> {
    public final LiveExoPlayerViewModel viewModel;
    public final int mode;

    public ChannelMapper(LiveExoPlayerViewModel viewModel, int mode) {
        this.viewModel = viewModel;
        this.mode = mode;
    }

    @Override
    public LiveData<List<ChannelModel>> apply(String input) {
        // Mode 0 looks up by category. Every other mode is treated as a search.
        if (mode == 0) {
            return viewModel.database.observeChannelsByCategory(input);
        }
        // The text is wrapped as a match-anywhere pattern: "news" becomes "%news%".
        return viewModel.database.observeChannelSearch("%" + input + "%");
    }
}
