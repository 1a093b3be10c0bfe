package com.rb.shopify.model;

/** One line of the order details: the summary line plus the variant's sku, weight and titles. */
public class LineItem extends SummaryLineItem {
  private String sku;
  private String weight;
  private String weightUnit;
  private String variantTitle;
  private String title;

  public void setSku(String sku) {
    this.sku = sku;
  }

  public void setWeight(String weight) {
    this.weight = weight;
  }

  public void setWeightUnit(String weightUnit) {
    this.weightUnit = weightUnit;
  }

  public void setVariantTitle(String variantTitle) {
    this.variantTitle = variantTitle;
  }

  public void setTitle(String title) {
    this.title = title;
  }
}
