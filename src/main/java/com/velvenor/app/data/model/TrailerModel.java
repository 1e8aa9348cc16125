package com.velvenor.app.data.model;

import com.squareup.moshi.Json;

/**
 * The trailer lookup answer (plain JSON): the address of the trailer to play.
 */
public final class TrailerModel {
   @Json(
      name = "url"
   )
   private String url;

   /**
    * Null when the answer has no url field.
    */
   public final String getUrl() {
      return this.url;
   }
}
