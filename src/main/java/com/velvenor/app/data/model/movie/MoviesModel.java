/*
 * Carries one movie entry decoded from annotated JSON keys, together with fields without
 * annotations for favorite state, playback position and update time. Every field has a setter.
 * getMovieStreamUrl combines the entry with caller-supplied server details into a stream address.
 * Equality and hashing use name, stream id and favorite, so flipping favorite makes an entry
 * unequal to its earlier copy.
 */
package com.velvenor.app.data.model.movie;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.Json;

public final class MoviesModel {
   @Json(
      name = "this_is_name"
   )
   private String name = "";
   @Json(
      name = "stream_icon"
   )
   private String streamIcon;
   @Json(
      name = "added"
   )
   private String added;
   @Json(
      name = "category_id"
   )
   private String categoryId;
   @Json(
      name = "container_extension"
   )
   private String containerExtension;
   @Json(
      name = "custom_sid"
   )
   private String customSid;
   @Json(
      name = "direct_source"
   )
   private String directSource;
   @Json(
      name = "rating"
   )
   private String rating;
   /**
    * Boxed Double, so the rating stays null when nothing sets it, rather than 0.0.
    */
   @Json(
      name = "rating_5based"
   )
   private Double rating5based;
   @Json(
      name = "year"
   )
   private String year;
   @Json(
      name = "this_is_stream_type"
   )
   private String streamType;
   /**
    * Boxed and nullable. getMovieStreamUrl places it directly into the built path.
    */
   @Json(
      name = "this_is_stream_id"
   )
   private Integer streamId;
   @Json(
      name = "num"
   )
   private Integer num;
   /**
    * Starts at 0, and unlike the other fields without annotations, it takes part in equals and
    * hashCode.
    */
   private int favorite;
   /**
    * Starts at 2 for each new movie, whereas SeriesModel starts its own fav_cat_id at 3.
    * setFav_cat_id overwrites it.
    */
   private int fav_cat_id = 2;
   @Json(
      name = "Genre"
   )
   private String genre;
   @Json(
      name = "Country"
   )
   private String country;
   /**
    * playerTime and fullTime start at 0 and change only through their setters.
    */
   private int playerTime;
   private int fullTime;
   @Json(
      name = "vod_url"
   )
   private String vodUrl;
   /**
    * Stays null until setUpdatedAt is called.
    */
   private Long updatedAt;

   public final String getAdded() {
      return this.added;
   }

   public final String getCategoryId() {
      return this.categoryId;
   }

   public final String getContainerExtension() {
      return this.containerExtension;
   }

   public final String getCountry() {
      return this.country;
   }

   public final String getCustomSid() {
      return this.customSid;
   }

   public final String getDirectSource() {
      return this.directSource;
   }

   public final int getFav_cat_id() {
      return this.fav_cat_id;
   }

   public final int getFavorite() {
      return this.favorite;
   }

   public final int getFullTime() {
      return this.fullTime;
   }

   public final String getGenre() {
      return this.genre;
   }

   // Prefers the explicit vod URL; otherwise builds the stream path from the credentials.
   public final String getMovieStreamUrl(String url, String userName, String Password) {
      // All three inputs must be non-null even when vodUrl is set and they go unused.
      Intrinsics.checkNotNullParameter(url, "url");
      Intrinsics.checkNotNullParameter(userName, "userName");
      Intrinsics.checkNotNullParameter(Password, "Password");
      String vodUrl = this.vodUrl;
      String streamUrl;
      // Only null selects the built path, so an empty vodUrl is still returned as is. Example: url
      // "base", user "u", password "p", streamId 42 and extension "mkv" give
      // "base/movie/u/p/42.mkv". A null streamId or extension is concatenated as the text null.
      if (vodUrl == null) {
         streamUrl = url + "/movie/" + userName + '/' + Password + '/' + this.streamId + '.' + this.containerExtension;
      } else {
         streamUrl = vodUrl;
      }

      return streamUrl;
   }

   public final String getName() {
      return this.name;
   }

   public final Integer getNum() {
      return this.num;
   }

   public final int getPlayerTime() {
      return this.playerTime;
   }

   public final String getRating() {
      return this.rating;
   }

   public final Double getRating5based() {
      return this.rating5based;
   }

   public final String getStreamIcon() {
      return this.streamIcon;
   }

   public final Integer getStreamId() {
      return this.streamId;
   }

   public final String getStreamType() {
      return this.streamType;
   }

   public final Long getUpdatedAt() {
      return this.updatedAt;
   }

   public final String getVodUrl() {
      return this.vodUrl;
   }

   public final String getYear() {
      return this.year;
   }

   public final void setAdded(String added) {
      this.added = added;
   }

   public final void setCategoryId(String categoryId) {
      this.categoryId = categoryId;
   }

   public final void setContainerExtension(String containerExtension) {
      this.containerExtension = containerExtension;
   }

   public final void setCountry(String country) {
      this.country = country;
   }

   public final void setCustomSid(String customSid) {
      this.customSid = customSid;
   }

   public final void setDirectSource(String directSource) {
      this.directSource = directSource;
   }

   public final void setFav_cat_id(int fav_cat_id) {
      this.fav_cat_id = fav_cat_id;
   }

   public final void setFavorite(int favorite) {
      this.favorite = favorite;
   }

   public final void setFullTime(int fullTime) {
      this.fullTime = fullTime;
   }

   public final void setGenre(String genre) {
      this.genre = genre;
   }

   public final void setName(String name) {
      Intrinsics.checkNotNullParameter(name, "<set-?>");
      this.name = name;
   }

   public final void setNum(Integer num) {
      this.num = num;
   }

   public final void setPlayerTime(int playerTime) {
      this.playerTime = playerTime;
   }

   public final void setRating(String rating) {
      this.rating = rating;
   }

   public final void setRating5based(Double rating5based) {
      this.rating5based = rating5based;
   }

   public final void setStreamIcon(String streamIcon) {
      this.streamIcon = streamIcon;
   }

   public final void setStreamId(Integer streamId) {
      this.streamId = streamId;
   }

   public final void setStreamType(String streamType) {
      this.streamType = streamType;
   }

   public final void setUpdatedAt(Long updatedAt) {
      this.updatedAt = updatedAt;
   }

   public final void setVodUrl(String vodUrl) {
      this.vodUrl = vodUrl;
   }

   public final void setYear(String year) {
      this.year = year;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && Intrinsics.areEqual(MoviesModel.class, other.getClass())) {
         MoviesModel model = (MoviesModel)other;
         // Returns false if favorite, name or streamId differs. Example: two entries with the same
         // name and stream id but favorite 1 and 0 are not equal.
         return this.favorite != model.favorite || !Intrinsics.areEqual(this.name, model.name) || !Intrinsics.areEqual(this.streamId, model.streamId) ? false : true;
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      // Hashes exactly the three fields equals checks. Updating name, streamId or favorite while
      // the entry is a HashSet member or map key changes its hash.
      return Objects.hash(this.name, this.streamId, this.favorite);
   }
}
