// Stand-in for JiGuang's JCollectionAuth (not served by any registry): the user's consent to data
// collection by the push SDK; the stand-in collects nothing.
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {
    public static void setAuth(Context context, boolean auth) {
    }
}
