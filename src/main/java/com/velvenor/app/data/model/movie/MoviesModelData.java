/*
 * Holds a movie's extra details (stream id, genre, year and country) read from JSON, with the
 * three text fields starting as empty strings instead of null.
 */
package com.velvenor.app.data.model.movie;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.Json;

public final class MoviesModelData {
   @Json(
      name = "stream_id"
   )
   private Integer streamId;
   @Json(
      name = "Genre"
   )
   private String genre = "";
   @Json(
      name = "year"
   )
   private String year = "";
   @Json(
      name = "Country"
   )
   private String country = "";

   public final String getCountry() {
      return this.country;
   }

   public final String getGenre() {
      return this.genre;
   }

   public final Integer getStreamId() {
      return this.streamId;
   }

   public final String getYear() {
      return this.year;
   }

   /**
    * Every string setter throws on null, so the text fields stay non-null when written through
    * setters. Only the stream id may be null.
    */
   public final void setCountry(String country) {
      Intrinsics.checkNotNullParameter(country, "<set-?>");
      this.country = country;
   }

   public final void setGenre(String genre) {
      Intrinsics.checkNotNullParameter(genre, "<set-?>");
      this.genre = genre;
   }

   public final void setStreamId(Integer streamId) {
      this.streamId = streamId;
   }

   public final void setYear(String year) {
      Intrinsics.checkNotNullParameter(year, "<set-?>");
      this.year = year;
   }
}
