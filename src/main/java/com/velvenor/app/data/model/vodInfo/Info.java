/*
 * Moshi fills these fields from the info object of a movie or episode reply by their @Json names,
 * and InfoWriter turns the same object back into JSON through Gson for the episode table. Gson
 * ignores Moshi's @Json names and uses the field names, so the stored text has keys such as
 * movieImage rather than movie_image.
 */
package com.velvenor.app.data.model.vodInfo;

import com.squareup.moshi.Json;

import java.util.List;

/**
 * Details of a movie or an episode. Stored as JSON text in the episode table's info column.
 */
public final class Info {
   @Json(
      name = "movie_image"
   )
   private String movieImage;
   @Json(
      name = "backdrop_path"
   )
   private List<String> backdropPath;
   /**
    * Lower-case "releasedate", unlike the series details' "releaseDate".
    */
   @Json(
      name = "releasedate"
   )
   private String releasedate;
   /**
    * Duration and rating arrive as text and are not parsed here.
    */
   @Json(
      name = "duration"
   )
   private String duration;
   @Json(
      name = "rating"
   )
   private String rating;
   @Json(
      name = "genre"
   )
   private String genre;
   @Json(
      name = "cast"
   )
   private String cast;
   @Json(
      name = "director"
   )
   private String director;
   @Json(
      name = "plot"
   )
   private String plot;
   @Json(
      name = "youtube_trailer"
   )
   private String youtubeTrailer;

   public final String getMovieImage() {
      return this.movieImage;
   }

   public final List<String> getBackdropPath() {
      return this.backdropPath;
   }

   public final String getReleasedate() {
      return this.releasedate;
   }

   public final String getDuration() {
      return this.duration;
   }

   public final String getRating() {
      return this.rating;
   }

   public final String getGenre() {
      return this.genre;
   }

   public final String getCast() {
      return this.cast;
   }

   public final String getDirector() {
      return this.director;
   }

   public final String getPlot() {
      return this.plot;
   }

   public final String getYoutubeTrailer() {
      return this.youtubeTrailer;
   }
}
