/*
 * Part of the stand-in for the app's backend (see StubServer): the orders, seeded from
 * seed.json "myorder" and added to by the order area; the my-orders area lists and changes them.
 */
package com.mivilor.sharingan.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

public class Orders {
    public static class Item {
        public String pid;
        public String productName;
        public String productImg;
        public String specsStr;
        public double salePrice;
        public int buyNum;
    }

    public static class Order {
        public String id;
        /** what the pay calls take (OrderToPayBean.id); orders paid together share it */
        public String payId;
        /** set on the order of a coupon bought in the coupon mall */
        public String couponId;
        public int userId;
        public String shopId;
        /** 1 unpaid, 2 paid and waiting to ship, 3 shipped, 4 closed (cancelled), 5 finished (receipt confirmed) */
        public int orderStatus;
        public double orderMoney;
        public double freight;
        public int jifunpayMoney;
        public String note;
        public String expressNum;
        public String expressCompany;
        public List<Item> items = new ArrayList<>();
        /** the shipment's steps, oldest first (the shop adds them as the parcel moves) */
        public List<Trace> traces = new ArrayList<>();
    }

    public static class Trace {
        public String acceptTime;
        public String acceptStation;
    }

    public final List<Order> list = new ArrayList<>();
    private int next = 2000;

    public Orders(Store store) {
        JsonArray seeded = store.seed("myorder").getAsJsonArray("orders");
        if (seeded != null) {
            for (JsonElement e : seeded) {
                list.add(new Gson().fromJson(e, Order.class));
            }
        }
    }

    public static Orders of(Store store) {
        return store.state(Orders.class, Orders::new);
    }

    public String nextId() {
        return String.valueOf(next++);
    }

    public Order byId(String id) {
        for (Order o : list) {
            if (o.id.equals(id)) {
                return o;
            }
        }
        return null;
    }
}
