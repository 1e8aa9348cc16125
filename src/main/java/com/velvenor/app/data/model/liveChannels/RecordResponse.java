/*
 * Mutable holder that Moshi fills from a JSON object, binding the status, filesize and url keys to
 * the three fields exposed through getters and setters.
 */
package com.velvenor.app.data.model.liveChannels;

import com.squareup.moshi.Json;

public final class RecordResponse {
   @Json(
      name = "status"
   )
   private String status;
   @Json(
      name = "filesize"
   )
   private Long filesize;
   /**
    * Each of the three annotated fields can be replaced through its setter after decoding, and
    * each starts as null until set.
    */
   @Json(
      name = "url"
   )
   private String url;
   private String action;
   private String userName;
   private String baseUrl;
   private String Password;

   public final Long getFilesize() {
      return this.filesize;
   }

   public final String getStatus() {
      return this.status;
   }

   public final String getUrl() {
      return this.url;
   }

   public final void setFilesize(Long filesize) {
      this.filesize = filesize;
   }

   public final void setStatus(String status) {
      this.status = status;
   }

   public final void setUrl(String url) {
      this.url = url;
   }
}
