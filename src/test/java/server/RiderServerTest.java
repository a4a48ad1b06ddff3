// Tests of the stand-in for the rider app's HTTP server: the rules the app's jobs rest on.
package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class RiderServerTest {
    private RiderServer server;

    @Before
    public void setUp() throws Exception {
        server = new RiderServer(Paths.get(getClass().getResource("/server/seed-test.json").toURI()), 0);
        server.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void signedCallNeedsTheRiderKey() throws Exception {
        assertEquals("ok", signed("key1", "base_user_view").get("result").getAsString());
        JsonObject wrongKey = signed("other", "base_user_view");
        assertEquals("err_login", wrongKey.get("result").getAsString());
        assertEquals("err_login", wrongKey.get("errorcode").getAsString());
        assertEquals("err_login", post("rider_order_to_seller_list").get("errorcode").getAsString());
    }

    @Test
    public void loginChecksPasswordAndCode() throws Exception {
        JsonObject wrong = post("base_rider_login_mobile", "uservalue", "13900000000", "password", RiderStore.md5("secret2"));
        assertNotEquals("ok", wrong.get("result").getAsString());
        assertFalse(wrong.get("tips").getAsString().isEmpty());

        JsonObject badCode = post("base_rider_login_mobile", "uservalue", "13900000000", "password", RiderStore.md5("secret1"),
                "activecode", "x");
        assertNotEquals("ok", badCode.get("result").getAsString());

        String code = post("base_activecode_sendphone", "activetarget", "13900000000").get("activecode").getAsString();
        JsonObject ok = post("base_rider_login_mobile", "uservalue", "13900000000", "password", RiderStore.md5("secret1"),
                "activecode", code);
        assertEquals("ok", ok.get("result").getAsString());
        assertEquals("1", ok.get("userid").getAsString());
        String key = ok.get("userkey").getAsString();
        assertEquals("ok", signed(key, "base_user_view").get("result").getAsString());
        assertEquals("err_login", signed("key1", "base_user_view").get("result").getAsString());
    }

    @Test
    public void orderMovesOneStateAtATime() throws Exception {
        JsonObject skip = signed("key1", "rider_order_get_package", "orderid", "5");
        assertEquals("err_state", skip.get("result").getAsString());
        assertFalse(skip.get("tips").getAsString().isEmpty());
        assertEquals("31", order("rider_order_to_seller_list").get("orderstate1").getAsString());

        long before = System.currentTimeMillis() / 1000;
        assertEquals("ok", signed("key1", "rider_order_to_seller", "orderid", "5", "latitude", "30.25",
                "longitude", "120.16").get("result").getAsString());
        JsonObject atShop = order("rider_order_to_seller_list");
        assertEquals("40", atShop.get("orderstate1").getAsString());
        assertTrue(atShop.get("dt40_u").getAsLong() >= before);

        assertEquals("ok", signed("key1", "rider_order_get_package", "orderid", "5").get("result").getAsString());
        assertEquals("50", order("rider_order_to_client_list").get("orderstate1").getAsString());
    }

    private JsonObject order(String list) throws Exception {
        return signed("key1", list).getAsJsonArray(list).get(0).getAsJsonObject();
    }

    /** Signs like MyHttpParams.addUserKey: randomkey = md5(s + s), s = userid + random + userkey. */
    private JsonObject signed(String userkey, String action, String... params) throws Exception {
        String random = "r-" + System.nanoTime();
        String s = "1" + random + userkey;
        List<String> all = new ArrayList<>(Arrays.asList(params));
        all.addAll(List.of("sessiontype", "1", "userid", "1", "random", random, "randomkey", RiderStore.md5(s + s)));
        return post(action, all.toArray(new String[0]));
    }

    private JsonObject post(String action, String... params) throws Exception {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < params.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(params[i]).append('=')
                    .append(URLEncoder.encode(params[i + 1], StandardCharsets.UTF_8));
        }
        HttpRequest request = HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + server.port() + "/webapp/webapi?action=" + action))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(form.toString())).build();
        String body = HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body();
        return JsonParser.parseString(body).getAsJsonObject();
    }
}
