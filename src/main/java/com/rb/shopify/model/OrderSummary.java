/*
 * Extends OrderDetails with what an order summary adds for Dart: name, id, number, status,
 * customer, shipping price and address, processing time and summary lines. The totals and line
 * items it inherits are set through the OrderDetails setters, and the setters here fill the rest.
 */
package com.rb.shopify.model;

import java.util.List;

/** An order's summary, as sent to Dart: the prices of OrderDetails, name, number, status, shipping, summary lines. */
public class OrderSummary extends OrderDetails {
  private String orderName;
  private String orderId;
  private String totalShippingPriceAmount;
  private String totalShippingPriceCurrencyCode;
  private String orderStatus;
  /**
   * An Integer rather than an int, so an order without a number stays null instead of becoming 0.
   */
  private Integer orderNumber;
  private String customerName;
  /**
   * Held by reference, so changes made to the Address after setShippingAddress show up here.
   */
  private Address shippingAddress;
  private String processedAt;
  /**
   * Typed as SummaryLineItem, the base class of LineItem, so these lines carry only the summary
   * fields unless LineItem objects are put in.
   */
  private List<SummaryLineItem> summaryLineItems;

  public void setOrderName(String orderName) {
    this.orderName = orderName;
  }

  public void setOrderId(String orderId) {
    this.orderId = orderId;
  }

  public void setTotalShippingPriceAmount(String totalShippingPriceAmount) {
    this.totalShippingPriceAmount = totalShippingPriceAmount;
  }

  public void setTotalShippingPriceCurrencyCode(String totalShippingPriceCurrencyCode) {
    this.totalShippingPriceCurrencyCode = totalShippingPriceCurrencyCode;
  }

  public void setOrderStatus(String orderStatus) {
    this.orderStatus = orderStatus;
  }

  public void setOrderNumber(Integer orderNumber) {
    this.orderNumber = orderNumber;
  }

  public void setCustomerName(String customerName) {
    this.customerName = customerName;
  }

  public void setShippingAddress(Address shippingAddress) {
    this.shippingAddress = shippingAddress;
  }

  public void setProcessedAt(String processedAt) {
    this.processedAt = processedAt;
  }

  public void setSummaryLineItems(List<SummaryLineItem> summaryLineItems) {
    this.summaryLineItems = summaryLineItems;
  }
}
