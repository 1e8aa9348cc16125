package com.velvenor.app.data.model.vodInfo;

import com.squareup.moshi.Json;
import com.velvenor.app.data.model.movie.MoviesModel;

/**
 * A movie's details: the info block and the movie's own record.
 */
public final class VodInfo {
   @Json(
      name = "info"
   )
   private Info info;
   @Json(
      name = "movie_data"
   )
   private MoviesModel movieData;

   public final Info getInfo() {
      return this.info;
   }

   /**
    * Null when the answer has no movie_data block.
    */
   public final MoviesModel getMovieData() {
      return this.movieData;
   }
}
