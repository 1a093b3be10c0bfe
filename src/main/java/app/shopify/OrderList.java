/*
 * ArrayList of Order models that fetchOrderHistory fills before Gson serializes it.
 */
package app.shopify;

import com.rb.shopify.model.Order;

import java.util.ArrayList;

class OrderList extends ArrayList<Order>{
  OrderList(ShopifyPlugin plugin) {
  }
}
