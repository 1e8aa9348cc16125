/*
 * Represents one series episode decoded from JSON, including a nested Info object, plus playback
 * fields fullTime and playerTime that no constructor sets. The main constructor requires only
 * containerExtension to be non-null, and the mask constructor forwards to it after optionally
 * clearing info and updatedAt. Equality and hashing rest on id, series id, name, episode number
 * and season, leaving cover, title, link, info and timing out.
 */
package com.velvenor.app.data.model.series;

import com.velvenor.app.data.model.vodInfo.Info;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.Json;

public final class EpisodeModel {
   /**
    * A primitive int can never be null, unlike the boxed seriesId, episodeNum and season compared
    * alongside it in equals.
    */
   @Json(
      name = "id"
   )
   private int id;
   @Json(
      name = "series_id"
   )
   private Integer seriesId;
   @Json(
      name = "name"
   )
   private String name;
   @Json(
      name = "cover"
   )
   private String cover;
   @Json(
      name = "title"
   )
   private String title;
   @Json(
      name = "container_extension"
   )
   private String containerExtension;
   @Json(
      name = "link"
   )
   private String link;
   @Json(
      name = "episode_num"
   )
   private Integer episodeNum;
   @Json(
      name = "season"
   )
   private Integer season;
   @Json(
      name = "info"
   )
   private Info info;
   /**
    * Both start at 0 and change only through setFullTime and setPlayerTime.
    */
   private int fullTime;
   private int playerTime;
   private Long updatedAt;

   /**
    * Every parameter except containerExtension may be null. A null containerExtension throws
    * before any field is assigned.
    */
   public EpisodeModel(int id, Integer seriesId, String name, String cover, String title, String containerExtension, String link, Integer episodeNum, Integer season, Info info, Long updatedAt) {
      Intrinsics.checkNotNullParameter(containerExtension, "containerExtension");
      this.id = id;
      this.seriesId = seriesId;
      this.name = name;
      this.cover = cover;
      this.title = title;
      this.containerExtension = containerExtension;
      this.link = link;
      this.episodeNum = episodeNum;
      this.season = season;
      this.info = info;
      this.updatedAt = updatedAt;
   }

   // Default-argument constructor: bits 9 and 10 of the mask reset info and updatedAt to null.
   public EpisodeModel(int id, Integer seriesId, String name, String cover, String title, String containerExtension, String link, Integer episodeNum, Integer season, Info info, Long updatedAt, int mask, DefaultConstructorMarker marker) {
      // Example: mask 1536 sets both bits and passes null for info and updatedAt whatever was
      // given, while mask 512 clears only info. The other nine arguments are forwarded unchanged.
      this(id, seriesId, name, cover, title, containerExtension, link, episodeNum, season,
            (mask & 512) != 0 ? null : info,
            (mask & 1024) != 0 ? null : updatedAt);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && Intrinsics.areEqual(EpisodeModel.class, other.getClass())) {
         EpisodeModel model = (EpisodeModel)other;
         // Any mismatch among id, series id, name, episode number or season returns false. Two
         // episodes that match on all five are equal even if their links, covers or info differ.
         return this.id != model.id || !Intrinsics.areEqual(this.seriesId, model.seriesId) || !Intrinsics.areEqual(this.name, model.name) || !Intrinsics.areEqual(this.episodeNum, model.episodeNum) || !Intrinsics.areEqual(this.season, model.season) ? false : true;
      } else {
         return false;
      }
   }

   public final String getContainerExtension() {
      return this.containerExtension;
   }

   public final String getCover() {
      return this.cover;
   }

   public final Integer getEpisodeNum() {
      return this.episodeNum;
   }

   public final int getFullTime() {
      return this.fullTime;
   }

   public final int getId() {
      return this.id;
   }

   public final Info getInfo() {
      return this.info;
   }

   public final String getLink() {
      return this.link;
   }

   public final String getName() {
      return this.name;
   }

   public final int getPlayerTime() {
      return this.playerTime;
   }

   public final Integer getSeason() {
      return this.season;
   }

   public final Integer getSeriesId() {
      return this.seriesId;
   }

   public final String getTitle() {
      return this.title;
   }

   public final Long getUpdatedAt() {
      return this.updatedAt;
   }

   @Override
   public int hashCode() {
      // Hashes the same five fields equals compares, keeping equal episodes in one bucket. Their
      // setters change the hash of an episode already stored in a hash-based collection.
      return Objects.hash(this.id, this.seriesId, this.name, this.episodeNum, this.season);
   }

   public final void setContainerExtension(String containerExtension) {
      // Carries the constructor's non-null rule for containerExtension over to later updates.
      Intrinsics.checkNotNullParameter(containerExtension, "<set-?>");
      this.containerExtension = containerExtension;
   }

   public final void setCover(String cover) {
      this.cover = cover;
   }

   public final void setEpisodeNum(Integer episodeNum) {
      this.episodeNum = episodeNum;
   }

   public final void setFullTime(int fullTime) {
      this.fullTime = fullTime;
   }

   public final void setId(int id) {
      this.id = id;
   }

   public final void setInfo(Info info) {
      this.info = info;
   }

   public final void setLink(String link) {
      this.link = link;
   }

   public final void setName(String name) {
      this.name = name;
   }

   public final void setPlayerTime(int playerTime) {
      this.playerTime = playerTime;
   }

   public final void setSeason(Integer season) {
      this.season = season;
   }

   public final void setSeriesId(Integer seriesId) {
      this.seriesId = seriesId;
   }

   public final void setTitle(String title) {
      this.title = title;
   }

   public final void setUpdatedAt(Long updatedAt) {
      this.updatedAt = updatedAt;
   }
}
