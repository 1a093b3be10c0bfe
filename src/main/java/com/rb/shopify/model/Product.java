package com.rb.shopify.model;

/** One product of a collection page, as sent to Dart; each carries the page's hasNextPage. */
public class Product {
  private String productId;
  private String title;
  private String cursor;
  private Boolean hasNextPage;
  private String imageSrc;

  public void setProductId(String productId) {
    this.productId = productId;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setCursor(String cursor) {
    this.cursor = cursor;
  }

  public void setHasNextPage(Boolean hasNextPage) {
    this.hasNextPage = hasNextPage;
  }

  public void setImageSrc(String imageSrc) {
    this.imageSrc = imageSrc;
  }
}
