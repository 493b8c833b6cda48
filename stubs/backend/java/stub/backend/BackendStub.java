// Stand-in for the rider app's backend, which can't be had here: serves the endpoints the app calls
// from a JSON data file, in memory (changes are never written back).
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.*;
import java.util.function.Function;
import java.util.function.Predicate;

import static java.nio.charset.StandardCharsets.UTF_8;

public class BackendStub {
    private static final Set<String> ENDPOINTS = Set.of("riderNewOrderList", "orderDetail", "acceptOrder",
            "rejectOrder", "completeOrder", "distributingOrderList", "completedOrderList", "rejectedOrderList",
            "deliverOrderDetail", "runOrderDetail", "riderWallet", "runIncomeDetail", "runPaymentDetail",
            "updatePosition");

    private final List<JsonObject> riders = new ArrayList<>();
    private final List<JsonObject> orders = new ArrayList<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, double[]> positions = new HashMap<>();
    private HttpServer server;

    public BackendStub(Path dataFile) throws IOException {
        JsonObject root = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
        root.getAsJsonArray("riders").forEach(e -> riders.add(e.getAsJsonObject()));
        root.getAsJsonArray("orders").forEach(e -> orders.add(e.getAsJsonObject()));
    }

    public String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) server.stop(0);
    }

    public synchronized double[] position(String phone) {
        double[] p = positions.get(phone);
        return p == null ? null : p.clone();
    }

    public static void main(String[] args) throws IOException {
        Path file = Path.of(args.length > 0 ? args[0] : "stubs/backend/sample-data.json");
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8123;
        System.out.println(new BackendStub(file).start(port));
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(ex.getRequestBody().readAllBytes(), UTF_8).split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) form.put(URLDecoder.decode(pair.substring(0, i), UTF_8), URLDecoder.decode(pair.substring(i + 1), UTF_8));
        }
        JsonObject resp;
        synchronized (this) {
            try {
                resp = dispatch(path.substring(path.lastIndexOf('/') + 1), form);
            } catch (RuntimeException e) {
                resp = fail("参数错误");
            }
        }
        if (resp == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        byte[] body = resp.toString().getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    private JsonObject dispatch(String name, Map<String, String> f) {
        if (name.equals("riderLoginWithPwd")) return login(f.get("phone"), f.get("password"));
        if (!ENDPOINTS.contains(name)) return null;
        String me = tokens.get(f.getOrDefault("token", ""));
        if (me == null) return reply("10054", "登录已过期,请重新登录", null);
        int page = Math.max(1, Integer.parseInt(f.getOrDefault("page", "1")));
        String id = f.get("orderId");
        JsonObject o = orders.stream().filter(x -> str(x, "id").equals(id)).findFirst().orElse(null);
        Predicate<JsonObject> mine = x -> me.equals(str(x, "rider"));
        Predicate<JsonObject> done = mine.and(x -> str(x, "state").equals("completed"));
        Predicate<JsonObject> doneBuy = done.and(x -> str(x, "type").equals("1"));
        switch (name) {
            case "riderNewOrderList":
                return list(x -> str(x, "state").equals("new"), "create_time", page, x -> listItem(x, false));
            case "distributingOrderList":
                return list(mine.and(x -> str(x, "state").equals("delivering")), "create_time", page, x -> listItem(x, true));
            case "completedOrderList":
                return list(done, "create_time", page, x -> listItem(x, true));
            case "rejectedOrderList":
                return list(mine.and(x -> Set.of("rejected", "cancelled").contains(str(x, "state"))),
                        "create_time", page, x -> listItem(x, true));
            case "runIncomeDetail":
                return list(done, "complete_time", page, this::incomeItem);
            case "runPaymentDetail":
                return list(doneBuy, "complete_time", page, this::incomeItem);
            case "orderDetail":
                return o == null ? fail("订单不存在") : ok(detail(o, false));
            case "deliverOrderDetail":
            case "runOrderDetail":
                return o == null ? fail("订单不存在") : ok(detail(o, true));
            case "acceptOrder":
                return transition(o, me, "new", "delivering");
            case "rejectOrder":
                return transition(o, me, "new", "rejected");
            case "completeOrder":
                return transition(o, me, "delivering", "completed");
            case "riderWallet": {
                double run = sum(done, "amount"), pay = sum(doneBuy, "predict_price");
                JsonObject w = new JsonObject();
                w.addProperty("run_benefit", run);
                w.addProperty("pay_amount", pay);
                w.addProperty("balance", round(run + pay));
                return ok(w);
            }
            default: {
                double lon = Double.parseDouble(f.get("longitude")), lat = Double.parseDouble(f.get("latitude"));
                positions.put(me, new double[]{lon, lat});
                System.out.println("position " + me + " " + lon + "," + lat);
                return ok(null);
            }
        }
    }

    private JsonObject login(String phone, String password) {
        for (JsonObject r : riders) {
            if (str(r, "phone").equals(phone) && md5(str(r, "password")).equalsIgnoreCase(String.valueOf(password))) {
                String token = UUID.randomUUID().toString().replace("-", "");
                tokens.put(token, phone);
                JsonObject d = new JsonObject();
                d.addProperty("token", token);
                d.add("name", r.get("name"));
                d.addProperty("phone", phone);
                return ok(d);
            }
        }
        return fail("手机号或密码错误");
    }

    private JsonObject transition(JsonObject o, String me, String from, String to) {
        if (o == null) return fail("订单不存在");
        if (!str(o, "state").equals(from) || (from.equals("delivering") && !me.equals(str(o, "rider"))))
            return fail("订单状态不允许此操作");
        o.addProperty("state", to);
        o.addProperty("rider", me);
        if (to.equals("completed")) o.addProperty("complete_time", System.currentTimeMillis() / 1000);
        return ok(null);
    }

    private JsonObject list(Predicate<JsonObject> filter, String sortKey, int page, Function<JsonObject, JsonObject> item) {
        List<JsonObject> all = new ArrayList<>();
        orders.stream().filter(filter).forEach(all::add);
        all.sort(Comparator.comparingLong((JsonObject x) -> x.get(sortKey).getAsLong()).reversed());
        JsonArray arr = new JsonArray();
        for (int i = (page - 1) * 10; i < Math.min(all.size(), page * 10); i++) arr.add(item.apply(all.get(i)));
        JsonObject r = ok(arr);
        r.addProperty("totalPage", (all.size() + 9) / 10);
        r.addProperty("currentPage", page);
        return r;
    }

    private JsonObject listItem(JsonObject o, boolean contacts) {
        JsonObject d = copy(o, "id", "type", "create_time");
        addAddresses(d, o, contacts);
        return d;
    }

    private JsonObject incomeItem(JsonObject o) {
        JsonObject d = copy(o, "type", "predict_price");
        d.add("create_time", o.get("complete_time"));
        d.add("rider_benefit", o.get("amount"));
        return d;
    }

    private JsonObject detail(JsonObject o, boolean full) {
        JsonObject d = copy(o, "id", "type", "latitude", "longitude", "product_name", "amount", "predict_price", "weight", "get_time");
        addAddresses(d, o, full);
        if (full) for (String k : List.of("trade_no", "create_time")) d.add(k, o.get(k));
        return d;
    }

    private static void addAddresses(JsonObject d, JsonObject o, boolean contacts) {
        for (String k : List.of("from", "to")) {
            JsonObject a = o.getAsJsonObject(k);
            d.add(k + "_address", contacts ? a.deepCopy() : a.get("address"));
        }
    }

    private double sum(Predicate<JsonObject> filter, String key) {
        return round(orders.stream().filter(filter).mapToDouble(x -> x.get(key).getAsDouble()).sum());
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static JsonObject copy(JsonObject o, String... keys) {
        JsonObject d = new JsonObject();
        for (String k : keys) d.add(k, o.get(k));
        return d;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String md5(String s) {
        try {
            byte[] h = MessageDigest.getInstance("MD5").digest(s.getBytes(UTF_8));
            return String.format("%032x", new BigInteger(1, h));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject ok(JsonElement data) {
        return reply("10000", "操作成功", data);
    }

    private static JsonObject fail(String msg) {
        return reply("10001", msg, null);
    }

    private static JsonObject reply(String code, String msg, JsonElement data) {
        JsonObject r = new JsonObject();
        r.addProperty("respCode", code);
        r.addProperty("respMsg", msg);
        if (data != null) r.add("data", data);
        r.addProperty("totalPage", 0);
        r.addProperty("currentPage", 0);
        return r;
    }
}
