/*
 * Holds a category's id, name, parent, type and an Int lock flag, 0 by default.
 */
package com.velvenor.app.data.model

data class LockCategoriesModel(
    var categoryId: String? = null,
    var categoryName: String? = null,
    var parentId: Int? = null,
    var isLocked: Int? = 0,
    var type: String? = null
)
