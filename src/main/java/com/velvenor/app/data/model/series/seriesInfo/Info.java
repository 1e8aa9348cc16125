/*
 * Moshi reads a series' details from the info object of the series reply into these fields by
 * their @Json names; every value stays as the reply sends it, and a key the reply lacks leaves its
 * field null.
 */
package com.velvenor.app.data.model.series.seriesInfo;

import com.squareup.moshi.Json;

import java.util.List;

/**
 * The details block of a series.
 */
public final class Info {
   @Json(
      name = "name"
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
   @Json(
      name = "genre"
   )
   private String genre;
   /**
    * The key is camel-case "releaseDate" here, unlike the movie details' "releasedate"; a reply
    * spelled the other way leaves this null.
    */
   @Json(
      name = "releaseDate"
   )
   private String releaseDate;
   @Json(
      name = "rating"
   )
   private String rating;
   /**
    * Moshi expects a JSON array of strings here and fails the whole parse if the reply sends a
    * plain string instead.
    */
   @Json(
      name = "backdrop_path"
   )
   private List<String> backdropPath;
   @Json(
      name = "youtube_trailer"
   )
   private String youtubeTrailer;

   public final String getName() {
      return this.name;
   }

   public final String getCover() {
      return this.cover;
   }

   public final String getPlot() {
      return this.plot;
   }

   public final String getCast() {
      return this.cast;
   }

   public final String getDirector() {
      return this.director;
   }

   public final String getGenre() {
      return this.genre;
   }

   public final String getReleaseDate() {
      return this.releaseDate;
   }

   public final String getRating() {
      return this.rating;
   }

   public final List<String> getBackdropPath() {
      return this.backdropPath;
   }

   public final String getYoutubeTrailer() {
      return this.youtubeTrailer;
   }
}
