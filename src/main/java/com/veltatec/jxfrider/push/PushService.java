/*
 * Extends JPush's JCommonService unchanged, so all behavior comes from the base class.
 */
package com.veltatec.jxfrider.push;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
