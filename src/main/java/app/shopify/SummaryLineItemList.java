package app.shopify;

import com.rb.shopify.model.SummaryLineItem;

import java.util.ArrayList;

/**
 * The plugin argument is ignored, so instances behave as plain empty lists of summary items.
 */
class SummaryLineItemList extends ArrayList<SummaryLineItem> {
  /**
   * Nothing is stored here; the list starts empty and is filled by fetchOrderSummary.
   */
  SummaryLineItemList(ShopifyPlugin plugin) {
  }
}
