// Stand-in for the maker's pay and VIP API: orders are kept in memory and are never paid unless a test marks them paid.
package localserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Pay config, VIP options, orders (created, queried, paid only through {@link #markPaid}), the
 * wallet parameters for Alipay, WeChat and QR pay, pay event reports and the VIP state of users.
 */
public final class PayApi implements HttpHandler {
    /** Path prefixes this handler answers. */
    public static final List<String> PATHS = Collections.unmodifiableList(Arrays.asList(
            "/app/member/info", "/api/v1/goPay", "/vip/", "/api/v1/order/", "/api/v1/goAliPay",
            "/api/v1/goWxPay", "/api/v1/goAliPayQrCode", "/api/v1/goWxPayQrCode", "/pay/", "/api/v1/vipInfo"));

    private static final AtomicLong ORDER_SEQ = new AtomicLong(1000);
    private static final Map<String, Order> ORDERS = new ConcurrentHashMap<>();
    private static final Set<String> VIP_USERS = ConcurrentHashMap.newKeySet();
    private static final List<Map<String, String>> PAY_EVENTS = new CopyOnWriteArrayList<>();
    private static volatile String lastOrderNo;

    static final class Order {
        final String orderNo;
        final String userId;
        final String goodsId;
        volatile boolean paid;

        Order(String orderNo, String userId, String goodsId) {
            this.orderNo = orderNo;
            this.userId = userId;
            this.goodsId = goodsId;
        }
    }

    /** For tests: marks an order paid, which makes its user VIP. False for an unknown order. */
    public static boolean markPaid(String orderNo) {
        Order order = ORDERS.get(orderNo);
        if (order == null) {
            return false;
        }
        order.paid = true;
        if (!order.userId.isEmpty()) {
            VIP_USERS.add(order.userId);
        }
        return true;
    }

    /** For tests: an order the user placed elsewhere (not yet paid); its number. */
    public static String placeOrder(String userId, String goodsId) {
        String orderNo = "LO" + ORDER_SEQ.incrementAndGet();
        ORDERS.put(orderNo, new Order(orderNo, userId, goodsId));
        return orderNo;
    }

    /** The number of the last order created, or null. */
    public static String lastOrderNo() {
        return lastOrderNo;
    }

    /** Whether the user has a paid order: the server's VIP state of that user. */
    public static boolean isVip(String userId) {
        return VIP_USERS.contains(userId);
    }

    public static boolean isPaid(String orderNo) {
        Order order = ORDERS.get(orderNo);
        return order != null && order.paid;
    }

    /** The pay events (pay/eventReport, pay/payReport) received so far. */
    public static List<Map<String, String>> payEvents() {
        return new ArrayList<>(PAY_EVENTS);
    }

    /** For tests: forgets all orders, VIP users and events. */
    public static void reset() {
        ORDERS.clear();
        VIP_USERS.clear();
        PAY_EVENTS.clear();
        lastOrderNo = null;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        BizHttp http = new BizHttp(exchange);
        String path = http.path;
        String userId = http.userId();
        switch (path) {
            case "/app/member/info":
                http.ok(payConfig());
                break;
            case "/api/v1/goPay":
                http.ok(goPay(userId));
                break;
            case "/vip/getBannerInfo": {
                Map<String, String> banner = new HashMap<>();
                banner.put("adLink", LocalBase.url(exchange, "vip/page"));
                banner.put("imageUrl", LocalBase.url(exchange, "static/vip_banner.png"));
                http.ok(banner);
                break;
            }
            case "/vip/userComments":
                http.ok(Arrays.asList(comment("138****0001", "Records smoothly, no watermark."),
                        comment("139****0002", "The editor is handy.")));
                break;
            case "/api/v1/order/create":
                createOrder(http, userId);
                break;
            case "/api/v1/order/query": {
                Order order = ORDERS.get(String.valueOf(http.param("orderNo")));
                if (order == null) {
                    http.envelope(404, "order not found", null);
                } else {
                    Map<String, Object> status = new HashMap<>();
                    status.put("status", order.paid ? 1 : 0);
                    http.ok(status);
                }
                break;
            }
            case "/api/v1/goAliPay": {
                Order order = ORDERS.get(String.valueOf(http.param("orderNum")));
                if (order == null) {
                    http.envelope(404, "order not found", null);
                } else {
                    Map<String, String> data = new HashMap<>();
                    data.put("orderInfo", "out_trade_no=" + order.orderNo + "&goods=" + order.goodsId);
                    http.ok(data);
                }
                break;
            }
            case "/api/v1/goWxPay": {
                Order order = ORDERS.get(String.valueOf(http.param("orderNum")));
                if (order == null) {
                    http.envelope(404, "order not found", null);
                } else {
                    Map<String, String> data = new HashMap<>();
                    data.put("appid", "wx-local-app");
                    data.put("partnerid", "local-partner");
                    data.put("prepayid", "prepay-" + order.orderNo);
                    data.put("noncestr", Long.toHexString(System.nanoTime()));
                    data.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                    data.put("sign", "local-sign");
                    http.ok(data);
                }
                break;
            }
            case "/api/v1/goWxPayQrCode":
            case "/api/v1/goAliPayQrCode": {
                Order order = ORDERS.get(String.valueOf(http.param("orderNum")));
                if (order == null) {
                    http.envelope(404, "order not found", null);
                } else {
                    boolean wx = path.endsWith("goWxPayQrCode");
                    Map<String, String> data = new HashMap<>();
                    data.put("orderNum", order.orderNo);
                    data.put(wx ? "qrContent" : "qrCode", LocalBase.url(exchange, "pay/qr/" + (wx ? "wx/" : "ali/") + order.orderNo));
                    http.ok(data);
                }
                break;
            }
            case "/pay/eventReport":
            case "/pay/payReport": {
                Map<String, String> event = new HashMap<>(http.params);
                event.put("report", path.substring("/pay/".length()));
                PAY_EVENTS.add(event);
                http.ok("");
                break;
            }
            case "/pay/agreement/i18n":
                http.send(200, "text/html; charset=utf-8",
                        "<html><body><h1>Payment service agreement</h1><p>Local test page.</p></body></html>".getBytes(StandardCharsets.UTF_8));
                break;
            case "/api/v1/vipInfo": {
                boolean vip = VIP_USERS.contains(userId);
                Map<String, Object> info = new HashMap<>();
                info.put("isVip", vip);
                info.put("title", vip ? "VIP member" : "Become a VIP");
                info.put("slogan", vip ? "All features unlocked" : "Remove the watermark and record without limits");
                http.ok(info);
                break;
            }
            default:
                http.envelope(404, "not found: " + path, null);
        }
    }

    private static void createOrder(BizHttp http, String userId) throws IOException {
        String goodsId = http.param("goodsId");
        if (goodsId == null || goodsId.isEmpty()) {
            http.envelope(607, "no goods chosen", null);
            return;
        }
        String orderNo = "LO" + ORDER_SEQ.incrementAndGet();
        ORDERS.put(orderNo, new Order(orderNo, userId, goodsId));
        lastOrderNo = orderNo;
        Map<String, String> data = new HashMap<>();
        data.put("orderNo", orderNo);
        http.ok(data);
    }

    private static Map<String, Object> payConfig() {
        Map<String, Object> config = new LinkedHashMap<>();
        config.put("isOpen", true);
        config.put("mustPay", true);
        config.put("entryIcon", "");
        config.put("payTypeList", Arrays.asList("Ali", "Wx", "QrCode"));
        config.put("qq", "10000");
        config.put("email", "support@localhost");
        return config;
    }

    private static Map<String, Object> goPay(String userId) {
        boolean vip = VIP_USERS.contains(userId);
        Map<String, Object> userStatus = new HashMap<>();
        userStatus.put("isVip", vip);
        String paidOrder = null;
        for (Order order : ORDERS.values()) {
            if (order.paid && order.userId.equals(userId)) {
                paidOrder = order.orderNo;
            }
        }
        userStatus.put("orderNo", paidOrder);
        Map<String, Object> product = new HashMap<>();
        product.put("name", "VIP");
        product.put("aliPrice", "30");
        product.put("wxPrice", "30");
        product.put("buyInfo", "Remove the watermark, record without limits");
        Map<String, Object> data = new HashMap<>();
        data.put("userStatus", userStatus);
        data.put("product", product);
        data.put("vipTypes", Arrays.asList(
                vipType("Monthly", "12", "Billed every month", false, "", "vip_month"),
                vipType("Yearly", "68", "Was ¥144", true, "Best value", "vip_year"),
                vipType("Lifetime", "128", "Pay once", false, "", "vip_life")));
        return data;
    }

    private static Map<String, Object> vipType(String title, String price, String description, boolean deleteLine, String promote, String num) {
        Map<String, Object> type = new HashMap<>();
        type.put("title", title);
        type.put("price", price);
        type.put("description", description);
        type.put("deleteLine", deleteLine);
        type.put("promote", promote);
        type.put("vipTypeNum", num);
        return type;
    }

    private static Map<String, String> comment(String name, String content) {
        Map<String, String> comment = new HashMap<>();
        comment.put("name", name);
        comment.put("content", content);
        comment.put("images", "");
        return comment;
    }
}
