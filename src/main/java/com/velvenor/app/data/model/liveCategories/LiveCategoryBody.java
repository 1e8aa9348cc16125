/*
 * Holds four required strings (a base URL, user name, password and action) as an immutable value
 * that is filled once by its constructor and read back through getters.
 */
package com.velvenor.app.data.model.liveCategories;

import kotlin.jvm.internal.Intrinsics;

public final class LiveCategoryBody {
   private final String baseUrl;
   private final String action;
   private final String userName;
   private final String password;

   /**
    * Action is the fourth parameter although it is the second field declared, so positional
    * callers must pass it last. A null for any argument makes its null check throw before any
    * field is assigned.
    */
   public LiveCategoryBody(String baseUrl, String userName, String password, String action) {
      Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
      Intrinsics.checkNotNullParameter(userName, "userName");
      Intrinsics.checkNotNullParameter(password, "password");
      Intrinsics.checkNotNullParameter(action, "action");
      this.baseUrl = baseUrl;
      this.userName = userName;
      this.password = password;
      this.action = action;
   }

   public final String getAction() {
      return this.action;
   }

   public final String getBaseUrl() {
      return this.baseUrl;
   }

   public final String getPassword() {
      return this.password;
   }

   public final String getUserName() {
      return this.userName;
   }
}
