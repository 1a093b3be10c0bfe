/*
 * Callback that receives a JSON reply string, or null when a fetch yielded nothing.
 */
package app.shopify;

interface ResultCallback {

  void onResult(String json);
}
