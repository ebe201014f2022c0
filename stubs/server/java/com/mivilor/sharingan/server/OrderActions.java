/*
 * Part of the stand-in for the app's backend (see StubServer): the actions of Order & pay:
 * addresses, order confirmation and creation, pay ways, the three pay calls and the points
 * balance. Addresses, balances, shop coupons, free-freight cities and pay ways come from seed.json
 * "order"; goods and carts from Catalog, orders go to Orders.
 * A pay call's pid is the payId the orders paid together share (OrderToPayBean.id), or one
 * order's id.
 */
package com.mivilor.sharingan.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class OrderActions {

    static class Address {
        String id;
        transient int userId;
        String shipTo;
        String phone;
        String province;
        String city;
        String area;
        String addr;
        int isDefault;
    }

    /** this area's state: addresses and points balances of each user */
    static class Book {
        final List<Address> addresses = new ArrayList<>();
        final Map<Integer, Integer> points = new HashMap<>();
        final List<String> freeFreightCities = new ArrayList<>();
        final JsonArray coupons;
        final JsonArray payWays;
        int nextAddress = 100;

        Book(Store store) {
            JsonObject seed = store.seed("order");
            Gson gson = new Gson();
            for (JsonElement e : seed.getAsJsonArray("addresses")) {
                Address a = gson.fromJson(e, Address.class);
                a.userId = e.getAsJsonObject().get("userId").getAsInt();
                addresses.add(a);
            }
            for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("points").entrySet()) {
                points.put(Integer.parseInt(e.getKey()), e.getValue().getAsInt());
            }
            for (JsonElement e : seed.getAsJsonArray("freeFreightCities")) {
                freeFreightCities.add(e.getAsString());
            }
            coupons = seed.getAsJsonArray("coupons");
            payWays = seed.getAsJsonArray("payWays");
        }

        static Book of(Store store) {
            return store.state(Book.class, Book::new);
        }

        List<Address> of(Store.User u) {
            List<Address> list = new ArrayList<>();
            for (Address a : addresses) {
                if (a.userId == u.id) {
                    list.add(a);
                }
            }
            return list;
        }

        /** freight of one shop's order to this city: none to a free city, or before a city is known */
        double freight(Catalog.Shop shop, String city) {
            return city == null || city.isEmpty() || freeFreightCities.contains(city) ? 0 : shop.freight;
        }
    }

    /** goods of one order line */
    static class Line {
        final Catalog.Sku sku;
        final int num;

        Line(Catalog.Sku sku, int num) {
            this.sku = sku;
            this.num = num;
        }
    }

    static void register(Map<String, Action> a) {
        a.put("hjsg_address_getDefault", req -> {
            for (Address ad : Book.of(req.store).of(req.user())) {
                if (ad.isDefault == 1) {
                    return ad;
                }
            }
            return null;
        });
        a.put("hjsg_address_list", req -> Book.of(req.store).of(req.user()));
        a.put("hjsg_address_add", req -> {
            Store.User u = req.user();
            Book book = Book.of(req.store);
            Address ad = new Address();
            ad.id = "a" + book.nextAddress++;
            ad.userId = u.id;
            fill(book, u, ad, req);
            book.addresses.add(ad);
            req.msg = "保存成功";
            return ad;
        });
        a.put("hjsg_address_update", req -> {
            Store.User u = req.user();
            Book book = Book.of(req.store);
            Address ad = address(book, u, req.field("id"));
            fill(book, u, ad, req);
            req.msg = "保存成功";
            return ad;
        });
        a.put("hjsg_address_delete", req -> {
            Store.User u = req.user();
            List<String> ids = Arrays.asList(String.valueOf(req.field("id")).split(","));
            if (!Book.of(req.store).addresses.removeIf(ad -> ad.userId == u.id && ids.contains(ad.id))) {
                throw new ApiError("0", "地址不存在");
            }
            req.msg = "删除成功";
            return null;
        });
        a.put("hjsg_goods_orderGoods", req -> {
            Store.User u = req.user();
            // buy now: one SKU id and its count; the cart: line ids and counts joined by ",", or nothing (the checked lines)
            String pid = req.field("pid");
            String num = req.field("num");
            List<Line> lines = pid.contains(",") || num == null || num.isEmpty() || num.contains(",")
                    ? cartLines(req, u, Arrays.asList(pid.split(",")))
                    : Arrays.asList(buyNow(req, pid, req.intField("num")));
            Book book = Book.of(req.store);
            Catalog catalog = Catalog.of(req.store);
            List<Map<String, Object>> infos = new ArrayList<>();
            for (Map.Entry<String, List<Line>> shop : byShop(lines).entrySet()) {
                Catalog.Shop s = catalog.shops.get(shop.getKey());
                BigDecimal price = BigDecimal.ZERO;
                int jifen = 0;
                List<Map<String, Object>> glist = new ArrayList<>();
                for (Line l : shop.getValue()) {
                    price = price.add(BigDecimal.valueOf(l.sku.minSalePrice).multiply(BigDecimal.valueOf(l.num)));
                    jifen += l.sku.jifen * l.num;
                    Map<String, Object> g = new LinkedHashMap<>();
                    g.put("pid", l.sku.id);
                    g.put("num", l.num);
                    g.put("productName", l.sku.product.productName);
                    g.put("imagePath", l.sku.imagePath);
                    g.put("price", l.sku.minSalePrice);
                    g.put("specsStr", l.sku.specsStr);
                    glist.add(g);
                }
                JsonArray clist = new JsonArray();
                for (JsonElement c : book.coupons) {
                    if (s.id.equals(c.getAsJsonObject().get("shopId").getAsString())) {
                        clist.add(c);
                    }
                }
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("shopId", s.id);
                info.put("shopName", s.name);
                info.put("tolPrice", price.doubleValue());
                info.put("freight", book.freight(s, req.field("city")));
                info.put("tolJifen", jifen);
                info.put("clist", clist);
                info.put("glist", glist);
                infos.add(info);
            }
            return infos;
        });
        a.put("hjsg_order_addNow", req -> {
            Store.User u = req.user();
            Address ad = chosen(req, u);
            Map<String, String> notes = new HashMap<>();
            List<Line> lines = Arrays.asList(buyNow(req, req.field("gid"), req.intField("num")));
            notes.put(lines.get(0).sku.product.shopId, req.field("userNote"));
            return toPay(create(req, u, ad, lines, notes, coupons(req, lines, req.field("couponId"))));
        });
        a.put("hjsg_order_addCart", req -> {
            Store.User u = req.user();
            Address ad = chosen(req, u);
            List<String> gids = Arrays.asList(String.valueOf(req.field("gids")).split(","));
            List<Line> lines = cartLines(req, u, gids);
            if (lines.size() < gids.size()) {
                throw new ApiError("0", "购物车中的商品已变化，请重新下单");
            }
            Map<String, String> notes = new HashMap<>();
            String userNote = req.field("userNote");
            if (userNote != null && !userNote.isEmpty()) {
                List<Map<String, String>> list = new Gson().fromJson(userNote,
                        new TypeToken<List<Map<String, String>>>() { }.getType());
                for (Map<String, String> n : list) {
                    notes.put(n.get("shopId"), n.get("note"));
                }
            }
            List<Orders.Order> orders = create(req, u, ad, lines, notes, coupons(req, lines, req.field("couponIds")));
            Catalog.of(req.store).cart(u).removeIf(l -> gids.contains(l.sku.id));
            return toPay(orders);
        });
        a.put("hjsg_order_payType", req -> Book.of(req.store).payWays);
        a.put("hjsg_user_jifunSeller", req -> {
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("jifun", Book.of(req.store).points.getOrDefault(req.user().id, 0));
            return bean;
        });
        a.put("hjsg_order_zfb_pay", req -> {
            List<Orders.Order> orders = unpaid(req);
            // The order string holds only out_trade_no, total_amount and subject, with no
            // signature. Alipay's app payment takes a different string: it carries these inside
            // biz_content, beside app_id, method and a sign made with the merchant's private key.
            return "out_trade_no=" + req.field("pid") + "&total_amount=" + money(orders) + "&subject=护眼宝订单";
        });
        a.put("hjsg_order_wx_pay", req -> {
            List<Orders.Order> orders = unpaid(req);
            String ip = req.field("ip");
            if (ip == null || ip.isEmpty()) {
                throw new ApiError("0", "未获取到客户端IP，请稍后再试");
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            // In this stub, appid and partnerid are fixed and the prepayid is built locally. The
            // sign is just the hex hashCode of pid plus ip. WeChat Pay works differently: the
            // prepayid comes from its unified-order call, and sign is a keyed signature over
            // appid, partnerid, prepayid, package, noncestr and timestamp.
            bean.put("appid", "wx-stand-in");
            bean.put("partnerid", "stand-in");
            bean.put("prepayid", "prepay_" + req.field("pid") + "_" + money(orders));
            bean.put("package", "Sign=WXPay");
            bean.put("nonceStr", Long.toHexString(System.nanoTime()));
            bean.put("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            bean.put("sign", Integer.toHexString((req.field("pid") + ip).hashCode()));
            return bean;
        });
        a.put("hjsg_order_jifen_pay", req -> {
            List<Orders.Order> orders = unpaid(req);
            if (money(orders).signum() > 0) {
                throw new ApiError("0", "该订单需使用支付宝或微信支付");
            }
            int need = 0;
            for (Orders.Order o : orders) {
                need += o.jifunpayMoney;
            }
            Map<Integer, Integer> points = Book.of(req.store).points;
            int balance = points.getOrDefault(req.user().id, 0);
            if (balance < need) {
                throw new ApiError("0", "积分不足");
            }
            points.put(req.user().id, balance - need);
            for (Orders.Order o : orders) {
                o.orderStatus = 2;
            }
            req.msg = "支付成功";
            return null;
        });
    }

    private static void fill(Book book, Store.User u, Address ad, Req req) {
        ad.shipTo = req.field("shipTo");
        ad.phone = req.field("phone");
        ad.province = req.field("province");
        ad.city = req.field("city");
        ad.area = req.field("area");
        ad.addr = req.field("addr");
        ad.isDefault = "1".equals(req.field("def")) ? 1 : 0;
        if (ad.isDefault == 1) {
            for (Address other : book.of(u)) {
                if (other != ad) {
                    other.isDefault = 0;
                }
            }
        }
    }

    private static Address address(Book book, Store.User u, String id) throws ApiError {
        for (Address ad : book.of(u)) {
            if (ad.id.equals(id)) {
                return ad;
            }
        }
        throw new ApiError("0", "地址不存在");
    }

    private static Address chosen(Req req, Store.User u) throws ApiError {
        String aid = req.field("aid");
        if (aid == null || aid.isEmpty()) {
            throw new ApiError("0", "请选择收货地址");
        }
        return address(Book.of(req.store), u, aid);
    }

    private static Line buyNow(Req req, String skuId, int num) throws ApiError {
        Catalog.Sku sku = Catalog.of(req.store).skus.get(skuId);
        if (sku == null) {
            throw new ApiError("0", "商品不存在");
        }
        if (num < 1) {
            throw new ApiError("0", "请选择购买数量");
        }
        if (sku.product.canbuyQuantity > 0 && num > sku.product.canbuyQuantity) {
            throw new ApiError("0", "该商品限购" + sku.product.canbuyQuantity + "件");
        }
        return new Line(sku, num);
    }

    /** the cart lines named by line id (a line's id is its SKU's id) */
    private static List<Line> cartLines(Req req, Store.User u, List<String> ids) throws ApiError {
        List<Line> lines = new ArrayList<>();
        for (Catalog.CartLine l : Catalog.of(req.store).cart(u)) {
            if (ids.contains(l.id)) {
                lines.add(new Line(l.sku, l.cartNum));
            }
        }
        if (lines.isEmpty()) {
            throw new ApiError("0", "请选择要结算的商品");
        }
        return lines;
    }

    private static Map<String, List<Line>> byShop(List<Line> lines) {
        Map<String, List<Line>> shops = new LinkedHashMap<>();
        for (Line l : lines) {
            shops.computeIfAbsent(l.sku.product.shopId, k -> new ArrayList<>()).add(l);
        }
        return shops;
    }

    /** the amount of each coupon named by ids (joined by ","), by its shop, which must be a shop of these lines */
    private static Map<String, Double> coupons(Req req, List<Line> lines, String ids) throws ApiError {
        Map<String, Double> off = new HashMap<>();
        Map<String, List<Line>> shops = byShop(lines);
        for (String id : ids == null || ids.isEmpty() ? new String[0] : ids.split(",")) {
            JsonObject coupon = null;
            for (JsonElement c : Book.of(req.store).coupons) {
                if (id.equals(c.getAsJsonObject().get("id").getAsString())) {
                    coupon = c.getAsJsonObject();
                }
            }
            if (coupon == null || !shops.containsKey(coupon.get("shopId").getAsString())) {
                throw new ApiError("0", "优惠券不可用");
            }
            off.put(coupon.get("shopId").getAsString(), coupon.get("moneys").getAsDouble());
        }
        return off;
    }

    /** one unpaid order per shop; orderMoney is goods plus freight less the shop's coupon, jifunpayMoney the points due */
    private static List<Orders.Order> create(Req req, Store.User u, Address ad, List<Line> lines,
                                             Map<String, String> notes, Map<String, Double> coupons) {
        Orders orders = Orders.of(req.store);
        Book book = Book.of(req.store);
        List<Orders.Order> made = new ArrayList<>();
        String payId = null;
        for (Map.Entry<String, List<Line>> shop : byShop(lines).entrySet()) {
            Orders.Order o = new Orders.Order();
            o.id = orders.nextId();
            payId = payId == null ? "P" + o.id : payId;
            o.payId = payId;
            o.userId = u.id;
            o.shopId = shop.getKey();
            o.orderStatus = 1;
            o.freight = book.freight(Catalog.of(req.store).shops.get(shop.getKey()), ad.city);
            o.note = notes.get(shop.getKey());
            BigDecimal money = BigDecimal.valueOf(o.freight).subtract(BigDecimal.valueOf(coupons.getOrDefault(shop.getKey(), 0d)));
            for (Line l : shop.getValue()) {
                Orders.Item item = new Orders.Item();
                item.pid = l.sku.id;
                item.productName = l.sku.product.productName;
                item.productImg = l.sku.imagePath;
                item.specsStr = l.sku.specsStr;
                item.salePrice = l.sku.minSalePrice;
                item.buyNum = l.num;
                o.items.add(item);
                money = money.add(BigDecimal.valueOf(l.sku.minSalePrice).multiply(BigDecimal.valueOf(l.num)));
                o.jifunpayMoney += l.sku.jifen * l.num;
            }
            o.orderMoney = money.doubleValue();
            orders.list.add(o);
            made.add(o);
        }
        return made;
    }

    /** the OrderToPayBean: id the payId, orderId the order ids joined by "," */
    private static Map<String, Object> toPay(List<Orders.Order> orders) {
        StringBuilder ids = new StringBuilder();
        for (Orders.Order o : orders) {
            ids.append(ids.length() == 0 ? "" : ",").append(o.id);
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("id", orders.get(0).payId);
        bean.put("orderId", ids.toString());
        bean.put("payMoney", money(orders).doubleValue());
        return bean;
    }

    /** the caller's orders named by pid (a payId, else an order id), all unpaid */
    private static List<Orders.Order> unpaid(Req req) throws ApiError {
        Store.User u = req.user();
        String pid = String.valueOf(req.field("pid"));
        List<Orders.Order> list = new ArrayList<>();
        for (Orders.Order o : Orders.of(req.store).list) {
            if (o.userId == u.id && pid.equals(o.payId)) {
                list.add(o);
            }
        }
        Orders.Order one = Orders.of(req.store).byId(pid);
        if (list.isEmpty() && one != null && one.userId == u.id) {
            list.add(one);
        }
        if (list.isEmpty()) {
            throw new ApiError("0", "订单不存在");
        }
        for (Orders.Order o : list) {
            if (o.orderStatus != 1) {
                throw new ApiError("0", "订单已支付或已关闭");
            }
        }
        return list;
    }

    private static BigDecimal money(List<Orders.Order> orders) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Orders.Order o : orders) {
            sum = sum.add(BigDecimal.valueOf(o.orderMoney));
        }
        return sum.setScale(2, BigDecimal.ROUND_HALF_UP);
    }
}
