/*
 * Part of the stand-in for the app's backend (see StubServer): the actions of Shop:
 * product list and detail, favourites, the cart (one line per SKU, its id the SKU's id) and the
 * coupon mall, whose purchase is an unpaid order in Orders (paid by its id, as other orders).
 */
package com.mivilor.sharingan.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

class ShopActions {
    static void register(Map<String, Action> a) {
        a.put("hjsg_goods_list", req -> {
            Catalog c = Catalog.of(req.store);
            List<Object> list = new ArrayList<>();
            for (Catalog.Product p : c.products.values()) {
                if (matches(req.field("shopId"), p.shopId) && matches(req.field("categoryId"), p.categoryId)) {
                    list.add(listItem(c, p));
                }
            }
            return req.page(list);
        });
        a.put("hjsg_goods_show", req -> {
            Catalog c = Catalog.of(req.store);
            Catalog.Product p = product(c, req.field("pid"));
            Store.User u = req.optUser();
            Map<String, Object> desc = listItem(c, p);
            desc.put("canbuyQuantity", p.canbuyQuantity);
            desc.put("specList", p.specList);
            desc.put("detailImgs", p.detailImgs);
            desc.put("collect", u != null && favorites(c, u).contains(p.id));
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("descBean", desc);
            bean.put("proList", p.proList);
            return bean;
        });

        // favourites, by product id
        a.put("hjsg_favorites_add", req -> {
            Catalog c = Catalog.of(req.store);
            List<String> fav = favorites(c, req.user());
            Catalog.Product p = product(c, req.field("id"));
            if (fav.contains(p.id)) {
                throw new ApiError("0", "已收藏过该商品");
            }
            fav.add(0, p.id);
            req.msg = "收藏成功";
            return null;
        });
        a.put("hjsg_favorites_delete_1", req -> {
            List<String> fav = favorites(Catalog.of(req.store), req.user());
            Set<String> ids = ids(req.field("id"));
            if (!fav.removeAll(ids)) {
                throw new ApiError("0", "收藏不存在");
            }
            req.msg = "已取消收藏";
            return null;
        });
        a.put("hjsg_favorites_list_1", req -> {
            Catalog c = Catalog.of(req.store);
            List<Object> list = new ArrayList<>();
            for (String id : favorites(c, req.user())) {
                list.add(listItem(c, c.products.get(id)));
            }
            return req.page(list);
        });

        // cart
        a.put("hjsg_goods_cartList", req -> cartView(Catalog.of(req.store), req.user()));
        a.put("hjsg_goods_cartEdit", req -> {
            Catalog c = Catalog.of(req.store);
            List<Catalog.CartLine> cart = c.cart(req.user());
            Catalog.Sku sku = c.skus.get(req.field("pid"));
            if (sku == null) {
                throw new ApiError("0", "商品不存在");
            }
            // num is a change of the count: a product page adds its count, the cart sends +1 / -1
            int delta = req.intField("num");
            Catalog.CartLine line = null;
            for (Catalog.CartLine l : cart) {
                if (l.id.equals(sku.id)) {
                    line = l;
                }
            }
            int count = (line == null ? 0 : line.cartNum) + delta;
            if (count < 1) {
                throw new ApiError("0", "商品数量不能少于1件");
            }
            if (count > sku.product.canbuyQuantity) {
                throw new ApiError("0", "该商品限购" + sku.product.canbuyQuantity + "件");
            }
            if (line == null) {
                line = new Catalog.CartLine();
                line.id = sku.id;
                line.sku = sku;
                cart.add(0, line);
                req.msg = "已加入购物车";
            }
            line.cartNum = count;
            if (req.field("ischeck") != null) {
                line.ischeck = req.intField("ischeck") == 1 ? 1 : 0;
            }
            return null;
        });
        a.put("hjsg_goods_cartCheckByShow", req -> {
            boolean found = false;
            for (Catalog.CartLine l : Catalog.of(req.store).cart(req.user())) {
                if (l.sku.product.shopId.equals(req.field("shopId"))) {
                    l.ischeck = req.intField("ischeck") == 1 ? 1 : 0;
                    found = true;
                }
            }
            if (!found) {
                throw new ApiError("0", "购物车中没有该店铺的商品");
            }
            return null;
        });
        a.put("hjsg_goods_cartCheckAll", req -> {
            Catalog c = Catalog.of(req.store);
            Store.User u = req.user();
            for (Catalog.CartLine l : c.cart(u)) {
                l.ischeck = req.intField("check") == 1 ? 1 : 0;
            }
            return cartView(c, u);
        });
        a.put("hjsg_goods_cartDel", req -> {
            Catalog c = Catalog.of(req.store);
            Store.User u = req.user();
            Set<String> ids = ids(req.field("pid"));
            c.cart(u).removeIf(l -> ids.contains(l.id));
            req.msg = "删除成功";
            return cartView(c, u);
        });

        // coupon mall
        a.put("hjsg_coupon_buy_list", req -> req.page(new ArrayList<Object>(Catalog.of(req.store).coupons)));
        a.put("hjsg_coupon_buy_show", req -> {
            Store.User u = req.user();
            Catalog.Coupon coupon = null;
            for (Catalog.Coupon q : Catalog.of(req.store).coupons) {
                if (q.id.equals(req.field("id"))) {
                    coupon = q;
                }
            }
            if (coupon == null) {
                throw new ApiError("0", "券品不存在");
            }
            Orders orders = Orders.of(req.store);
            Orders.Order o = new Orders.Order();
            o.id = orders.nextId();
            o.couponId = coupon.id;
            o.userId = u.id;
            o.orderStatus = 1;
            o.orderMoney = coupon.buyMoney;
            o.jifunpayMoney = coupon.buyJifun;
            Orders.Item item = new Orders.Item();
            item.pid = coupon.id;
            item.productName = coupon.titles;
            item.salePrice = coupon.buyMoney;
            item.buyNum = 1;
            o.items.add(item);
            orders.list.add(o);
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("payId", o.id);
            bean.put("buyJifun", coupon.buyJifun);
            return bean;
        });
        a.put("hjsg_order_payShow", req -> {
            // pid: one order id or several joined by "," (OrderToPayBean.id, as the pay calls take it)
            Store.User u = req.user();
            double money = 0;
            for (String id : String.valueOf(req.field("pid")).split(",")) {
                Orders.Order o = Orders.of(req.store).byId(id);
                if (o == null || o.userId != u.id) {
                    throw new ApiError("0", "订单不存在");
                }
                if (o.orderStatus != 1) {
                    throw new ApiError("0", "订单已支付或已关闭");
                }
                money += o.orderMoney;
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("id", req.field("pid"));
            bean.put("orderId", req.field("pid"));
            bean.put("payMoney", money);
            return bean;
        });
    }

    private static boolean matches(String filter, String value) {
        return filter == null || filter.isEmpty() || filter.equals(value);
    }

    private static Catalog.Product product(Catalog c, String id) throws ApiError {
        Catalog.Product p = id == null ? null : c.products.get(id);
        if (p == null) {
            throw new ApiError("0", "商品不存在");
        }
        return p;
    }

    private static List<String> favorites(Catalog c, Store.User u) {
        return c.favorites.computeIfAbsent(u.id, k -> new ArrayList<>());
    }

    private static Set<String> ids(String joined) {
        if (joined == null || joined.trim().isEmpty()) {
            return new HashSet<>();
        }
        return new HashSet<>(Arrays.asList(joined.split(",")));
    }

    /** one row of a product list (NativeCommodityListBean / CollectListBean) */
    private static Map<String, Object> listItem(Catalog c, Catalog.Product p) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", p.id);
        m.put("imagePath", p.imagePath);
        m.put("introduce", p.introduce);
        m.put("productName", p.productName);
        m.put("minSalePrice", p.minSalePrice);
        m.put("shopName", c.shops.get(p.shopId).name);
        m.put("saleCounts", p.saleCounts);
        return m;
    }

    /** the cart grouped by shop (ShoppingCartListBean); null when it is empty */
    private static List<Object> cartView(Catalog c, Store.User u) {
        Map<String, List<Object>> byShop = new LinkedHashMap<>();
        for (Catalog.CartLine l : c.cart(u)) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", l.id);
            m.put("productName", l.sku.product.productName);
            m.put("specsStr", l.sku.specsStr);
            m.put("imagePath", l.sku.imagePath);
            m.put("minSalePrice", l.sku.minSalePrice);
            m.put("cartNum", l.cartNum);
            m.put("ischeck", l.ischeck);
            byShop.computeIfAbsent(l.sku.product.shopId, k -> new ArrayList<>()).add(m);
        }
        if (byShop.isEmpty()) {
            return null;
        }
        List<Object> shops = new ArrayList<>();
        for (Map.Entry<String, List<Object>> e : byShop.entrySet()) {
            Map<String, Object> shop = new LinkedHashMap<>();
            shop.put("id", e.getKey());
            shop.put("shopName", c.shops.get(e.getKey()).name);
            shop.put("cartProducts", e.getValue());
            shops.add(shop);
        }
        return shops;
    }
}
