package com.velvenor.app.data.model

import ya.k_2

/**
 * Lists default to empty but stay nullable, so readers must still handle null.
 */
data class FavouriteList(

    @field:k_2(name = "live")
    var live: List<Int>? = emptyList(),
    @field:k_2(name = "movie")
    var movie: List<Int>? = emptyList(),
    @field:k_2(name = "series")
    var series: List<Int>? = emptyList()
)
