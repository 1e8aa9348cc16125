/*
 * Maps a JSON reply of a data flag, a message, a FavouriteList and a SettingModel; the last two
 * have no defaults.
 */
package com.velvenor.app.data.model

import com.squareup.moshi.Json

data class FavouriteModel(
    @field:Json(name = "data")
    var data: Boolean? = null,
    @field:Json(name = "message")
    var message: String? = "",
    @field:Json(name = "favlist")
    var favlist: FavouriteList?,
    @field:Json(name = "settings")
    var settings: SettingModel?,

    )
