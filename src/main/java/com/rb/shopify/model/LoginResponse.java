package com.rb.shopify.model;

/** A customer access token and its expiry ("yyyy-MM-dd HH:mm:ssZ"), as sent to Dart. */
public class LoginResponse {
  private String accessToken;
  private String expiryAt;

  public void setAccessToken(String accessToken) {
    this.accessToken = accessToken;
  }

  public void setExpiryAt(String expiryAt) {
    this.expiryAt = expiryAt;
  }
}
