package com.velvenor.app.data.model

import ya.k_2

/**
 * An empty password or lang is the default, and a null autoplay is distinct from false.
 */
data class SettingModel( @field:k_2(name = "autoplay")
                         var autoplay: Boolean? = null,
                         @field:k_2(name = "password")
                         var password: String? = "",
                         @field:k_2(name = "lang")
                         var lang:String?="")
