/*
 * Maps a JSON settings object: autoplay defaults to null, while password and lang default to empty
 * strings.
 */
package com.velvenor.app.data.model

import com.squareup.moshi.Json

data class SettingModel( @field:Json(name = "autoplay")
                         var autoplay: Boolean? = null,
                         @field:Json(name = "password")
                         var password: String? = "",
                         @field:Json(name = "lang")
                         var lang:String?="")
