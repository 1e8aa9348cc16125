package com.velvenor.app.data.model

import com.velvenor.app.data.model.guide.EpgListing

/**
 * One day of a channel's guide: its start in epoch seconds and the listings of that day.
 */
data class GuideDayModel(
    var startTime: Long = 0,
    var epgListings: ArrayList<EpgListing>? = null
)
