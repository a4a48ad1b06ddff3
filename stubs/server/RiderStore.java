// Stand-in for the rider app's HTTP server (no real server comes with the app): the data behind
// it (riders, orders, messages, announcements, comments), held in memory, seeded from a JSON file,
// and the work each action does on it.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * 骑手服务端的内存数据和各接口的处理。时间都是秒；种子里的 "times" 是相对启动时刻的秒数，
 * 载入时写成 dtN（"yyyy-MM-dd HH:mm:ss"）、dtN_s（同上）和 dtN_u（秒）。
 */
class RiderStore {
    static final int PAGE = 10;
    static final int TRANSFER_SECONDS = 120;
    static final ZoneId ZONE = ZoneId.systemDefault();
    static final DateTimeFormatter LOCAL = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter FMT = LOCAL.withZone(ZONE);
    static final Map<String, String> STATE_TEXT = Map.of("30", "待接单", "31", "待到店", "32", "转单中",
            "40", "已到店", "50", "配送中", "60", "已送达", "100", "已取消");

    private final String base;
    private final JsonObject systemInfo;
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    private final List<JsonObject> riders, orders, messages, announcements, comments;
    private final Map<String, String> codes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int uploads;

    RiderStore(Path seedJson, String base) throws IOException {
        this.base = base;
        JsonObject seed = JsonParser.parseString(Files.readString(seedJson).replace("{base}", base)).getAsJsonObject();
        long start = now();
        systemInfo = seed.getAsJsonObject("system_info");
        for (Map.Entry<String, JsonElement> e : seed.has("files") ? seed.getAsJsonObject("files").entrySet() : new JsonObject().entrySet()) {
            files.put(e.getKey(), e.getValue().getAsString().getBytes(StandardCharsets.UTF_8));
        }
        riders = load(seed, "riders", start);
        orders = load(seed, "orders", start);
        messages = load(seed, "messages", start);
        announcements = load(seed, "announcements", start);
        comments = load(seed, "comments", start);
        for (JsonObject r : riders) {
            r.addProperty("password", md5(str(r, "password")));
        }
        for (JsonObject o : orders) {
            for (String k : new String[]{"orderstate2", "orderstate3", "new_order_state", "order_state_seconds"}) {
                if (!o.has(k)) o.addProperty(k, "0");
            }
            if (!o.has("deliver_distance")) {
                o.addProperty("deliver_distance", String.valueOf(Math.round(distance(num(o, "seller_latitude"),
                        num(o, "seller_longitude"), num(o, "buyer_latitude"), num(o, "buyer_longitude")))));
            }
            o.addProperty("orderstate", STATE_TEXT.get(str(o, "orderstate1")));
        }
    }

    /**
     * 处理一个接口，返回 JSON 文本。file 为 multipart 里名为 "file" 的部分（没有时为 null）。
     */
    synchronized String handle(String action, Map<String, String> p, String fileName, byte[] file) {
        expireTransfers();
        switch (action) {
            case "base_system_info":
                JsonObject info = systemInfo.deepCopy();
                info.addProperty("result", "ok");
                return info.toString();
            case "base_activecode_sendphone":
                return sendCode(p.get("activetarget")).toString();
            case "base_rider_login_mobile":
                return login(p, true).toString();
            case "base_rider_login_mobile_activecode":
                return login(p, false).toString();
            default:
                break;
        }
        JsonObject rider = signedRider(p);
        if (rider == null) {
            return err("err_login", "登录已失效，请重新登录").toString();
        }
        String riderid = str(rider, "riderid");
        Predicate<JsonObject> mine = o -> riderid.equals(str(o, "riderid"));
        switch (action) {
            case "base_user_view":
                return userView(rider).toString();
            case "base_rider_change_password_mobile":
                if (!str(rider, "password").equals(p.get("password0"))) return err("err_password", "原密码错误").toString();
                rider.addProperty("password", p.get("password"));
                return ok().toString();
            case "rider_duty_modify":
                if (!List.of("0", "11", "12").contains(p.get("duty_state"))) return err("err_param", "未知的工作状态").toString();
                rider.addProperty("rider_duty_state", p.get("duty_state"));
                return ok().toString();
            case "rider_position":
                setPosition(rider, p);
                rider.addProperty("pos_state", p.get("pos_state"));
                return ok().toString();
            case "rider_order_new_list":
                return newOrders(rider, p).toString();
            case "rider_order_to_seller_list":
                return list("rider_order_to_seller_list", select(mine.and(o -> List.of("31", "40").contains(str(o, "orderstate1"))),
                        Comparator.comparingLong(o -> longOf(o, "dt21_u")))).toString();
            case "rider_order_to_client_list":
                return list("rider_order_to_client_list", select(mine.and(o -> "50".equals(str(o, "orderstate1"))),
                        Comparator.comparingLong(o -> longOf(o, "dt21_u")))).toString();
            case "rider_order_complete_list":
                long since = now() - 86400; // 近 24 小时送达或取消的
                return list("rider_order_complete_list", select(mine.and(o -> List.of("60", "100").contains(str(o, "orderstate1"))
                        && longOf(o, "dt_update_u") >= since), Comparator.comparingLong(o -> -longOf(o, "dt_update_u")))).toString();
            case "rider_order_history_list":
                String state = "1".equals(p.get("list_type")) ? "100" : "60";
                return list("rider_order_history_list", page(select(mine.and(o -> state.equals(str(o, "orderstate1"))), null), p)).toString();
            case "rider_order_confirm":
                return confirm(rider, p.get("orderid")).toString();
            case "rider_order_transfer":
                return step(rider, p.get("orderid"), "30", "32", p.get("transferreason")).toString();
            case "rider_order_to_seller":
                setPosition(rider, p);
                return step(rider, p.get("orderid"), "31", "40", null).toString();
            case "rider_order_get_package":
                return step(rider, p.get("orderid"), "40", "50", null).toString();
            case "rider_order_complete":
                return step(rider, p.get("orderid"), "50", "60", null).toString();
            case "rider_order_report":
                JsonObject order = find(orders, "orderid", p.get("orderid"));
                if (order == null || !mine.test(order)) return err("err_order", "订单不存在或不是您的订单").toString();
                order.addProperty("rider_report", p.get("rider_report"));
                return ok().toString();
            case "base_user_message_info":
                JsonObject unread = ok();
                unread.addProperty("unread_messages", messages.stream().filter(m -> str(m, "userid").equals(str(rider, "userid"))
                        && "0".equals(str(m, "is_read"))).count());
                return unread.toString();
            case "base_user_message_list":
                return list("base_user_message_list", page(messages.stream().filter(m -> str(m, "userid").equals(str(rider, "userid")))
                        .collect(Collectors.toList()), p)).toString();
            case "base_user_message_read":
                JsonObject m = find(messages, "recordid", p.get("recordid"));
                if (m == null || !str(m, "userid").equals(str(rider, "userid"))) return err("err_message", "消息不存在").toString();
                m.addProperty("is_read", "1");
                return ok().toString();
            case "base2_announcement_list":
                long t = now();
                return list("base2_announcement_list", announcements.stream().filter(a -> "1".equals(str(a, "activity_state"))
                        && longOf(a, "start_time_u") <= t && t < longOf(a, "end_time_u")).collect(Collectors.toList())).toString();
            case "rider_evaluate_list":
                return list("rider_evaluate_list", page(comments.stream().filter(c -> riderid.equals(str(c, "riderid"))
                        && inWindow(str(c, "dt0"), p.get("dt1"), p.get("dt2")))
                        .collect(Collectors.toList()), p)).toString();
            case "rider2_orders_summary_list":
                return summary(riderid, p.get("dt_type")).toString();
            case "rider2_ranking_list":
                return ranking(riderid, "1".equals(p.get("dt_type")) ? "1" : "2").toString();
            case "base_file_upload":
                if (file == null) return err("err_param", "没有收到文件").toString();
                String name = "upload_" + (++uploads) + "_" + fileName.replaceAll(".*[/\\\\]", "");
                files.put(name, file);
                JsonObject up = ok();
                up.addProperty("url", "files/" + name);
                up.addProperty("full_url", base + "/files/" + name);
                return up.toString();
            default:
                return err("err_action", "未知接口：" + action).toString();
        }
    }

    /** 服务端保存的文件（种子里的页面、升级包，和上传的文件），没有时为 null。 */
    synchronized byte[] file(String name) {
        return files.get(name);
    }

    /** 最近发给该手机号、还没用掉的验证码（测试读取），没有时为 null。 */
    synchronized String activeCode(String phone) {
        return codes.get(phone);
    }

    private JsonObject sendCode(String phone) {
        if (find(riders, "phone", phone) == null) return err("err_user", "该手机号未注册");
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        System.out.println("[RiderServer] 验证码 " + phone + ": " + code);
        return ok();
    }

    /** 密码登录（带验证码时也核对验证码）或验证码登录；成功时发新的 userkey。 */
    private JsonObject login(Map<String, String> p, boolean byPassword) {
        String phone = p.get("uservalue");
        JsonObject r = find(riders, "phone", phone);
        if (r == null) return err("err_user", "该手机号未注册");
        if (byPassword && !str(r, "password").equals(p.get("password"))) return err("err_password", "手机号或密码错误");
        String code = p.get("activecode");
        if ((!byPassword || !empty(code)) && (empty(code) || !code.equals(codes.get(phone)))) {
            return err("err_activecode", "验证码错误或已失效");
        }
        codes.remove(phone);
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        String key = String.format("%032x", new BigInteger(1, bytes));
        r.addProperty("userkey", key);
        JsonObject o = ok();
        o.addProperty("userid", str(r, "userid"));
        o.addProperty("userkey", key);
        return o;
    }

    /** randomkey = md5(s + s)，s = userid + random + userkey（见 MyHttpParams.addUserKey）。 */
    private JsonObject signedRider(Map<String, String> p) {
        JsonObject r = find(riders, "userid", p.get("userid"));
        if (!"1".equals(p.get("sessiontype")) || r == null || !r.has("userkey") || empty(p.get("random"))) return null;
        String s = p.get("userid") + p.get("random") + str(r, "userkey");
        return md5(s + s).equals(p.get("randomkey")) ? r : null;
    }

    private JsonObject userView(JsonObject rider) {
        JsonObject o = ok();
        for (String k : new String[]{"riderid", "ridername", "riderimage", "rider_duty_state"}) {
            o.addProperty(k, str(rider, k));
        }
        o.addProperty("ridermobile", str(rider, "phone"));
        List<JsonObject> own = comments.stream().filter(c -> str(c, "riderid").equals(str(rider, "riderid"))).collect(Collectors.toList());
        o.addProperty("rider_evaluate_count", String.valueOf(own.size()));
        o.addProperty("rider_evaluate_average_score", own.isEmpty() ? "0"
                : String.format("%.1f", own.stream().mapToDouble(c -> num(c, "score_deliver")).average().orElse(0)));
        return o;
    }

    /** 上班（12）的骑手才有新订单：派给他的和未派出的 30，以及别人正在转出的 32，按离骑手的距离排。 */
    private JsonObject newOrders(JsonObject rider, Map<String, String> p) {
        setPosition(rider, p);
        String riderid = str(rider, "riderid");
        double lat = num(rider, "latitude"), lon = num(rider, "longitude");
        List<JsonObject> l = !"12".equals(str(rider, "rider_duty_state")) ? List.of()
                : select(o -> "32".equals(str(o, "orderstate1")) || "30".equals(str(o, "orderstate1"))
                && (empty(str(o, "riderid")) || riderid.equals(str(o, "riderid"))),
                Comparator.comparingDouble(o -> distance(lat, lon, num(o, "seller_latitude"), num(o, "seller_longitude"))));
        return list("rider_order_new_list", l);
    }

    /** 抢单：30（未派出或派给自己）或 32（转单中）→ 31。 */
    private JsonObject confirm(JsonObject rider, String orderid) {
        JsonObject o = find(orders, "orderid", orderid);
        if (o == null) return err("err_order", "订单不存在");
        String s = str(o, "orderstate1"), owner = str(o, "riderid");
        if (!"32".equals(s) && !("30".equals(s) && (empty(owner) || owner.equals(str(rider, "riderid"))))) {
            return err("err_state", "订单已被抢或状态已变更（" + STATE_TEXT.get(s) + "）");
        }
        o.addProperty("riderid", str(rider, "riderid"));
        o.addProperty("orderstate3", "0");
        setState(o, "31");
        return ok();
    }

    /** 自己的订单从 from 走到 to，不能跳步；转单（32）时记下原因并开始倒计时。 */
    private JsonObject step(JsonObject rider, String orderid, String from, String to, String reason) {
        JsonObject o = find(orders, "orderid", orderid);
        if (o == null || !str(rider, "riderid").equals(str(o, "riderid"))) return err("err_order", "订单不存在或不是您的订单");
        if (!from.equals(str(o, "orderstate1"))) {
            return err("err_state", "订单当前为「" + STATE_TEXT.get(str(o, "orderstate1")) + "」，不能执行此操作");
        }
        if (reason != null) {
            o.addProperty("transferreason", reason);
            o.addProperty("orderstate3", "1");
            o.addProperty("transfer_to_expire", String.valueOf(TRANSFER_SECONDS));
        }
        setState(o, to);
        return ok();
    }

    /** 转单倒计时到了没人接，订单回到原骑手（30）。 */
    private void expireTransfers() {
        for (JsonObject o : orders) {
            if ("32".equals(str(o, "orderstate1"))) {
                long left = longOf(o, "dt32_u") + TRANSFER_SECONDS - now();
                o.addProperty("transfer_to_expire", String.valueOf(Math.max(left, 0)));
                if (left <= 0) {
                    o.addProperty("orderstate3", "0");
                    setState(o, "30");
                }
            }
        }
    }

    private void setState(JsonObject o, String state) {
        o.addProperty("orderstate1", state);
        o.addProperty("orderstate", STATE_TEXT.get(state));
        long t = now();
        if (!"30".equals(state)) stamp(o, "dt" + state, t);
        stamp(o, "dt_update", t);
    }

    private void setPosition(JsonObject rider, Map<String, String> p) {
        double lat = parse(p.get("latitude")), lon = parse(p.get("longitude"));
        if (lat != 0 || lon != 0) {
            rider.addProperty("latitude", lat);
            rider.addProperty("longitude", lon);
        }
    }

    /** dt_type 1 今日、2 本月、3 上月：由骑手送达（60）的订单算出。 */
    private JsonObject summary(String riderid, String dtType) {
        List<JsonObject> done = delivered(riderid, dtType);
        long late = done.stream().filter(o -> longOf(o, "dt60_u") > longOf(o, "dt21_u")).count();
        JsonObject s = new JsonObject();
        s.addProperty("total_orders", String.valueOf(done.size()));
        s.addProperty("total_orders_timeout", String.valueOf(late));
        s.addProperty("rate_intime", done.isEmpty() ? "0%" : (done.size() - late) * 100 / done.size() + "%");
        s.addProperty("total_distance", String.format("%.1f", done.stream().mapToDouble(o -> num(o, "deliver_distance")).sum() / 1000));
        s.addProperty("avg_minute", done.isEmpty() ? "0"
                : String.valueOf(done.stream().mapToLong(o -> longOf(o, "dt60_u") - longOf(o, "dt31_u")).sum() / 60 / done.size()));
        Map<String, Integer> days = new TreeMap<>(Comparator.reverseOrder());
        for (JsonObject o : done) days.merge(str(o, "dt60").substring(0, 10), 1, Integer::sum);
        JsonArray a = new JsonArray();
        days.forEach((d, n) -> {
            JsonObject row = new JsonObject();
            row.addProperty("dt", d);
            row.addProperty("total_orders", String.valueOf(n));
            a.add(row);
        });
        JsonObject item = new JsonObject();
        item.add("orders_summary", s);
        item.add("orders_list", a);
        JsonObject o = ok();
        o.add("rider2_orders_summary_list", item);
        return o;
    }

    /** 按送达单量排名全部骑手；my_ranking 是自己那一行。 */
    private JsonObject ranking(String riderid, String dtType) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : riders) {
            JsonObject row = new JsonObject();
            for (String k : new String[]{"riderid", "ridername", "riderimage"}) row.addProperty(k, str(r, k));
            row.addProperty("done", String.valueOf(delivered(str(r, "riderid"), dtType).size()));
            rows.add(row);
        }
        rows.sort(Comparator.comparingLong((JsonObject row) -> -longOf(row, "done")).thenComparing(row -> str(row, "riderid")));
        JsonObject data = new JsonObject();
        JsonArray a = new JsonArray();
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).addProperty("rownum", String.valueOf(i + 1));
            a.add(rows.get(i));
            if (riderid.equals(str(rows.get(i), "riderid"))) data.add("my_ranking", rows.get(i));
        }
        data.add("ranking_list", a);
        JsonObject o = ok();
        o.add("rider2_ranking_list", data);
        return o;
    }

    private List<JsonObject> delivered(String riderid, String dtType) {
        LocalDate today = LocalDate.now(ZONE);
        LocalDate from = "1".equals(dtType) ? today : today.withDayOfMonth(1);
        LocalDate to = today.plusDays(1);
        if ("3".equals(dtType)) {
            to = from;
            from = from.minusMonths(1);
        }
        long a = epoch(from), b = epoch(to);
        return select(o -> riderid.equals(str(o, "riderid")) && "60".equals(str(o, "orderstate1"))
                && longOf(o, "dt60_u") >= a && longOf(o, "dt60_u") < b, null);
    }

    /** 按 dt0 从新到旧；updown=1 时接着 sid（上一页最后一条的 dt0）往后取一页。 */
    private static List<JsonObject> page(List<JsonObject> items, Map<String, String> p) {
        String sid = p.get("sid");
        boolean more = "1".equals(p.get("updown")) && !empty(sid) && !"0".equals(sid);
        return items.stream().sorted(Comparator.comparing((JsonObject o) -> str(o, "dt0")).reversed())
                .filter(o -> !more || str(o, "dt0").compareTo(sid) < 0).limit(PAGE).collect(Collectors.toList());
    }

    /** 评价的时间窗：dt1、dt2 形如 "2024-3-01 00:00:00"（不补零）；为空时不限。 */
    private static boolean inWindow(String dt0, String dt1, String dt2) {
        DateTimeFormatter f = DateTimeFormatter.ofPattern("u-M-d H:m:s");
        try {
            return (empty(dt1) || dt0.compareTo(LOCAL.format(LocalDateTime.parse(dt1, f))) >= 0)
                    && (empty(dt2) || dt0.compareTo(LOCAL.format(LocalDateTime.parse(dt2, f))) <= 0);
        } catch (DateTimeParseException e) {
            return true;
        }
    }

    private List<JsonObject> select(Predicate<JsonObject> filter, Comparator<JsonObject> order) {
        List<JsonObject> l = orders.stream().filter(filter).collect(Collectors.toList());
        if (order != null) l.sort(order);
        return l;
    }

    private static List<JsonObject> load(JsonObject seed, String key, long start) {
        List<JsonObject> l = new ArrayList<>();
        if (!seed.has(key)) return l;
        for (JsonElement e : seed.getAsJsonArray(key)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("times")) {
                for (Map.Entry<String, JsonElement> t : o.remove("times").getAsJsonObject().entrySet()) {
                    stamp(o, t.getKey(), start + t.getValue().getAsLong());
                }
            }
            l.add(o);
        }
        return l;
    }

    private static void stamp(JsonObject o, String key, long seconds) {
        String s = FMT.format(Instant.ofEpochSecond(seconds));
        o.addProperty(key, s);
        o.addProperty(key + "_s", s);
        o.addProperty(key + "_u", seconds);
    }

    private static JsonObject list(String key, List<JsonObject> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        JsonObject o = ok();
        o.add(key, a);
        return o;
    }

    private static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("result", "ok");
        o.addProperty("errorcode", "");
        o.addProperty("tips", "");
        return o;
    }

    private static JsonObject err(String code, String tips) {
        JsonObject o = new JsonObject();
        o.addProperty("result", code);
        o.addProperty("errorcode", code);
        o.addProperty("tips", tips);
        return o;
    }

    private static JsonObject find(List<JsonObject> l, String key, String value) {
        return value == null ? null : l.stream().filter(o -> value.equals(str(o, key))).findFirst().orElse(null);
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static double num(JsonObject o, String key) {
        return parse(str(o, key));
    }

    private static long longOf(JsonObject o, String key) {
        return (long) num(o, key);
    }

    private static double parse(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static long epoch(LocalDate d) {
        return d.atStartOfDay(ZONE).toEpochSecond();
    }

    /** 两点间的球面距离（米）。 */
    private static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    /** 与 App 的 EncryptUtils.encrypt 相同：UTF-8 字节的 MD5，小写十六进制。 */
    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
