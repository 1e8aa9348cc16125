/*
 * Describes one movie category with JSON-mapped id, name and parent id, plus a lock flag set only
 * by constructors and setLocked. The three-argument and mask constructors both delegate to the
 * four-argument one, which rejects a null id or name. Equality and hashing use id, name and parent
 * id, so two categories differing only in lock state are equal.
 */
package com.velvenor.app.data.model.movie;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.Json;

public final class MoviesCategoriesModel {
   @Json(
      name = "this_is_category_id"
   )
   private String categoryId;
   @Json(
      name = "this_is_category_name"
   )
   private String categoryName;
   @Json(
      name = "this_is_parent_id"
   )
   private int parentId;
   /**
    * Starts at 0 through the three-argument constructor, and setLocked accepts any int.
    */
   private int isLocked;

   // Default-argument constructor: bit 3 of the mask resets isLocked to 0.
   public MoviesCategoriesModel(String categoryId, String categoryName, int parentId, int isLocked, int mask, DefaultConstructorMarker marker) {
      // Example: mask 8 with isLocked 1 yields 0, while mask 0 keeps 1. Other mask bits leave
      // isLocked untouched.
      this(categoryId, categoryName, parentId, (mask & 8) != 0 ? 0 : isLocked);
   }

   public MoviesCategoriesModel(String categoryId, String categoryName, int parentId) {
      this(categoryId, categoryName, parentId, 0);
   }

   public MoviesCategoriesModel(String categoryId, String categoryName, int parentId, int isLocked) {
      Intrinsics.checkNotNullParameter(categoryId, "categoryId");
      Intrinsics.checkNotNullParameter(categoryName, "categoryName");
      this.categoryId = categoryId;
      this.categoryName = categoryName;
      this.parentId = parentId;
      this.isLocked = isLocked;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && Intrinsics.areEqual(MoviesCategoriesModel.class, other.getClass())) {
         MoviesCategoriesModel model = (MoviesCategoriesModel)other;
         // Returns false at the first difference in id, name or parent id, and is true only when
         // all three match.
         return !Intrinsics.areEqual(this.categoryId, model.categoryId) || !Intrinsics.areEqual(this.categoryName, model.categoryName) || this.parentId != model.parentId ? false : true;
      } else {
         return false;
      }
   }

   public final String getCategoryId() {
      return this.categoryId;
   }

   public final String getCategoryName() {
      return this.categoryName;
   }

   public final int getParentId() {
      return this.parentId;
   }

   @Override
   public int hashCode() {
      // Hashes exactly the fields equals compares, so equal categories hash alike. Changing any of
      // them through a setter while the object is in a hash-based collection moves its hash.
      return Objects.hash(this.categoryId, this.categoryName, this.parentId);
   }

   public final int isLocked() {
      return this.isLocked;
   }

   public final void setCategoryId(String categoryId) {
      // The string setters keep the constructor's rule that id and name are never null.
      Intrinsics.checkNotNullParameter(categoryId, "<set-?>");
      this.categoryId = categoryId;
   }

   public final void setCategoryName(String categoryName) {
      Intrinsics.checkNotNullParameter(categoryName, "<set-?>");
      this.categoryName = categoryName;
   }

   public final void setLocked(int isLocked) {
      this.isLocked = isLocked;
   }

   public final void setParentId(int parentId) {
      this.parentId = parentId;
   }
}
