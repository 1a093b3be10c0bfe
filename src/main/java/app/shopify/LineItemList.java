/*
 * ArrayList of LineItem models that fetchOrderDetails fills before Gson serializes it.
 */
package app.shopify;

import com.rb.shopify.model.LineItem;

import java.util.ArrayList;

class LineItemList extends ArrayList<LineItem> {

  LineItemList(ShopifyPlugin plugin) {

  }
}
