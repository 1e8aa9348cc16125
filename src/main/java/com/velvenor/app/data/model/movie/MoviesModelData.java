package com.velvenor.app.data.model.movie;

import x1.a_2;

import ya.k_2;

/**
 * The three string fields start as empty strings, but streamId starts as null. Callers must handle
 * a null id while the strings are non-null.
 */
public final class MoviesModelData {
   @k_2(
      name = "stream_id"
   )
   private Integer streamId;
   @k_2(
      name = "Genre"
   )
   private String genre = "";
   @k_2(
      name = "year"
   )
   private String year = "";
   @k_2(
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

   public final void setCountry(String country) {
      a_2.f(country, "<set-?>");
      this.country = country;
   }

   public final void setGenre(String genre) {
      a_2.f(genre, "<set-?>");
      this.genre = genre;
   }

   /**
    * streamId is the only setter here that accepts and stores null directly.
    */
   public final void setStreamId(Integer streamId) {
      this.streamId = streamId;
   }

   public final void setYear(String year) {
      a_2.f(year, "<set-?>");
      this.year = year;
   }
}
