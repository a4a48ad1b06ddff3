package com.veltatec.jxfrider;

import static org.junit.Assert.assertEquals;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.veltatec.jxfrider.bean.HttpUser;
import com.veltatec.jxfrider.bean.MyHttpParams;
import com.veltatec.jxfrider.callback.JsonCallback;
import com.veltatec.jxfrider.config.ApiConfig;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The app's own request path: OkGo stand-in + MyHttpParams' signature + JsonCallback, against the
 * server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestPathTest {
    @Rule
    public final AppHost host = new AppHost("server/seed-test.json");

    @Test
    public void signedCallReachesTheServerAndParsesTheReply() {
        AppHost.storeUser("1", "key1");
        MyHttpParams params = new MyHttpParams();
        params.addUserKey();
        AtomicReference<HttpUser> reply = new AtomicReference<>();
        OkGo.<HttpUser>post(ApiConfig.BASE_URL + "base_user_view").tag(this).params(params)
                .execute(new JsonCallback<HttpUser>() {
                    @Override
                    public void onSuccess(Response<HttpUser> response) {
                        reply.set(response.body());
                    }
                });
        host.waitFor(() -> reply.get() != null);

        HttpUser user = reply.get();
        assertEquals("ok", user.result);
        assertEquals("测试骑手", user.ridername);
        assertEquals("12", user.rider_duty_state);
    }
}
