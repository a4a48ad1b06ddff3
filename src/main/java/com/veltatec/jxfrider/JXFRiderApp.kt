/*
 * Application subclass that prepares process-wide state at startup and shares it through its
 * companion object. onCreate selects the API host and stores the instance. It registers a callback
 * that applies the saved locale to every created activity. Only when the stored agreement flag is
 * true does it run AppInitializer and the keep-alive service. The companion holds user, location
 * and system info shared across screens, and its getters read systemInfo, returning fixed defaults
 * when it is null or a lookup throws.
 */
package com.veltatec.jxfrider

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.text.TextUtils
import androidx.multidex.MultiDex
import com.baidu.mapapi.model.LatLng
import com.lingu.myutils.AppUtils
import com.lingu.myutils.NumberUtils
import com.lingu.myutils.SpUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.veltatec.jxfrider.bean.EnumHostUrl
import com.veltatec.jxfrider.bean.JXFUserInfo
import com.veltatec.jxfrider.bean.RiderSystemInfo
import com.veltatec.jxfrider.config.ApiConfig
import com.veltatec.jxfrider.ui.main.activity.StartAppActivity
import com.veltatec.jxfrider.utils.AppInitializer
import com.veltatec.jxfrider.utils.ConfigPrefs
import com.veltatec.jxfrider.utils.LocaleUtils
import com.veltatec.jxfrider.utils.LogManager
import com.xiyang51.keeplive.KeepLive
import com.xiyang51.keeplive.config.ForegroundNotification
import com.xiyang51.keeplive.config.ForegroundNotificationClickListener
import com.xiyang51.keeplive.config.KeepLiveService
import com.orhanobut.logger.Logger
import java.util.Locale

class JXFRiderApp : Application() {

    /**
     * Set to the activity that most recently resumed and reset to null when an activity is
     * destroyed.
     */
    private var currentActivity: Activity? = null

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Called after super so the base context is attached; it lets older platforms load classes
        // from the extra dex files before anything else runs.
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        // The host is chosen first so that any later reader of ApiConfig.HOST, including
        // isDevHost, sees the App host.
        ApiConfig.setHostUrl(EnumHostUrl.App)

        // 初始化全局变量和属性
        baseApplication = this
        // baseApplication is assigned before AppUtils.init and the later steps, so the companion's
        // context and appResources getters work from this point on.
        AppUtils.init(this)

        //APP语言的适配
        registerActivityLifecycleCallbacks(localeCallbacks)

        // The flag defaults to false, so on a first launch with nothing stored, initialisation and
        // keep-alive are both skipped.
        val hasAgreed = ConfigPrefs.getConfigBoolean(this, "DO_YOU_AGREE", false)
        if (hasAgreed) {//首次启动不请求信息
            AppInitializer.init(this, applicationContext)
            startKeepAlive(this)
        }

        LogManager.getInstance().init(this)

        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

            }

            override fun onActivityStarted(activity: Activity) {

            }

            // This callback and the one registered above are both invoked for each activity,
            // independently of each other.
            override fun onActivityResumed(activity: Activity) {
                currentActivity = activity
            }

            override fun onActivityPaused(activity: Activity) {

            }

            override fun onActivityStopped(activity: Activity) {

            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

            }

            override fun onActivityDestroyed(activity: Activity) {
                currentActivity = null
            }
        })
    }

    private val localeCallbacks = object : ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            // When nothing is stored, language and country fall back to simplified Chinese, that
            // is "zh" and "CN".
            val language = SpUtils.getString(
                applicationContext, "locale_language",
                Locale.SIMPLIFIED_CHINESE.language
            )
            val country = SpUtils.getString(
                applicationContext, "locale_country",
                Locale.SIMPLIFIED_CHINESE.country
            )
            // If either stored value is an empty string, no locale is set and the activity keeps
            // its default configuration; for example, language "en" with country "" is skipped.
            if (!TextUtils.isEmpty(language) && !TextUtils.isEmpty(country)) {
                val locale = Locale(language, country)
                LocaleUtils.setLocale(activity, locale, false)
            }
        }

        override fun onActivityStarted(activity: Activity) {

        }

        override fun onActivityResumed(activity: Activity) {

        }

        override fun onActivityPaused(activity: Activity) {

        }

        override fun onActivityStopped(activity: Activity) {

        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

        }

        override fun onActivityDestroyed(activity: Activity) {

        }
    }

    override fun onTerminate() {
        super.onTerminate()
    }

    companion object {
        /**
         * Only onCreate assigns this, so it is null before Application.onCreate has run.
         */
        var baseApplication: JXFRiderApp? = null
            private set

        var userInfo: JXFUserInfo? = null

        var location: LatLng? = null

        /**
         * Not assigned anywhere in this class; the getters below treat a null value as missing
         * data and return their defaults.
         */
        var systemInfo: RiderSystemInfo? = null

        /**
         * A companion init block runs when the outer class is loaded, so the refresh header and
         * footer creators are registered before onCreate and before any SmartRefreshLayout is
         * built.
         */
        init {

            //设置全局的Header构建器
            SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
                layout.setPrimaryColorsId(
                    R.color.app_red,
                    android.R.color.white
                )
                // Every refresh layout without its own header gets a classic header, coloured with
                // app_red as primary and white as accent.
                ClassicsHeader(context)
            }

            //设置全局的Footer构建器
            SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ ->
                //指定为经典Footer
                val footer = ClassicsFooter(context)
                footer.setTextSizeTitle(20f)
                footer
            }
        }

        val context: Context?
            get() = baseApplication

        /**
         * The !! throws NullPointerException if this is read before onCreate has set
         * baseApplication.
         */
        val appResources: Resources
            get() = baseApplication!!.resources

        /**
         * 是否是测试服务器
         */
        val isDevHost: Boolean
            get() = ApiConfig.HOST.contains("dev.rider-api.example")

        /**
         * 图片基地址
         */
        val imageBaseUrl: String
            get() {
                try {
                    // A null systemInfo or base throws here and is caught, giving the default. A
                    // slash is appended so callers can join relative paths; for example, an
                    // imagebase of "a" becomes "a/".
                    return systemInfo!!.base.imagebase + "/"
                } catch (e: Exception) {
                    e.printStackTrace()
                    return "http://files.example/"
                }
            }

        /**
         * 获取平台服务协议地址
         */
        val serviceProtocolUrl: String
            get() {
                val url: String
                try {
                    // Same fallback pattern as imageBaseUrl: any exception while reading the field
                    // returns the built-in address.
                    url = systemInfo!!.base.protocol_service
                } catch (e: Exception) {
                    e.printStackTrace()
                    return "https://files.example/sys/protocol_000/protocol_service.html"
                }

                return url
            }

        /**
         * 获取平台隐私协议地址
         */
        val privacyProtocolUrl: String
            get() {
                val url: String
                try {
                    url = systemInfo!!.base.protocol_privacy
                } catch (e: Exception) {
                    e.printStackTrace()
                    return "https://files.example/sys/protocol_000/protocol_privacy_rider.html"
                }

                return url
            }

        /**
         * 获取移动位置上报间隔
         */
        val moveRefreshDelay: Int
            get() {
                try {
                    // The default 100 is returned when systemInfo or refresh_min_delay is missing
                    // or the parse throws.
                    return NumberUtils.parseInt(systemInfo!!.refresh_min_delay.rider_move)
                } catch (e: Exception) {
                    e.printStackTrace()
                    return 100
                }

            }

        /**
         * 获取位置上报间隔
         */
        val positionRefreshDelay: Int
            get() {
                try {
                    return NumberUtils.parseInt(systemInfo!!.refresh_min_delay.rider_position)
                } catch (e: Exception) {
                    e.printStackTrace()
                    return 60
                }

            }

        /**
         * 获取抢单搜索间隔，不低于10
         */
        val newOrderRefreshDelay: Int
            get() {
                var interval = 15
                try {
                    // Trace: "8" parses to 8, which is below 10, so 15 is returned; "30" returns
                    // 30. If the parse throws, interval was never reassigned, so the catch returns
                    // 15.
                    interval = NumberUtils.parseInt(systemInfo!!.refresh_min_delay.rider_neworder)
                    return if (interval >= 10) {
                        interval
                    } else 15
                } catch (e: Exception) {
                    e.printStackTrace()
                    return interval
                }

            }

        /**
         * 获取接单超时提醒分钟数
         */
        val orderTimeoutMinutes: Int
            get() {
                try {
                    // The default of 5 minutes applies only when the lookup or the parse throws.
                    return NumberUtils.parseInt(systemInfo!!.base.rider_order_timeout_alert_minutes)
                } catch (e: Exception) {
                    e.printStackTrace()
                    return 5
                }

            }

        /**
         * 获取关于我们的地址
         */
        val aboutUsUrl: String
            get() {
                val url: String
                try {
                    url = systemInfo!!.base.about_us
                } catch (e: Exception) {
                    e.printStackTrace()
                    return "https://files.example/sys/web_view_000/about.html"
                }

                return url
            }

        /**
         * 获取帮助页的地址
         */
        val helpUrl: String
            get() {
                try {
                    // first throws NoSuchElementException when no entry is named "help", and that
                    // is caught like a null systemInfo, returning the default page.
                    return systemInfo!!.web_view.first { it.name == "help" }.url
                } catch (e: Exception) {
                    e.printStackTrace()
                    return "https://files.example/sys/web_view_000/help.html"
                }
            }

        /**
         * Starts KeepLive in ROGUE mode with a foreground notification. Its service callbacks
         * record 1 on onWorking and 0 on onStop through LogManager, and both can fire repeatedly.
         */
        fun startKeepAlive(context: Application) {
            KeepLive.startWork(
                context,
                KeepLive.RunMode.ROGUE,
                ForegroundNotification("骑手正在运行中", "", R.drawable.logo_small, object : ForegroundNotificationClickListener {
                    override fun foregroundNotificationClick(context: Context, intent: Intent) {
                        val isRunning = AppUtils.isAppRunning(context)
                        Logger.d(" KeepLive 通知回调:" + intent)
                        // A tap only relaunches the start screen when AppUtils reports that the
                        // app is not running; otherwise it just logs.
                        if (!isRunning) {
                            val it = Intent(context, StartAppActivity::class.java)
                            // NEW_TASK is needed because the activity is started from the
                            // application context rather than from an activity.
                            it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            // If baseApplication is still null, the safe call skips the launch
                            // without any error.
                            JXFRiderApp.context?.startActivity(it)
                        }
                        Logger.d(" KeepLive 通知回调: $isRunning")
                    }
                }),
                object : KeepLiveService {
                    override fun onWorking() {
                        Logger.d("KeepLive 一直存活，可能调用多次")
                        LogManager.getInstance().addServiceLog(1)
                    }

                    override fun onStop() {
                        Logger.d("KeepLive 可能调用多次，跟onWorking匹配调用")
                        LogManager.getInstance().addServiceLog(0)
                    }
                }
            )
        }
    }
}
