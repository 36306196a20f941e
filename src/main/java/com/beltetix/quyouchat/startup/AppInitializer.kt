/*
 * Builds the app's startup work as named tasks for the anchors task graph, and StartupTaskFactory
 * turns each task name into one of the nested task classes. Both core tasks first check
 * isMainProcess, so they do nothing in any other process. The main-thread core task sets up
 * routing, images, push, media and analytics, then calls initNetworkClient. The threaded one
 * configures ValnezoStore and emoji drawables, then fills ScreenMetrics through initScreenScale.
 * Splash and home tasks run without the process check.
 */
package com.beltetix.quyouchat.startup

import android.app.Application
import android.content.Context
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.WindowManager
import com.valnezo.store.ValnezoStore
import com.igexin.sdk.PushManager
import com.beltetix.quyouchat.AppInitHelper
import com.beltetix.quyouchat.AppStartup
import com.beltetix.quyouchat.QycApplication
import com.beltetix.quyouchat.app.AppContext
import com.beltetix.quyouchat.bqmm.EmojiManager
import com.beltetix.quyouchat.login.LoginManager
import com.beltetix.quyouchat.net.api.CacheDirs
import com.beltetix.quyouchat.net.api.ServerUrls
import com.beltetix.quyouchat.api.CommonParamsProcessor
import com.beltetix.quyouchat.api.SignedApi
import com.beltetix.quyouchat.app2.AppConfig as UserSessionHolder
import com.beltetix.quyouchat.sense.SenseManager
import com.beltetix.quyouchat.util2.ChatUtils
import com.beltetix.quyouchat.util2.DesUtil
import com.beltetix.quyouchat.util2.ScreenMetrics
import com.beltetix.quyouchat.analytics.AnalyticsReporter
import com.beltetix.quyouchat.analytics.TalkingDataTracker
import com.netease.nim.uikit.common.util.sys.SystemUtil
import com.qiniu.pili.droid.streaming.StreamingEnv
import com.liulishuo.filedownloader.FileDownloader
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 全局初始化
 */
class AppInitializer : com.effective.android.anchors.task.project.Project.TaskFactory(StartupTaskFactory) {

    companion object {
        /**
         * With lazy, the first access creates the one AppInitializer whose private helpers the
         * tasks call, and every later access returns that same object.
         */
        val instance by lazy {
            AppInitializer()
        }

        private var initDone: Boolean = false

        /**
         * Stays false in any process other than the main one, because only CoreInitTask sets it
         * and only after its process check passes.
         */
        var isInitDone: Boolean
            get() = initDone
            set(value) {
                initDone = value
            }
    }

    class CoreInitTask : com.effective.android.anchors.task.Task("task_coreInit", false) {
        override fun run(name: String) {
            if (instance.isMainProcess()) {
                app.core.RouteTables.install(AppContext.getContext())
                com.alibaba.android.arouter.launcher.ARouter.init(AppContext.getContext() as QycApplication)
                // Set right after the route tables and ARouter are ready and before the other SDKs
                // start, so the flag only shows that routing works.
                isInitDone = true

                g.w.d.a.a.a().a0().n(AppContext.getContext())
                com.facebook.drawee.backends.pipeline.Fresco.initialize(
                    AppContext.getContext(),
                    (AppContext.getContext() as QycApplication).createFrescoConfig()
                )
                PushManager.getInstance().initialize(AppContext.getContext())
                //美颜资源初始化
                SenseManager.instance.init(AppContext.getContext(), CacheDirs.beautyDir)
                FileDownloader.setup(AppContext.getContext() as QycApplication)
                //七牛直播初始化
                StreamingEnv.init(AppContext.getContext())//七牛初始化
                //广告服务初始化
                g.w.d.a.a.a().h()?.v(AppContext.getContext())

                g.o.a.b.e(AppContext.getContext())
                AnalyticsReporter.initCrashAndStats(AppContext.getContext())
                TalkingDataTracker.initSdk()
                // Headers are built from LoginManager at this moment, so later changes to those
                // values reach the client only if initNetworkClient runs again.
                instance.initNetworkClient()
                AppStartup.onInit()
            }
        }
    }

    /**
     * Passes true as the second constructor argument, like every task whose name ends in _thread,
     * while CoreInitTask passes false.
     */
    class CoreInitThreadTask : com.effective.android.anchors.task.Task("task_coreInit_thread", true) {
        override fun run(name: String) {
            if (instance.isMainProcess()) {
                // Both configuration arguments are decrypted by DesUtil at runtime before they are
                // handed over.
                ValnezoStore.initConfig(
                    AppContext.getContext(),
                    DesUtil.decrypt("616872E969FD74047E0C10F9138E3B1DFFEEB306E939A3E725274AC760AD01E18FCDAE4688AABC82"),
                    DesUtil.decrypt("65CC60106CC10C75F20888757CC116E1D74A554FBD029C597635C82F02E2A9328FCDAE4688AABC82")
                )
                EmojiManager.init(AppContext.getContext())
                // Registered after EmojiManager.init, so EmojiManager is already set up whenever
                // ValnezoStore calls this provider.
                ValnezoStore.setUnicodeEmojiDrawableProvider { emojiUnicode ->
                    EmojiManager.loadEmojiDrawable(emojiUnicode)
                }
                // Only the gender is passed, made into text by the "" prefix, so a null gender
                // becomes the string "null". The other six fields are null.
                ValnezoStore.setUserInfo(
                    "" + UserSessionHolder.getInstance().gender,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null
                )
                instance.initScreenScale()
            }
        }
    }

    class SplashInitTask : com.effective.android.anchors.task.Task("task_splash_init", false) {
        override fun run(name: String) {
            SignedApi.initBuvid()
            AppInitHelper.initSplash()
        }
    }

    class SplashInitThreadTask : com.effective.android.anchors.task.Task("task_splash_init_thread", true) {
        override fun run(name: String) {
            AppInitHelper.initHome()
        }
    }

    class HomeInitTask : com.effective.android.anchors.task.Task("task_home_init", false) {
        override fun run(name: String) {
            // AppStartup.onInit is also the last call of CoreInitTask, so it runs twice when both
            // tasks run.
            AppStartup.onInit()
            AppInitHelper.initHome()
        }
    }

    class HomeInitThreadTask : com.effective.android.anchors.task.Task("task_home_init_thread", true) {
        override fun run(name: String) {
            // Same body as SplashInitThreadTask; both call AppInitHelper.initHome.
            AppInitHelper.initHome()
        }
    }

    /**
     * StartupTaskFactory returns this for any name it does not know, so the name still resolves
     * but does nothing.
     */
    class EmptyTask : com.effective.android.anchors.task.Task("empty", true) {
        override fun run(name: String) {}
    }

    /**
     * Becomes true after the first initNetworkClient call. Later calls then skip the two guarded
     * builder calls but still reapply the other settings and headers.
     */
    private var configured = false

    /**
     * Builds the header map that initNetworkClient passes to the client builder.
     */
    private fun buildHeaders(): Map<String, String> {
        val builder = HashMap<String, String>()
        // 用户身份验证 简单信息
        builder["deviceSystemName"] = "android"
        builder["_app"] = "soul"
        // The "" prefix turns a null version code into the text "null" instead of failing.
        builder["version_code"] = "" + LoginManager.getInstance().versionCode
        builder["version_name"] = "" + AppContext.getContext().packageManager
            .getPackageInfo(AppContext.getContext().packageName, 0).versionName
        builder["mm"] =
            LoginManager.getInstance().manufacturer + " " + LoginManager.getInstance().model + " " + LoginManager.getInstance().brand
        builder["channel"] = "" + LoginManager.getInstance().channel
        builder["channel_key"] = ChatUtils.getCacheKey()

        // 增加 imei
        val imei = LoginManager.getInstance().deviceId
        // 增加 macaddress
        val macAddress = LoginManager.getInstance().uuid
        // If either value is empty or null, neither key is added, so the two are always sent
        // together or not at all.
        if (!TextUtils.isEmpty(imei) && !TextUtils.isEmpty(macAddress)) {
            builder["imei"] = imei
            builder["macaddress"] = macAddress
        }
        builder["lang"] = ChatUtils.getLanguage()
        return builder
    }

    /**
     * For example, heightPixels 700, widthPixels 1280 and density 2.0 give a height of 720 px, 360
     * dp tall and 640 dp wide. A 1920-wide screen at density 1.5 gets a height of 1080 px, so it
     * is 720 dp tall and 1280 dp wide.
     */
    private fun initScreenScale() {
        val metrics: DisplayMetrics = DisplayMetrics()
        val wm = AppContext.getContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        wm.defaultDisplay.getMetrics(metrics)
        val density = metrics.density
        var heightPx = metrics.heightPixels.toFloat()
        // 高度在 672~720 之间按 720 计；宽为 1920 时高度按 1080 计
        if (672.0 <= metrics.heightPixels.toDouble() && metrics.heightPixels.toDouble() <= 720.0) {
            heightPx = 720f
        }
        val widthPx = metrics.widthPixels.toFloat()
        // This runs after the 672–720 rule, so on a screen 1920 wide it wins over whatever height
        // was reported.
        if (widthPx == 1920f) {
            heightPx = 1080f
        }
        val heightDp = heightPx / density
        val widthDp = widthPx / density

        ScreenMetrics.density = density
        ScreenMetrics.heightPx = heightPx
        ScreenMetrics.heightDp = heightDp
        ScreenMetrics.widthPx = widthPx
        ScreenMetrics.widthDp = widthDp
    }

    /**
     * Copies buildHeaders into a fresh map and passes it, with the timeout and cache settings, to
     * the builder. The configured flag limits the two guarded calls to the first run.
     */
    private fun initNetworkClient() {
        g.k.a.a.l.b(AppContext.getContext() as Application)
        val builder = HashMap<String, String>()
        builder.putAll(buildHeaders())
        g.k.a.a.l.a()
            .apply {
                t(ServerUrls.getApiHost())
                B(10 * 1000L)
                C(10 * 1000L)
                z(10 * 1000L)
                d(GsonConverterFactory.create())
                w(g.k.a.c.d.a.NO_CACHE)
                x(-1L)
                u(g.k.a.c.b.a())
                v(1024 * 1024 * 100L)
                y(1)
                if (!configured) {
                    e(CommonParamsProcessor())
                }
                c(builder)
                if (!configured) {
                    g("IHttp", true)
                }
            }
        configured = true
    }

    private fun isMainProcess(): Boolean {
        val packageName = AppContext.getContext().packageName
        // Android gives the default process the package name, so this is true only there. Service
        // or other named processes make the core tasks skip all their work.
        return packageName == SystemUtil.getProcessName(AppContext.getContext())
    }
}
