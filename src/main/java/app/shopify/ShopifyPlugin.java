/*
 * Serves the plugin's Flutter method channel: onMethodCall reads each call's arguments, starts one
 * request through the client that initialize builds, and answers through a MainThreadResult so
 * every reply is posted to the main looper. Each request method builds its query or mutation from
 * nested lambdas, sends it with client.a(...).a(...), copies fields from the reply into a model
 * object and passes the Gson JSON, or null, to a callback. onMethodCall turns a null or empty
 * callback value into an error reply and any other value into a success. The client field is the
 * state all calls share, so initialize must run before the others; only createCheckout checks
 * whether it is still unset.
 */
package app.shopify;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;

import com.google.gson.Gson;
import com.rb.shopify.model.Address;
import com.rb.shopify.model.LineItem;
import com.rb.shopify.model.LoginResponse;
import com.rb.shopify.model.Order;
import com.rb.shopify.model.OrderDetails;
import com.rb.shopify.model.OrderSummary;
import com.rb.shopify.model.OrdersList;
import com.rb.shopify.model.Product;
import com.rb.shopify.model.ProductsList;
import com.rb.shopify.model.SummaryLineItem;

import h.k.a.c;
import h.k.a.d;
import h.k.a.i_2;
import h.k.a.n_2;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class ShopifyPlugin implements MethodChannel.MethodCallHandler {

  /**
   * Plugin registration.
   */
  public static void registerWith(PluginRegistry.Registrar registrar) {

    // The channel uses the registrar's messenger, and the plugin keeps the registrar's activity,
    // which initClient later needs for the client and its cache directory.
    MethodChannel channel = new MethodChannel(registrar.messenger(), "shopify");
    channel.setMethodCallHandler(new ShopifyPlugin(registrar.activity(), channel));
  }

  /**
   * The activity stored here is passed to the client builder in initClient and supplies the cache
   * directory, so it must be non-null before initialize is called.
   */
  private ShopifyPlugin(Activity activity, MethodChannel channel) {

    this.activity = activity;
    this.channel = channel;

    this.channel.setMethodCallHandler(this);
  }

  private Activity activity; // the parent activity
  private final MethodChannel channel;

  /**
   * Assigned only in initClient, so it stays null until an initialize call has run, and each later
   * initialize replaces it with a new client.
   */
  private d client;

  /**
   * Joined to each bare variant id in createCheckout before Base64 encoding; for example, id 111
   * becomes this prefix followed by 111, and that string is then encoded.
   */
  private String variantIdPrefix = "gid://shopify/ProductVariant/";
  /**
   * fetchProducts joins this prefix to the collection id the same way before encoding it as the
   * node id.
   */
  private String collectionIdPrefix = "gid://shopify/Collection/";

  @Override
  public void onMethodCall(MethodCall call, MethodChannel.Result r) {

    p.a.a.a.a.a(activity);

    // wrap result so that it runs on UIThread
    final MainThreadResult result = new MainThreadResult(r);

    // call.method is compared literally and case-sensitively, and each case reads its own keys
    // with call.argument, which yields null for a key the caller did not send.
    switch (call.method) {

      case "initialize":
        String domain = call.argument("shopdomain");
        String token = call.argument("accesstoken");

        // The client is built synchronously before the empty success reply, so a caller that waits
        // for this reply can use the other methods safely.
        initClient(domain, token);
        result.success("");
        break;

      case "createcheckout":
        // Both lists are read by the same index in createCheckout, so entry n of quantities
        // belongs to entry n of the variant ids.
        List<String> variantIds = call.argument("varientids");
        List<String> quantities = call.argument("quantities");

        createCheckout(variantIds, quantities,
            (url) -> {
              // A null URL, including the one sent when initialize has not run, becomes an error
              // reply, and so does an empty URL; any other string is the success value.
              if (url == null || url.isEmpty()) {
                result.error("", "INVALID URL", "");
              } else {
                result.success(url);
              }
            });
        break;

      case "fetchproducts":
        String collectionId = call.argument("collectionid");
        String productCursor = call.argument("productcursor");
        fetchProducts(collectionId, productCursor,
            (json) -> {
              // Every fetch case below maps its reply the same way: a null or empty JSON string
              // becomes an error, and anything else is passed back unchanged.
              if (json == null || json.isEmpty()) {
                result.error("", "INVALID URL", "");
              } else {
                result.success(json);
              }
            });
        break;

      case "fetchorderhistory":
        String accessTokenHistory = call.argument("accesstoken");
        String orderCursor = call.argument("ordercursor");
        fetchOrderHistory(accessTokenHistory, orderCursor,
            (json) -> {
              if (json == null || json.isEmpty()) {
                result.error("", "INVALID URL", "");
              } else {
                result.success(json);
              }
            });
        break;

      case "fetchorderdetails":
        String orderId = call.argument("orderid");
        String accessTokenOrder = call.argument("accesstoken");
        fetchOrderDetails(accessTokenOrder, orderId,
            (json) -> {
              if (json == null || json.isEmpty()) {
                result.error("", "INVALID URL", "");
              } else {
                result.success(json);
              }
            });
        break;

      case "fetchordersummary":
        String accessTokenForSummary = call.argument("accesstoken");
        String orderToFetchSummary = call.argument("orderid");
        fetchOrderSummary(accessTokenForSummary, orderToFetchSummary,
            (json) -> {
              if (json == null || json.isEmpty()) {
                result.error("", "INVALID URL", "");
              } else {
                result.success(json);
              }
            });
        break;

      case "login":
        String email = call.argument("email");
        String password = call.argument("password");

        login(email, password,
            (json) -> {
              if (json == null || json.isEmpty()) {
                result.error("", "INVALID URL", "");
              } else {
                result.success(json);
              }
            });
        break;

      case "refreshtoken":
        String accessTokenPrevious = call.argument("accesstoken");

        refreshToken(accessTokenPrevious,
            (json) -> {
              if (json == null || json.isEmpty()) {
                result.error("", "INVALID URL", "");
              } else {
                result.success(json);
              }
            });
        break;

      default:
        // Unknown names still get a reply through result.notImplemented(), so the caller is not left waiting.
        System.out.println("Method Not available");
        result.notImplemented();
    }
  }

  /**
   * Fetches one page of the customer's orders and returns OrdersList JSON. The two query builds
   * are identical except that a non-empty orderCursor is also passed to args.b; a null or empty
   * cursor leaves it out.
   */
  private void fetchOrderHistory(
      String accessToken,
      String orderCursor,
      ResultCallback callback) {

    n_2.t6 query = (orderCursor == null || orderCursor.length() == 0) ?
        n_2.a((n_2.u6) root -> root.a(accessToken, gqlQuery -> {
          gqlQuery.a();
          gqlQuery.a(args -> args.a(10), lineArgs -> {
            lineArgs.a((n_2.n5) n_2.m5::a);
            lineArgs.a((n_2.v4) orders -> {
              orders.a();
              orders.a(gqlOrder -> gqlOrder.a());
            });
          });
        })) :
        n_2.a((n_2.u6) root -> root.a(accessToken, gqlQuery -> {
          gqlQuery.a();
          gqlQuery.a(args -> {
            args.a(10);
            args.b(orderCursor);
          }, lineArgs -> {
            lineArgs.a((n_2.n5) n_2.m5::a);
            lineArgs.a((n_2.v4) orders -> {
              orders.a();
              orders.a(gqlOrder -> gqlOrder.a());
            });
          });
        }));

    // The reply lambda must return a value, and it returns null on every path; each path either
    // sends the JSON and returns or ends in callback.onResult(null).
    client.a(query).a(response -> {

      if (response instanceof c.b) {
        List<Order> orderList = new OrderList(ShopifyPlugin.this);

        try {

          // When a().b() is true the parse is skipped and control falls through to the null
          // result; a c.a reply also ends there after its message is logged.
          if (!((c.b) response).a().b()) {

            n_2.q4 orders = ((n_2.s6)
                ((c.b) response).a().a())
                .a().a();

            OrdersList orderHistory = new OrdersList();

            for (n_2.t4 order : orders.a()) {

              // This is overwritten on every pass, so it ends as order.a() of the last order in
              // the page. With no orders it is never set, yet JSON with an empty list is still
              // returned.
              orderHistory.setLastOrderCursor(order.a());

              orderList.add(
                  new Order(
                      order.a(),
                      order.i().getName()));
            }

            orderHistory.setOrders(orderList);

            Gson gson = new Gson();
            // hasNextPage is read once from orders.i().a() for the whole page, not per order.
            orderHistory.setHasNextPage(orders.i().a());

            callback.onResult(gson.toJson(orderHistory));

            return null;
          }
        } catch (Exception e) {
          // Any exception while reading the reply is logged here, and control then reaches the
          // null result below.
          Log.d("order history exception ", "" + e.getMessage());
        }

      } else if (response instanceof c.a) {

        Log.d("order failure", "" + ((c.a) response).a().getMessage());
      }
      callback.onResult(null);
      return null;
    });
  }

  /**
   * Sends accessToken in a mutation and, when the reply holds a token, returns LoginResponse JSON
   * with the same shape that login produces.
   */
  private void refreshToken(String accessToken, ResultCallback callback) {

    n_2.k4 renewAccessTokenMutation = n_2.a((n_2.l4) mutation -> mutation
        .a(accessToken, mutationPayload -> {
          mutationPayload.a((n_2.b2) accessFields -> accessFields.a());
          mutationPayload.a((n_2.m7) errorFields -> {
            errorFields.a();
            errorFields.b();
          });
        }));

    // A c.a reply and a true a().b() both skip the token read, and an exception is swallowed by
    // the empty catch, so all three end in callback.onResult(null).
    client.a(renewAccessTokenMutation).a(response -> {

      if (response instanceof c.b) {

        try {
          if (!((c.b) response).a().b()) {

            n_2.u1 token = ((n_2.j4)
                ((c.b) response).a().a())
                .i().a();

            // A null token also falls through to the null result, which the caller receives as an
            // error.
            if (token != null) {

              LoginResponse loginResponse = new LoginResponse();

              loginResponse.setAccessToken(token.a());
              // The expiry is stored as text from formatDate, not as a DateTime, so Gson writes it
              // as a plain string.
              loginResponse.setExpiryAt(formatDate(token.i()));

              Gson gson = new Gson();
              callback.onResult(gson.toJson(loginResponse));

              return null;
            }
          }
        } catch (Exception e) {
        }

      } else if (response instanceof c.a) {

        Log.d(" failure", "" + ((c.a) response).a().getMessage());
      }

      callback.onResult(null);
      return null;
    });
  }

  /**
   * Fetches one order and builds OrderSummary JSON with prices, shipping address and line items.
   * "id:" joined with orderId is passed to args.c, so orderId 42 gives id:42, and only the first
   * order in the reply is read.
   */
  private void fetchOrderSummary(String accessToken, String orderId, ResultCallback callback) {

    n_2.t6 query = n_2.a((n_2.u6) root -> root.a(accessToken, gqlQuery -> gqlQuery.a(args -> {
      args.c("id:" + orderId);
      args.a(10);
    }, lineArgs -> lineArgs.a((n_2.v4) orders -> {
      orders.a();
      orders.a(gqlOrder -> {
        gqlOrder.a((n_2.i4) totalPrice -> {
          totalPrice.b();
          totalPrice.a();
        });
        gqlOrder.b(subtotalPrice -> {
          subtotalPrice.a();
          subtotalPrice.b();
        });
        gqlOrder.a(lineItemArgs -> lineItemArgs.a(20), lineItems -> lineItems.a(lineItemEdge -> lineItemEdge.a(lineItem -> {
          lineItem.a();
          lineItem.a(variant -> {
            variant.a((n_2.i4) unitPrice -> {
              unitPrice.a();
              unitPrice.b();
            });
            variant.a((n_2.t3) image -> image.a());
          });
        })));
        gqlOrder.a();
        gqlOrder.b();
        gqlOrder.d();
        gqlOrder.c();
        gqlOrder.c(shippingPrice -> {
          shippingPrice.a();
          shippingPrice.b();
        });
        gqlOrder.a((n_2.z3) addressFields -> {
          addressFields.a();
          addressFields.b();
          addressFields.c();
          addressFields.d();
          addressFields.e();
          addressFields.f();
          addressFields.h();
          addressFields.g();
          addressFields.j();
          addressFields.i();
        });
      });
    }))));

    // As in fetchOrderHistory, a true a().b(), a c.a reply or an exception while parsing all end
    // in the null result at the bottom.
    client.a(query).a(response -> {

      if (response instanceof c.b) {

        OrderSummary orderSummary = new OrderSummary();

        try {
          if (!((c.b) response).a().b()) {

            n_2.q4 orders = ((n_2.s6)
                ((c.b) response).a().a())
                .a().a();

            // An empty reply returns the null result here, before get(0) could throw.
            if (orders.a() == null || orders.a().size() == 0) {
              callback.onResult(null);
              return null;
            }

            n_2.t4 order = orders.a().get(0);

            // Each price is stored as an amount plus a currency code string; toString on the code
            // keeps the JSON value a plain string.
            orderSummary.setTotalPriceAmount(order.i().n().a());
            orderSummary.setTotalPriceCurrencyCode(order.i().n().i().toString());
            orderSummary.setSubTotalPriceAmount(order.i().m().a());
            orderSummary.setSubTotalPriceCurrencyCode(order.i().m().i().toString());

            orderSummary.setOrderName(order.i().getName());
            orderSummary.setOrderId(order.a());

            orderSummary.setTotalShippingPriceAmount(order.i().o().a());
            orderSummary.setTotalShippingPriceCurrencyCode(order.i().o().i().toString());

            orderSummary.setOrderStatus(order.i().l());
            orderSummary.setOrderNumber(order.i().i());

            // The customer name and the address are copied only when order.i().k() is non-null, so
            // an order without it leaves both unset.
            if (order.i().k() != null) {

              orderSummary.setCustomerName(order.i().k().getName());

              Address address = new Address();
              address.setAddressOne(order.i().k().a());
              address.setAddressTwo(order.i().k().i());
              address.setCity(order.i().k().j());
              address.setCompany(order.i().k().k());
              address.setCountry(order.i().k().l());
              address.setCountryCode(order.i().k().m().toString());
              address.setZipCode(order.i().k().n());
              orderSummary.setShippingAddress(address);
            }

            // processedAt goes through formatDate, so it has the same text format as the token
            // expiry in login.
            orderSummary.setProcessedAt(formatDate(order.i().j()));

            List<SummaryLineItem> lineItemsList = new SummaryLineItemList(ShopifyPlugin.this);

            for (n_2.a5 lineItem : order.i().a().a()) {

              SummaryLineItem lineItemObject = new SummaryLineItem();
              // A line whose product was deleted has no variant, and a variant may have no image;
              // what is missing stays unset.
              if (lineItem.a().j() != null) {
                lineItemObject.setVariantId(lineItem.a().j().getId().toString());
                if (lineItem.a().j().a() != null) {
                  lineItemObject.setImageSrc(lineItem.a().j().a().a());
                }
                lineItemObject.setCurrencyCode(
                    lineItem.a().j().i().i().toString());
                lineItemObject.setPrice(
                    lineItem.a().j().i().a().toString());
              }
              // Quantity comes from the line item itself, so it is set even when the variant is
              // missing.
              lineItemObject.setQuantity(
                  lineItem.a().a().toString());

              lineItemsList.add(lineItemObject);
            }

            orderSummary.setSummaryLineItems(lineItemsList);

            Gson gson = new Gson();
            callback.onResult(gson.toJson(orderSummary));

            return null;
          }
        } catch (Exception e) {
          Log.d("exception nnn ", "" + e.getMessage());
        }

      } else if (response instanceof c.a) {

        Log.d("order failure", "" + ((c.a) response).a().getMessage());
      }

      callback.onResult(null);
      return null;
    });
  }

  /**
   * Wraps email and password in an n_2.v1 and sends them in a mutation. Like refreshToken, it
   * returns LoginResponse JSON with the token and its formatted expiry, or null.
   */
  private void login(String email, String password, ResultCallback callback) {
    n_2.v1 customerAccessToken = new n_2.v1(email, password);

    n_2.k4 mutation = n_2.a((n_2.l4) mutationQuery -> mutationQuery
        .a(customerAccessToken, mutationPayload -> {
          mutationPayload.a((n_2.b2) accessFields -> {
            accessFields.a();
            accessFields.b();
          });
          mutationPayload.a((n_2.m7) errorFields -> {
            errorFields.a();
            errorFields.b();
          });
        }));

    // Reply handling here matches refreshToken exactly, including the empty catch that turns any
    // parse exception into the null result.
    client.a(mutation).a(response -> {

      if (response instanceof c.b) {

        try {
          if (!((c.b) response).a().b()) {

            n_2.u1 token = ((n_2.j4)
                ((c.b) response).a().a())
                .i().a();

            if (token != null) {

              LoginResponse loginResponse = new LoginResponse();

              loginResponse.setAccessToken(token.a());
              loginResponse.setExpiryAt(formatDate(token.i()));

              Gson gson = new Gson();
              callback.onResult(gson.toJson(loginResponse));

              return null;
            }
          }
        } catch (Exception e) {
        }

      } else if (response instanceof c.a) {

        Log.d(" failure", "" + ((c.a) response).a().getMessage());
      }

      callback.onResult(null);
      return null;
    });
  }

  /**
   * Prints with the pattern yyyy-MM-dd HH:mm:ssZ. Z writes the offset without a colon, such as
   * +0000 or -0800, and the zone used is the DateTime's own.
   */
  String formatDate(DateTime dateTime) {

    DateTimeFormatter dtf = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ssZ");
    return dtf.print(dateTime);
  }

  /**
   * Fetches one page of products in a collection and returns ProductsList JSON. The prefixed
   * collection id is Base64 encoded with NO_WRAP, so the id has no line breaks. A non-empty
   * productCursor is also passed to args.b.
   */
  private void fetchProducts(String collectionId, String productCursor, ResultCallback callback) {

    byte[] collectionIdBytes = (collectionIdPrefix + collectionId).getBytes(StandardCharsets.UTF_8);
    String encodedCollectionId = Base64.encodeToString(collectionIdBytes, Base64.NO_WRAP);

    List<Product> collectionArray = new ArrayList<>();

    n_2.t6 query = (productCursor == null || productCursor.length() == 0) ?
        n_2.a((n_2.u6) root -> root.a(new h.k.b.a.d(encodedCollectionId), node -> node
            .a(collection -> collection.a(args -> args.a(10), products -> {
              products.a((n_2.n5) pageInfo -> pageInfo.a());
              products.a((n_2.a6) edges -> {
                edges.a();
                edges.a(gqlProduct -> {
                  gqlProduct.a();
                  gqlProduct.a(imageArgs -> imageArgs.a(1),
                      gqlImageConnection -> gqlImageConnection
                          .a(gqlImageEdge -> gqlImageEdge.a(gqlImage -> gqlImage.a())));
                });
              });
            })))) :
        n_2.a((n_2.u6) root -> root.a(new h.k.b.a.d(encodedCollectionId), node -> node
            .a(collection -> collection.a(args -> {
              args.a(10);
              args.b(productCursor);
            }, products -> {
              products.a((n_2.n5) pageInfo -> pageInfo.a());
              products.a((n_2.a6) edges -> {
                edges.a();
                edges.a(gqlProduct -> {
                  gqlProduct.a();
                  gqlProduct.a(imageArgs -> imageArgs.a(1),
                      gqlImageConnection -> gqlImageConnection
                          .a(gqlImageEdge -> gqlImageEdge.a(gqlImage -> gqlImage.a())));
                });
              });
            }))));

    // This handler reads the data without consulting a().b() and does not log a non-c.b reply. A
    // missing or malformed reply throws inside the try and ends in the null result.
    client.a(query).a(response -> {

      if (response instanceof c.b) {
        try {
          n_2.f1 products = (n_2.f1)
              ((n_2.s6) ((c.b) response).a().a()).i();

          for (n_2.y5 gqlProduct : products.a().a()) {

            Product productObj = new Product();

            // The id arrives Base64 encoded; decoding it and removing the product prefix leaves
            // the bare id, so a decoded string ending in /Product/7 yields 7.
            byte[] idBytes = Base64.decode(
                gqlProduct.i().getId().toString(), Base64.DEFAULT);
            String id = new String(idBytes, StandardCharsets.UTF_8)
                .replace("gid://shopify/Product/", "");

            productObj.setProductId(id);

            productObj.setTitle(gqlProduct.i().i());
            // Each product keeps its own cursor from gqlProduct.a(), separate from the page-level
            // flag below.
            productObj.setCursor(gqlProduct.a());

            // Every product in the page gets the same hasNextPage value, taken from
            // products.a().i().a().
            productObj.setHasNextPage(
                products.a().i().a());

            List<n_2.p3> images = gqlProduct.i().a().a();
            // Only the first image is used, and a product with no images leaves imageSrc unset.
            if (images.size() != 0) {
              productObj.setImageSrc(
                  images.get(0).a().a());
            }

            collectionArray.add(productObj);
          }

          ProductsList productsObj = new ProductsList();
          productsObj.setProducts(collectionArray);

          Gson gson = new Gson();
          callback.onResult(gson.toJson(productsObj));
          return null;
        } catch (Exception e) {
          Log.d("collection exception ", "" + e.getMessage());
        }
      }
      callback.onResult(null);
      return null;
    });
  }

  /**
   * Fetches one order the same way as fetchOrderSummary, with "id:" plus orderId and only the
   * first match used. It returns OrderDetails JSON with the totals and line items that also carry
   * sku, weight and variant title.
   */
  private void fetchOrderDetails(String accessToken, String orderId, ResultCallback callback) {

    n_2.t6 query = n_2.a((n_2.u6) root -> root.a(accessToken, gqlQuery -> gqlQuery.a(args -> {
      args.c("id:" + orderId);
      args.a(10);
    }, lineArgs -> lineArgs.a((n_2.v4) orders -> {
      orders.a();
      orders.a(gqlOrder -> {
        gqlOrder.c();
        gqlOrder.a((n_2.i4) totalPrice -> {
          totalPrice.b();
          totalPrice.a();
        });
        gqlOrder.b(subtotalPrice -> {
          subtotalPrice.a();
          subtotalPrice.b();
        });
        gqlOrder.a(lineItemArgs -> lineItemArgs.a(20), lineItems -> lineItems.a(lineItemEdge -> lineItemEdge.a(lineItem -> {
          lineItem.b();
          lineItem.a();
          lineItem.a(variant -> {
            variant.a();
            variant.b();
            variant.c();
            variant.d();
            variant.a((n_2.i4) unitPrice -> {
              unitPrice.a();
              unitPrice.b();
            });
            variant.a((n_2.t3) image -> image.a());
          });
        })));
      });
    }))));

    client.a(query).a(response -> {

      if (response instanceof c.b) {

        OrderDetails orderDetails = new OrderDetails();

        try {
          if (!((c.b) response).a().b()) {

            n_2.q4 orders = ((n_2.s6)
                ((c.b) response).a().a())
                .a().a();

            // Same empty check as fetchOrderSummary, so get(0) below always has an element.
            if (orders.a() == null || orders.a().size() == 0) {
              callback.onResult(null);
              return null;
            }

            n_2.t4 order = orders.a().get(0);

            orderDetails.setTotalPriceAmount(order.i().n().a());
            orderDetails.setTotalPriceCurrencyCode(order.i().n().i().toString());
            orderDetails.setSubTotalPriceAmount(order.i().m().a());
            orderDetails.setSubTotalPriceCurrencyCode(order.i().m().i().toString());

            List<LineItem> lineItemsList = new LineItemList(ShopifyPlugin.this);

            for (n_2.a5 lineItem : order.i().a().a()) {

              LineItem lineItemObject = new LineItem();
              // As in fetchOrderSummary, a missing variant or image leaves its fields unset.
              if (lineItem.a().j() != null) {
                lineItemObject.setCurrencyCode(lineItem.a().j().i().i().toString());
                lineItemObject.setVariantId(lineItem.a().j().getId().toString());
                lineItemObject.setPrice(lineItem.a().j().i().a().toString());
                if (lineItem.a().j().a() != null) {
                  lineItemObject.setImageSrc(lineItem.a().j().a().a());
                }

                lineItemObject.setSku(lineItem.a().j().j());
                // Weight and unit are converted with toString, so a null weight or unit throws
                // here, and the catch turns the whole reply into the null result.
                lineItemObject.setWeight(lineItem.a().j().l().toString());
                lineItemObject.setWeightUnit(lineItem.a().j().m().toString());

                lineItemObject.setVariantTitle(lineItem.a().j().k());
              }
              // Title and quantity come from the line item, so they are set even when there is no
              // variant.
              lineItemObject.setTitle(lineItem.a().i());
              lineItemObject.setQuantity(lineItem.a().a().toString());

              lineItemsList.add(lineItemObject);
            }

            orderDetails.setLineItems(lineItemsList);

            Gson gson = new Gson();
            callback.onResult(gson.toJson(orderDetails));

            return null;
          }
        } catch (Exception e) {
          Log.d("order details exception ", "" + e.getMessage());
        }

      } else if (response instanceof c.a) {

        Log.d("order failure", "" + ((c.a) response).a().getMessage());
      }

      callback.onResult(null);
      return null;
    });
  }

  /**
   * Builds one checkout line per variant id and returns the URL found in the reply. The lists are
   * read up to variantIdList's size, so a shorter quantityList throws IndexOutOfBoundsException,
   * extra quantities are ignored, and a non-numeric quantity throws NumberFormatException.
   */
  private void createCheckout(List<String> variantIdList, List<String> quantityList, CheckoutCallback callback) {

    // Without initialize there is no client, and this null URL reaches the caller as an error
    // reply.
    if (client == null) {
      callback.onCheckoutUrl(null);
      return;
    }

    ArrayList<n_2.u0> lineItemList = new ArrayList<>();
    for (int index = 0; index < variantIdList.size(); index++) {

      byte[] variantIdBytes = (variantIdPrefix + variantIdList.get(index)).getBytes(StandardCharsets.UTF_8);
      String encodedVariantId = Base64.encodeToString(variantIdBytes, Base64.NO_WRAP);

      // For example, ids [111] and quantities [2] give a single n_2.u0 built from 2 and the
      // encoded, prefixed id 111.
      lineItemList.add(
          new n_2.u0(
              Integer.parseInt(quantityList.get(index)),
              new h.k.b.a.d(encodedVariantId)));
    }

    n_2.z checkoutInput = new n_2.z();
    checkoutInput.a(lineItemList);

    n_2.k4 mutation = n_2.a((n_2.l4) mutationQuery -> mutationQuery
        .a(checkoutInput, mutationPayload -> {
          mutationPayload.a((n_2.a1) checkoutFields -> checkoutFields.a());
          mutationPayload.a((n_2.m7) errorFields -> {
            errorFields.a();
            errorFields.b();
          });
        }));

    client.a(mutation).a(response -> {

      // The response error flag is not checked here; errors leave no data and user errors (e.g. a
      // sold-out or unknown variant) no checkout, and both give the null result.
      if (response instanceof c.b) {

        n_2.j4 data = ((n_2.j4)
            ((c.b) response).a().a());

        // Only a non-null data whose data.a().a() is non-null yields a URL; any other c.b reply or
        // a non-c.b reply sends null.
        if (data != null && data.a().a() != null) {
          callback.onCheckoutUrl(data.a().a().a());

          return null;
        }
      }

      callback.onCheckoutUrl(null);
      return null;
    });
  }

  /**
   * Creates the client for the given domain and token, with an OkHttp client carrying a logging
   * interceptor, and configures it with the activity's cache directory.
   */
  private void initClient(String domain, String token) {

    OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
    HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
    // request bodies carry customer credentials and tokens, so only request lines are logged
    loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
    okHttpClientBuilder.addInterceptor(loggingInterceptor);

    // The OkHttp client is built before the builder lambda runs, so the lambda can hand over a
    // finished instance.
    OkHttpClient okHttpClient = okHttpClientBuilder.build();

    client = d.f.a(activity, domain, token, gqlClientBuilder -> {

      gqlClientBuilder.a(okHttpClient);
      gqlClientBuilder.a(activity.getCacheDir(), cacheBuilders -> {

        // 10 * 1024 * 1024L is 10,485,760, and the L makes the product a long.
        cacheBuilders.a(10 * 1024 * 1024L);
        // Twenty minutes, passed as a value and a TimeUnit.
        cacheBuilders.a(i_2.a.b.a(20L, TimeUnit.MINUTES));

        // The builder lambdas are Kotlin functions, so each one must return Unit.INSTANCE.
        return Unit.INSTANCE;
      });

      return Unit.INSTANCE;
    });
  }

  //thread on main UI thread

  private class MainThreadResult implements MethodChannel.Result {

    /**
     * Flutter expects Result replies on the platform thread, so the wrapped result is only touched
     * inside runnables posted to the main looper, whatever thread the client reports on.
     */
    private MethodChannel.Result result;
    private Handler handler;

    MainThreadResult(MethodChannel.Result r) {
      result = r;
      // The Handler is bound to the main looper, so posted replies run on the main thread no
      // matter which thread created this wrapper.
      handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void success(Object o) {
      // Posting also defers the reply, so success returns before the wrapped result receives the
      // value.
      handler.post(new Runnable() {
        @Override
        public void run() {
          result.success(o);
        }
      });
    }

    @Override
    public void error(String errorCode, String errorMessage, Object errorDetails) {
      handler.post(new Runnable() {
        @Override
        public void run() {
          result.error(errorCode, errorMessage, errorDetails);
        }
      });
    }

    @Override
    public void notImplemented() {
      // Unknown method names from onMethodCall come through here, so those replies also run on the
      // main thread.
      handler.post(new Runnable() {
        @Override
        public void run() {
          result.notImplemented();
        }
      });
    }
  }
}
