/*
 * Holds a shipping address that is sent to Dart. It is filled only through setters and has no
 * getters, so its values can only leave by reading the fields reflectively, as a JSON serializer
 * does. Any field that is never set stays null.
 */
package com.rb.shopify.model;

/** A shipping address, as sent to Dart. */
public class Address {
  private String addressOne;
  private String addressTwo;
  private String city;
  private String company;
  private String country;
  private String countryCode;
  private String zipCode;

  public void setAddressOne(String addressOne) {
    this.addressOne = addressOne;
  }

  public void setAddressTwo(String addressTwo) {
    this.addressTwo = addressTwo;
  }

  public void setCity(String city) {
    this.city = city;
  }

  public void setCompany(String company) {
    this.company = company;
  }

  public void setCountry(String country) {
    this.country = country;
  }

  public void setCountryCode(String countryCode) {
    this.countryCode = countryCode;
  }

  public void setZipCode(String zipCode) {
    this.zipCode = zipCode;
  }
}
