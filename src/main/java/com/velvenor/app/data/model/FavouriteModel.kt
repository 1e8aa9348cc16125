package com.velvenor.app.data.model

import ya.k_2

/**
 * favlist and settings have no defaults and must be passed explicitly, though null is allowed.
 */
data class FavouriteModel(
    @field:k_2(name = "data")
    var data: Boolean? = null,
    @field:k_2(name = "message")
    var message: String? = "",
    @field:k_2(name = "favlist")
    var favlist: FavouriteList?,
    @field:k_2(name = "settings")
    var settings: SettingModel?,

    )
