/*
 * Callback that receives a checkout URL, or null when none was created.
 */
package app.shopify;

interface CheckoutCallback {

  void onCheckoutUrl(String url);
}
