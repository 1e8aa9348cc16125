/*
 * Moshi maps the sign-in JSON onto these fields by their @Json names; they are only read through
 * getters, and a key missing from the reply leaves its field null. UserInfo and ServerInfo hold
 * the nested user_info and server_info objects.
 */
package com.velvenor.app.data.model.login;

import com.squareup.moshi.Json;

/**
 * The sign-in answer: a message when it was refused, else the account and the server that serves
 * its streams.
 */
public final class LoginResponse {
   @Json(
      name = "message"
   )
   private String message;
   @Json(
      name = "user_info"
   )
   private UserInfo userInfo;
   @Json(
      name = "server_info"
   )
   private ServerInfo serverInfo;

   public final String getMessage() {
      return this.message;
   }

   public final UserInfo getUserInfo() {
      return this.userInfo;
   }

   public final ServerInfo getServerInfo() {
      return this.serverInfo;
   }

   public static final class UserInfo {
      @Json(
         name = "auth"
      )
      private Integer auth;
      @Json(
         name = "username"
      )
      private String username;
      @Json(
         name = "password"
      )
      private String password;
      /**
       * Expiry in epoch seconds, as text.
       */
      @Json(
         name = "exp_date"
      )
      private String expDate;

      /**
       * Boxed, so a missing auth key reads as null rather than 0; unboxing it without a null check
       * throws.
       */
      public final Integer getAuth() {
         return this.auth;
      }

      public final String getUsername() {
         return this.username;
      }

      public final String getPassword() {
         return this.password;
      }

      public final String getExpDate() {
         return this.expDate;
      }
   }

   /**
    * Every server value stays a string exactly as the reply sends it.
    */
   public static final class ServerInfo {
      @Json(
         name = "server_protocol"
      )
      private String serverProtocol;
      @Json(
         name = "url"
      )
      private String url;
      /**
       * The port arrives as text, so a caller building an address must append it as is or parse it
       * itself.
       */
      @Json(
         name = "port"
      )
      private String port;

      public final String getServerProtocol() {
         return this.serverProtocol;
      }

      public final String getUrl() {
         return this.url;
      }

      public final String getPort() {
         return this.port;
      }
   }
}
