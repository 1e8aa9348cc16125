package com.velvenor.app.data.model.favorite;

/**
 * A user-made favourites category (table fav_category); type is "live", "movie" or "series".
 * The id is given by the database on insert.
 */
public final class FavoriteCategory {
   /**
    * Stays 0 until the database assigns an id and it is set through setCategoryId.
    */
   private int categoryId;
   private String categoryName;
   private String type;

   public FavoriteCategory(String categoryName, String type) {
      this.categoryName = categoryName;
      this.type = type;
   }

   public final int getCategoryId() {
      return this.categoryId;
   }

   public final String getCategoryName() {
      return this.categoryName;
   }

   /**
    * Expected to be one of the three values in the class comment; nothing here checks it.
    */
   public final String getType() {
      return this.type;
   }

   public final void setCategoryId(int categoryId) {
      this.categoryId = categoryId;
   }

   public final void setCategoryName(String categoryName) {
      this.categoryName = categoryName;
   }

   public final void setType(String type) {
      this.type = type;
   }
}
