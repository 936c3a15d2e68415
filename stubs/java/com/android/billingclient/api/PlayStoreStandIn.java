// Stands in for the Play Store's billing service behind BillingClient (not served: no store on this host). The store
// sells the products of the stand-in catalogue (stubs/server/catalogue.json "products": store_product_id,
// product_type 2 = subscription with its base_plan_id, price in USD). Every answer comes on the main thread, as the
// real client's do. A purchase sheet is closed unpaid (USER_CANCELED) unless a test's own call, payNextPurchase(),
// lets the next one be paid: then the store owns a purchase (token, order id) until it is consumed or acknowledged,
// and keeps the sale on record for the stand-in server's purchase verification (soldProduct).
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PlayStoreStandIn extends BillingClient {

    /** Purchases the store holds for this device's account: paid, not yet consumed (or, for subscriptions, kept). */
    private static final List<JSONObject> owned = new CopyOnWriteArrayList<>();
    /** Every paid purchase the store has sold: purchase token -> product id (kept after consumption). */
    private static final Map<String, String> sold = new ConcurrentHashMap<>();
    private static final AtomicInteger orders = new AtomicInteger(1000);
    private static volatile boolean payNext;

    private final Context context;
    private final PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile boolean connected;

    PlayStoreStandIn(Context context, PurchasesUpdatedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** A test's own call: the next purchase sheet is paid instead of closed unpaid. */
    public static void payNextPurchase() {
        payNext = true;
    }

    /** The product of the paid purchase the store sold under this token, or null: what the backend asks Google Play. */
    public static String soldProduct(String purchaseToken) {
        return sold.get(purchaseToken);
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    @Override
    public boolean isReady() {
        return connected;
    }

    @Override
    public void startConnection(BillingClientStateListener l) {
        connected = true;
        // Connects at once and always reports OK; the library's client first binds the Play Store
        // service and can answer BILLING_UNAVAILABLE, or drop the connection later.
        main.post(() -> l.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
    }

    @Override
    public void endConnection() {
        connected = false;
    }

    @Override
    public BillingResult isFeatureSupported(String feature) {
        return connected ? result(BillingResponseCode.OK, "") : result(BillingResponseCode.SERVICE_DISCONNECTED, "not connected");
    }

    @Override
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener l) {
        // Answers even when not connected, where the library's client reports
        // SERVICE_DISCONNECTED. Products that are missing from the catalogue or asked under the
        // other type are simply left out, and the unfetched list is always empty.
        List<ProductDetails> found = new ArrayList<>();
        for (Object o : params.zza()) {
            QueryProductDetailsParams.Product asked = (QueryProductDetailsParams.Product) o;
            JSONObject p = catalogueProduct(asked.zza());
            if (p != null && asked.zzb().equals(type(p))) {
                try {
                    found.add(new ProductDetails(details(p).toString()));
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        main.post(() -> l.onProductDetailsResponse(result(BillingResponseCode.OK, ""),
                QueryProductDetailsResult.create(found, new ArrayList<>())));
    }

    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!connected) return result(BillingResponseCode.SERVICE_DISCONNECTED, "not connected");
        ProductDetails product = ((BillingFlowParams.ProductDetailsParams) params.zzk().get(0)).zza();
        // No purchase sheet is ever shown. Unless payNextPurchase() was called first, the listener
        // hears USER_CANCELED as though the user had closed the sheet, while the launch itself
        // returns OK.
        if (!payNext) {
            main.post(() -> listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED, "purchase sheet closed unpaid"), null));
            return result(BillingResponseCode.OK, "");
        }
        payNext = false;
        try {
            String token = UUID.randomUUID().toString();
            JSONObject json = new JSONObject()
                    .put("orderId", "GPA.3300-0000-0000-" + orders.incrementAndGet())
                    .put("packageName", context.getPackageName())
                    .put("productId", product.getProductId())
                    .put("purchaseTime", System.currentTimeMillis())
                    .put("purchaseState", 0)
                    .put("purchaseToken", token)
                    .put("quantity", 1)
                    .put("acknowledged", false)
                    .put("autoRenewing", ProductType.SUBS.equals(product.getProductType()));
            owned.add(json);
            sold.put(token, product.getProductId());
            Purchase purchase = new Purchase(json.toString(), "");
            main.post(() -> listener.onPurchasesUpdated(result(BillingResponseCode.OK, ""), new ArrayList<>(List.of(purchase))));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return result(BillingResponseCode.OK, "");
    }

    @Override
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener l) {
        List<Purchase> list = new ArrayList<>();
        for (JSONObject json : owned) {
            JSONObject p = catalogueProduct(json.optString("productId"));
            if (p != null && type(p).equals(params.zza())) {
                try {
                    list.add(new Purchase(json.toString(), ""));
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        main.post(() -> l.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), list));
    }

    @Override
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener l) {
        JSONObject json = ownedByToken(params.getPurchaseToken());
        if (json != null) {
            try {
                json.put("acknowledged", true);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        BillingResult r = json == null ? result(BillingResponseCode.ITEM_NOT_OWNED, "no such purchase") : result(BillingResponseCode.OK, "");
        main.post(() -> l.onAcknowledgePurchaseResponse(r));
    }

    @Override
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener l) {
        JSONObject json = ownedByToken(params.getPurchaseToken());
        if (json != null) owned.remove(json);
        BillingResult r = json == null ? result(BillingResponseCode.ITEM_NOT_OWNED, "no such purchase") : result(BillingResponseCode.OK, "");
        main.post(() -> l.onConsumeResponse(r, params.getPurchaseToken()));
    }

    private static JSONObject ownedByToken(String token) {
        for (JSONObject json : owned) {
            if (json.optString("purchaseToken").equals(token)) return json;
        }
        return null;
    }

    private static String type(JSONObject p) {
        return p.optInt("product_type") == 2 ? ProductType.SUBS : ProductType.INAPP;
    }

    /** The store listing in the JSON form ProductDetails reads. */
    private static JSONObject details(JSONObject p) throws Exception {
        String id = p.getString("store_product_id");
        double price = p.getDouble("price");
        JSONObject money = new JSONObject().put("priceAmountMicros", Math.round(price * 1_000_000))
                .put("priceCurrencyCode", "USD").put("formattedPrice", String.format(Locale.US, "$%.2f", price));
        JSONObject d = new JSONObject().put("productId", id).put("type", type(p)).put("title", p.optString("name", id))
                .put("name", p.optString("name", id)).put("description", p.optString("name", id));
        if (type(p).equals(ProductType.SUBS)) {
            JSONObject phase = new JSONObject(money.toString()).put("billingPeriod", "P" + p.getInt("vip_days") + "D")
                    .put("recurrenceMode", 1).put("billingCycleCount", 0);
            d.put("subscriptionOfferDetails", new JSONArray().put(new JSONObject().put("basePlanId", p.optString("base_plan_id"))
                    .put("offerIdToken", id + ":" + p.optString("base_plan_id")).put("pricingPhases", new JSONArray().put(phase))
                    .put("offerTags", new JSONArray())));
        } else {
            d.put("oneTimePurchaseOfferDetails", money.put("offerIdToken", id));
        }
        return d;
    }

    private static JSONObject catalogueProduct(String storeProductId) {
        JSONArray products = catalogue();
        for (int i = 0; i < products.length(); i++) {
            JSONObject p = products.optJSONObject(i);
            if (p != null && p.optString("store_product_id").equals(storeProductId)) return p;
        }
        return null;
    }

    /** The stand-in catalogue's products: the class path resource catalogue.json, else stubs/server/catalogue.json. */
    private static JSONArray catalogue() {
        try (InputStream in = PlayStoreStandIn.class.getClassLoader().getResourceAsStream("catalogue.json")) {
            String text = in != null ? new String(in.readAllBytes(), StandardCharsets.UTF_8)
                    : Files.readString(Paths.get("stubs/server/catalogue.json"));
            return new JSONObject(text).getJSONArray("products");
        } catch (Exception e) {
            return new JSONArray();
        }
    }
}
