/*
 * Fills the live player's category or channel list from an emitted list: action 0 means categories
 * and any other value means channels, and null or empty emissions are ignored. Categories get two
 * pseudo entries in front. The category holding the last saved channel, or else the first entry,
 * becomes the selected one, and its id is written to the view model. A channel list replaces the
 * adapter data and restores the highlight. When nothing is playing yet, the last saved channel, or
 * else the first channel, is chosen, saved and started.
 */
package app.garbelor

import androidx.lifecycle.Observer
import com.velvenor.app.data.model.live.ChannelModel
import com.velvenor.app.data.model.live.LiveCategoriesModel
import com.velvenor.app.ui.liveExo.LiveExoPlayer

class LiveListObserver(val player: LiveExoPlayer, val action: Int) : Observer<Any?> {
    override fun onChanged(list: Any?) {
        when (action) {
            0 -> {
                (list as List<LiveCategoriesModel>?).takeUnless { it.isNullOrEmpty() }?.let {
                    // The emitted list is copied, so it is not changed in place.
                    val categories = ArrayList<LiveCategoriesModel>(it)
                    // The pseudo entries take positions 0 and 1, so a real category that arrived
                    // at index 0 is shown at index 2.
                    categories.add(0, LiveCategoriesModel("-1", "Search", 0, 0))
                    categories.add(1, LiveCategoriesModel("-2", "Favorite", 0, 0))
                    val categoryAdapter = player.categoryAdapter
                    categoryAdapter.categories = categories
                    categoryAdapter.notifyDataSetChanged()
                    var selectedCategory: LiveCategoriesModel? = null
                    val lastChannelId = player.preferencesHelper.lastSelectedChannel
                    // -1 marks that no channel was saved, so the database lookup is skipped.
                    if (lastChannelId != -1) {
                        val lastChannel = player.getViewModel().repository.db.getChannelById(lastChannelId!!)
                        if (lastChannel != null) {
                            // Preselect the category of the last watched channel
                            val categoryId = lastChannel.categoryId!!
                            for (category in player.categoryAdapter.categories) {
                                if (category.categoryId == categoryId) {
                                    selectedCategory = category
                                    break
                                }
                            }
                        }
                    }
                    // Without a match the fallback is categories[0], which is the Search pseudo
                    // entry added above.
                    player.selectedCategory = selectedCategory ?: categories[0]
                    player.getViewModel().selectedCategoryId.value = player.selectedCategory!!.categoryId

                }
            }

            else -> {
                (list as List<ChannelModel>?).takeUnless { it.isNullOrEmpty() }?.let {
                    // This is a cast, not a copy, so the adapter holds the same list object that
                    // was emitted.
                    val channelList = it as ArrayList<ChannelModel>
                    player.channelAdapter.channels = channelList
                    player.channelAdapter.notifyDataSetChanged()
                    val currentChannel = player.currentChannel
                    // Keep the highlight only when the playing channel belongs to the shown category
                    player.channelAdapter.selectChannel(
                        if (currentChannel != null && currentChannel.categoryId == player.selectedCategory!!.categoryId) {
                            player.currentChannelIndex
                        } else {
                            -1
                        }
                    )
                    // Playback is started here only while no channel is current; otherwise the new
                    // list just refreshes the adapter.
                    if (player.currentChannel == null) {
                        var selectedChannel: ChannelModel? = null
                        val lastChannelId = player.preferencesHelper.lastSelectedChannel
                        if (lastChannelId != -1) {
                            selectedChannel = player.getViewModel().repository.db.getChannelById(lastChannelId!!)
                        }
                        player.currentChannel = selectedChannel ?: channelList[0]
                        player.channelAdapter.selectChannel(0)
                        // The stored stream id is the value that the saved-channel lookups above
                        // pass to getChannelById.
                        player.preferencesHelper.lastSelectedChannel = player.currentChannel!!.streamId
                        player.initializePlayer()
                    }
                }
            }
        }

    }

}
