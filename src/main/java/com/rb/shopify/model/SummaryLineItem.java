/*
 * One order summary line for Dart: variant id, image source, price with its currency code, and
 * quantity, all kept as strings. LineItem extends it with the variant's sku, weight and titles.
 */
package com.rb.shopify.model;

/** One line of an order summary, as sent to Dart. */
public class SummaryLineItem {
  private String variantId;
  private String imageSrc;
  private String currencyCode;
  private String price;
  private String quantity;

  public void setVariantId(String variantId) {
    this.variantId = variantId;
  }

  public void setImageSrc(String imageSrc) {
    this.imageSrc = imageSrc;
  }

  public void setCurrencyCode(String currencyCode) {
    this.currencyCode = currencyCode;
  }

  public void setPrice(String price) {
    this.price = price;
  }

  public void setQuantity(String quantity) {
    this.quantity = quantity;
  }
}
