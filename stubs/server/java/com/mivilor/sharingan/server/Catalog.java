/*
 * Part of the stand-in for the app's backend (see StubServer): the shop's catalogue, seeded from
 * seed.json "shop", and each user's cart. Shared by the shop and order areas.
 */
package com.mivilor.sharingan.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Catalog {
    public static class Shop {
        public String id;
        public String name;
        /** freight of one order from this shop */
        public double freight;
    }

    /** one buyable variant of a product: its spec ids joined by "," (one per spec group) */
    public static class Sku {
        public String id;
        public String specs;
        public String specsStr;
        public double minSalePrice;
        public int jifen;
        public String imagePath;
        public transient Product product;
    }

    public static class Product {
        public String id;
        public String shopId;
        public String categoryId;
        public String productName;
        public String introduce;
        public String imagePath;
        public double minSalePrice;
        public int saleCounts;
        public int canbuyQuantity;
        /** [{name, spec:[{id, title}]}] as the app reads it */
        public JsonElement specList;
        public List<Sku> proList = new ArrayList<>();
        /** the graphic detail: image URLs shown under the product */
        public List<String> detailImgs = new ArrayList<>();
    }

    public static class CartLine {
        public String id;
        public Sku sku;
        public int cartNum;
        /** 1 checked, 0 not */
        public int ischeck;
    }

    /** a coupon on sale in the coupon mall: face value moneys from useMo yuan, sold for buyMoney and/or buyJifun */
    public static class Coupon {
        public String id;
        public String titles;
        public double moneys;
        public int jifun;
        public int buyMoney;
        public int buyJifun;
        public String introduce;
        public int useMo;
    }

    public final Map<String, Shop> shops = new LinkedHashMap<>();
    public final Map<String, Product> products = new LinkedHashMap<>();
    public final Map<String, Sku> skus = new HashMap<>();
    /** cart lines by user id */
    public final Map<Integer, List<CartLine>> carts = new HashMap<>();
    /** favourite product ids by user id, newest first */
    public final Map<Integer, List<String>> favorites = new HashMap<>();
    public final List<Coupon> coupons = new ArrayList<>();

    public Catalog(Store store) {
        Gson gson = new Gson();
        JsonObject seed = store.seed("shop");
        for (JsonElement e : seed.getAsJsonArray("shops")) {
            Shop s = gson.fromJson(e, Shop.class);
            shops.put(s.id, s);
        }
        for (JsonElement e : seed.getAsJsonArray("products")) {
            Product p = gson.fromJson(e, Product.class);
            products.put(p.id, p);
            for (Sku sku : p.proList) {
                sku.product = p;
                skus.put(sku.id, sku);
            }
        }
        for (JsonElement e : seed.getAsJsonArray("coupons")) {
            coupons.add(gson.fromJson(e, Coupon.class));
        }
        // "carts": {"<user id>": [{"sku", "cartNum", "ischeck"}]}; a line's id is its SKU's id
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("carts").entrySet()) {
            List<CartLine> lines = new ArrayList<>();
            for (JsonElement l : e.getValue().getAsJsonArray()) {
                JsonObject o = l.getAsJsonObject();
                CartLine line = new CartLine();
                line.sku = skus.get(o.get("sku").getAsString());
                line.id = line.sku.id;
                line.cartNum = o.get("cartNum").getAsInt();
                line.ischeck = o.get("ischeck").getAsInt();
                lines.add(line);
            }
            carts.put(Integer.valueOf(e.getKey()), lines);
        }
    }

    public static Catalog of(Store store) {
        return store.state(Catalog.class, Catalog::new);
    }

    public List<CartLine> cart(Store.User user) {
        return carts.computeIfAbsent(user.id, k -> new ArrayList<>());
    }
}
