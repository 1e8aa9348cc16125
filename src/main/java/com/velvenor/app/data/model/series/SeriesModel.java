/*
 * Holds one series entry whose annotated fields come from JSON keys, plus state kept beside it:
 * selected episode and season, a favorite value, a favorite category number and an update time.
 * Every field has a plain setter without null checks. The class defines no equals or hashCode, so
 * two entries compare by reference.
 */
package com.velvenor.app.data.model.series;

import com.squareup.moshi.Json;

public final class SeriesModel {
   /**
    * A boxed Integer, so an entry without a series id keeps null here.
    */
   @Json(
      name = "this_is_series_id"
   )
   private Integer seriesId;
   @Json(
      name = "this_is_name"
   )
   private String name;
   @Json(
      name = "cover"
   )
   private String cover;
   @Json(
      name = "plot"
   )
   private String plot;
   @Json(
      name = "cast"
   )
   private String cast;
   @Json(
      name = "director"
   )
   private String director;
   /**
    * releaseDate is the one camel-case key, while the others are snake case or capitalized, such
    * as Country and Genre.
    */
   @Json(
      name = "releaseDate"
   )
   private String releaseDate;
   /**
    * lastModified and releaseDate stay strings, and no date parsing happens in this class.
    */
   @Json(
      name = "last_modified"
   )
   private String lastModified;
   @Json(
      name = "rating"
   )
   private String rating;
   /**
    * Stored separately from the string rating, so either can be null independently.
    */
   @Json(
      name = "rating_5based"
   )
   private Double rating5based;
   @Json(
      name = "category_id"
   )
   private String categoryId;
   @Json(
      name = "num"
   )
   private Integer num;
   @Json(
      name = "youtube_trailer"
   )
   private String youtubeTrailer;
   /**
    * Kept as text, so the run time is neither parsed nor validated here.
    */
   @Json(
      name = "episode_run_time"
   )
   private String episodeRunTime;
   @Json(
      name = "Country"
   )
   private String country;
   @Json(
      name = "Genre"
   )
   private String genre;
   @Json(
      name = "year"
   )
   private String year;
   /**
    * Both selection fields start at -1 and change only through setSelectedEpisod and
    * setSelectedSeason.
    */
   private int selectedEpisod = -1;
   private int selectedSeason = -1;
   private int favorite;
   /**
    * Starts at 3 for each new series, where MoviesModel starts its own fav_cat_id at 2.
    */
   private int fav_cat_id = 3;
   /**
    * Stays null until setUpdatedAt is called.
    */
   private Long updatedAt;

   public final String getCast() {
      return this.cast;
   }

   public final String getCategoryId() {
      return this.categoryId;
   }

   public final String getCountry() {
      return this.country;
   }

   public final String getCover() {
      return this.cover;
   }

   public final String getDirector() {
      return this.director;
   }

   public final String getEpisodeRunTime() {
      return this.episodeRunTime;
   }

   public final int getFav_cat_id() {
      return this.fav_cat_id;
   }

   public final int getFavorite() {
      return this.favorite;
   }

   public final String getGenre() {
      return this.genre;
   }

   public final String getLastModified() {
      return this.lastModified;
   }

   public final String getName() {
      return this.name;
   }

   public final Integer getNum() {
      return this.num;
   }

   public final String getPlot() {
      return this.plot;
   }

   public final String getRating() {
      return this.rating;
   }

   public final Double getRating5based() {
      return this.rating5based;
   }

   public final String getReleaseDate() {
      return this.releaseDate;
   }

   public final int getSelectedEpisod() {
      return this.selectedEpisod;
   }

   public final int getSelectedSeason() {
      return this.selectedSeason;
   }

   public final Integer getSeriesId() {
      return this.seriesId;
   }

   public final Long getUpdatedAt() {
      return this.updatedAt;
   }

   public final String getYear() {
      return this.year;
   }

   public final String getYoutubeTrailer() {
      return this.youtubeTrailer;
   }

   public final void setCast(String cast) {
      this.cast = cast;
   }

   public final void setCategoryId(String categoryId) {
      this.categoryId = categoryId;
   }

   public final void setCountry(String country) {
      this.country = country;
   }

   public final void setCover(String cover) {
      this.cover = cover;
   }

   public final void setDirector(String director) {
      this.director = director;
   }

   public final void setEpisodeRunTime(String episodeRunTime) {
      this.episodeRunTime = episodeRunTime;
   }

   public final void setFav_cat_id(int fav_cat_id) {
      this.fav_cat_id = fav_cat_id;
   }

   /**
    * Accepts any int, since favorite is stored as a number rather than a boolean.
    */
   public final void setFavorite(int favorite) {
      this.favorite = favorite;
   }

   public final void setGenre(String genre) {
      this.genre = genre;
   }

   public final void setLastModified(String lastModified) {
      this.lastModified = lastModified;
   }

   public final void setName(String name) {
      this.name = name;
   }

   public final void setNum(Integer num) {
      this.num = num;
   }

   public final void setPlot(String plot) {
      this.plot = plot;
   }

   public final void setRating(String rating) {
      this.rating = rating;
   }

   public final void setRating5based(Double rating5based) {
      this.rating5based = rating5based;
   }

   public final void setReleaseDate(String releaseDate) {
      this.releaseDate = releaseDate;
   }

   /**
    * Stores the value as given, and no range check is applied, so negative values such as the
    * initial -1 are accepted.
    */
   public final void setSelectedEpisod(int selectedEpisod) {
      this.selectedEpisod = selectedEpisod;
   }

   public final void setSelectedSeason(int selectedSeason) {
      this.selectedSeason = selectedSeason;
   }

   public final void setSeriesId(Integer seriesId) {
      this.seriesId = seriesId;
   }

   public final void setUpdatedAt(Long updatedAt) {
      this.updatedAt = updatedAt;
   }

   public final void setYear(String year) {
      this.year = year;
   }

   public final void setYoutubeTrailer(String youtubeTrailer) {
      this.youtubeTrailer = youtubeTrailer;
   }
}
