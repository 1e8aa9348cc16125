/*
 * Live category record mapped from JSON through its @Json names, with a local isLocked flag that
 * has no JSON name. Equality and hashing use id, name and parent id, never isLocked. So the same
 * category with different lock states counts as one entry in sets and maps.
 */
package com.velvenor.app.data.model.live;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.Json;

public final class LiveCategoriesModel {
    @Json(name = "this_is_category_id")
    private String categoryId;
    @Json(name = "this_is_category_name")
    private String categoryName;
    @Json(name = "this_is_parent_id")
    private int parentId;
    private int isLocked;

    public LiveCategoriesModel(String categoryId, String categoryName, int parentId, int isLocked) {
        // Throws on a null id or name; parentId and isLocked are taken as given.
        Intrinsics.checkNotNullParameter(categoryId, "categoryId");
        Intrinsics.checkNotNullParameter(categoryName, "categoryName");
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.parentId = parentId;
        this.isLocked = isLocked;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !Intrinsics.areEqual(LiveCategoriesModel.class, obj.getClass())) {
            return false;
        }
        LiveCategoriesModel liveCategoriesModel = (LiveCategoriesModel) obj;
        // True only if id, name and parentId all match. For example ("5", "News", 0, locked 1)
        // equals ("5", "News", 0, locked 0).
        return !(!Intrinsics.areEqual(this.categoryId, liveCategoriesModel.categoryId) || !Intrinsics.areEqual(this.categoryName, liveCategoriesModel.categoryName) || this.parentId != liveCategoriesModel.parentId);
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
        // Hashes the same three values that equals compares, keeping the two consistent.
        return Objects.hash(this.categoryId, this.categoryName, Integer.valueOf(this.parentId));
    }

    public final int isLocked() {
        return this.isLocked;
    }

    public final void setCategoryId(String categoryId) {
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

    // isLocked falls back to 0 when bit 8 of the mask is set
    public LiveCategoriesModel(String categoryId, String categoryName, int parentId, int isLocked, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Only the value-8 bit of mask matters. A mask of 8 or 9 stores 0 for isLocked whatever
        // was passed, while a mask of 7 keeps the passed value. The marker argument is ignored.
        this(categoryId, categoryName, parentId, (mask & 8) != 0 ? 0 : isLocked);
    }
}
