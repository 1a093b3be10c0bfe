package com.rb.shopify.model;

import java.util.List;

/** One page of a customer's orders, as sent to Dart. */
public class OrdersList {
  private List<Order> orders;
  private String lastOrderCursor;
  private Boolean hasNextPage;

  public void setOrders(List<Order> orders) {
    this.orders = orders;
  }

  public void setLastOrderCursor(String lastOrderCursor) {
    this.lastOrderCursor = lastOrderCursor;
  }

  public void setHasNextPage(Boolean hasNextPage) {
    this.hasNextPage = hasNextPage;
  }
}
