/*
 * Holds one recently updated item read from JSON and turns it into a MoviesModel or a SeriesModel.
 * The id is kept as a string and is parsed to an integer only when converting.
 */
package com.velvenor.app.data.model

import com.velvenor.app.data.model.movie.MoviesModel
import com.velvenor.app.data.model.series.SeriesModel
import com.squareup.moshi.Json

data class LastUpdateModel(
    var num: Int = 0,
    @field:Json(name = "id")
    var id: String? = null,
    @field:Json(name = "name")
    var name: String? = null,
    @field:Json(name = "img")
    var img: String? = null,
    @field:Json(name = "type")
    var type: String? = null,
    @field:Json(name = "date")
    var date: String? = null,
    @field:Json(name = "container")
    var container: String? = null,
    @field:Json(name = "category")
    var category: String? = null,
    @field:Json(name = "url")
    var url: String? = null,
    var favorite: Int = 0,
    @field:Json(name = "episodeid")
    var episodeid: Int = 0
){

    fun getMovieModel(): MoviesModel {
        val movieModel = MoviesModel()
        // Throws if id is null or is not a whole number, as with "12a"; name and img must also be
        // non-null.
        movieModel.streamId = id!!.toInt()
        movieModel.name = name!!
        movieModel.streamIcon = img!!
        return movieModel
    }

    fun getSeriesModel(): SeriesModel {
        val seriesModel = SeriesModel()
        seriesModel.seriesId = id!!.toInt()
        seriesModel.name = name!!
        seriesModel.cover = img!!
        seriesModel.selectedEpisod = episodeid
        // Every series built here gets this same fixed lastModified value.
        seriesModel.lastModified= "lastUpdate"
        return seriesModel
    }
}
