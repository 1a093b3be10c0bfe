package com.rb.shopify.model;

/** One order of a history page, as sent to Dart: its cursor and name. */
public class Order {
  private final String cursor;
  private final String name;

  public Order(String cursor, String name) {
    this.cursor = cursor;
    this.name = name;
  }
}
