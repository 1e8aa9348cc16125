/*
 * Bundles a base URL, user name, password and action into a read-only value that is set once at
 * construction and never changed afterwards.
 */
package com.velvenor.app.data.model.liveChannels;

import kotlin.jvm.internal.Intrinsics;

public final class ChannelBody {
   private final String baseUrl;
   private final String action;
   private final String userName;
   private final String password;

   /**
    * The parameter order is baseUrl, userName, password, action, which differs from the field
    * order. Each argument is checked for null in turn, and the first null one throws.
    */
   public ChannelBody(String baseUrl, String userName, String password, String action) {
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
