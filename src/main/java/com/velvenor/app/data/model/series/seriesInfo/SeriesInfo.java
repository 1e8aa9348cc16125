package com.velvenor.app.data.model.series.seriesInfo;

import com.squareup.moshi.Json;

/**
 * A series' details and its episodes by season.
 */
public final class SeriesInfo {
   @Json(
      name = "info"
   )
   private Info info;
   @Json(
      name = "episodes"
   )
   private Episodes episodes;

   public final Info getInfo() {
      return this.info;
   }

   /**
    * Null when the answer has no episodes block; check this before calling callMethod.
    */
   public final Episodes getEpisodes() {
      return this.episodes;
   }
}
