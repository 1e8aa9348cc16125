/*
 * Holds three nullable lists of integer ids, read by Moshi from the JSON keys live, movie and
 * series.
 */
package com.velvenor.app.data.model

import com.squareup.moshi.Json

data class FavouriteList(

    @field:Json(name = "live")
    var live: List<Int>? = emptyList(),
    @field:Json(name = "movie")
    var movie: List<Int>? = emptyList(),
    @field:Json(name = "series")
    var series: List<Int>? = emptyList()
)
