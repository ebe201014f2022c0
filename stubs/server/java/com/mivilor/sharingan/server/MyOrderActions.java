/*
 * Part of the stand-in for the app's backend (see StubServer): the actions of My orders.
 */
package com.mivilor.sharingan.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class MyOrderActions {
    static void register(Map<String, Action> a) {
        // the caller's orders, newest first, of one status ("" = all), one page at a time
        a.put("hjsg_order_list", req -> {
            Store.User u = req.user();
            String status = req.field("orderStatus");
            List<Orders.Order> all = Orders.of(req.store).list;
            List<Orders.Order> mine = new ArrayList<>();
            for (int i = all.size() - 1; i >= 0; i--) {
                Orders.Order o = all.get(i);
                if (o.userId == u.id && (status == null || status.isEmpty() || status.equals(String.valueOf(o.orderStatus)))) {
                    mine.add(o);
                }
            }
            return req.page(mine);
        });
        a.put("hjsg_order_show", req -> {
            Orders.Order o = own(req, req.field("id"));
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("id", o.id);
            d.put("orderStatus", o.orderStatus);
            d.put("orderMoney", o.orderMoney);
            d.put("freight", o.freight);
            d.put("jifunpayMoney", o.jifunpayMoney);
            List<Map<String, Object>> items = new ArrayList<>();
            for (Orders.Item it : o.items) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("productImg", it.productImg);
                m.put("productName", it.productName);
                m.put("lastMoney", it.salePrice);
                m.put("buyNum", it.buyNum);
                items.add(m);
            }
            d.put("items", items);
            return d;
        });
        a.put("hjsg_order_cancel", req -> {
            Orders.Order o = own(req, req.field("id"));
            if (o.orderStatus != 1) {
                throw new ApiError("0", "只有待付款的订单可以取消");
            }
            o.orderStatus = 4;
            req.msg = "订单已取消";
            return null;
        });
        a.put("hjsg_order_finish", req -> {
            Orders.Order o = own(req, req.field("id"));
            if (o.orderStatus != 3) {
                throw new ApiError("0", "订单尚未发货");
            }
            o.orderStatus = 5;
            req.msg = "已确认收货";
            return null;
        });
        // what the pay screen takes (OrderToPayBean): the pay calls send id back as pid
        a.put("hjsg_order_payAgain", req -> {
            Orders.Order o = own(req, req.field("oid"));
            if (o.orderStatus != 1) {
                throw new ApiError("0", "该订单无需支付");
            }
            Map<String, Object> pay = new LinkedHashMap<>();
            pay.put("id", o.id);
            pay.put("orderId", o.id);
            pay.put("payMoney", o.orderMoney);
            return pay;
        });
        // the trace of the caller's parcel with this number and carrier; success false if none
        a.put("other_get_kd_msg", req -> {
            Store.User u = req.user();
            String no = req.field("expNo");
            Map<String, Object> kd = new LinkedHashMap<>();
            kd.put("success", false);
            kd.put("logisticCode", no);
            kd.put("shipperName", req.field("expName"));
            for (Orders.Order o : Orders.of(req.store).list) {
                if (o.userId == u.id && no != null && !no.isEmpty() && no.equals(o.expressNum)
                        && o.expressCompany.equals(req.field("expName"))) {
                    kd.put("success", true);
                    kd.put("traces", o.traces);
                }
            }
            return kd;
        });
    }

    /** the caller's order with this id; recode 0 when there is none */
    private static Orders.Order own(Req req, String id) throws ApiError {
        Store.User u = req.user();
        Orders.Order o = id == null ? null : Orders.of(req.store).byId(id);
        if (o == null || o.userId != u.id) {
            throw new ApiError("0", "订单不存在");
        }
        return o;
    }
}
