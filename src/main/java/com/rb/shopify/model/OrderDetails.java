/*
 * Carries an order's total and subtotal, each as an amount and a currency code kept as strings,
 * plus its line items, for sending to Dart. It is filled only through setters, and OrderSummary
 * extends it, so both share these price fields.
 */
package com.rb.shopify.model;

import java.util.List;

/** An order's prices and line items, as sent to Dart. */
public class OrderDetails {
  private String totalPriceAmount;
  private String totalPriceCurrencyCode;
  private String subTotalPriceAmount;
  private String subTotalPriceCurrencyCode;
  private List<LineItem> lineItems;

  public void setTotalPriceAmount(String totalPriceAmount) {
    this.totalPriceAmount = totalPriceAmount;
  }

  public void setTotalPriceCurrencyCode(String totalPriceCurrencyCode) {
    this.totalPriceCurrencyCode = totalPriceCurrencyCode;
  }

  public void setSubTotalPriceAmount(String subTotalPriceAmount) {
    this.subTotalPriceAmount = subTotalPriceAmount;
  }

  public void setSubTotalPriceCurrencyCode(String subTotalPriceCurrencyCode) {
    this.subTotalPriceCurrencyCode = subTotalPriceCurrencyCode;
  }

  /**
   * Stores the caller's list itself, not a copy, so later changes to that list show up here.
   */
  public void setLineItems(List<LineItem> lineItems) {
    this.lineItems = lineItems;
  }
}
