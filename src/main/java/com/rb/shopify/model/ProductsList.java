package com.rb.shopify.model;

import java.util.List;

/** One page of a collection's products, as sent to Dart. */
public class ProductsList {
  private List<Product> products;

  public void setProducts(List<Product> products) {
    this.products = products;
  }
}
