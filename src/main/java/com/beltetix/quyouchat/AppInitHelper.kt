/*
 * Runs app start-up work in stages and keeps a cached copy of the signed-in user's init config.
 * initSplash runs the one-time SDK set-up. initHome needs a stored IM token and a once-flag; it
 * then posts /cfg/initCfg and hands the result to LoginManager. release resets that flag and
 * clears the cache, so the next sign-in repeats the work. fetchInitCfg reads the cached config
 * before posting; its callback saves a fresh config on success and falls back to the cached copy
 * on a non-1 result or a failure.
 */
package com.beltetix.quyouchat

import android.net.http.HttpResponseCache
import android.os.StrictMode
import android.text.TextUtils
import com.google.gson.Gson
import com.iflytek.cloud.SpeechUtility
import com.igexin.sdk.PushManager
import com.beltetix.quyouchat.app.AppContext
import com.beltetix.quyouchat.chat.prefs.LoveClubPrefs
import com.beltetix.quyouchat.bean.LaunchInitCfgResponse
import com.beltetix.quyouchat.bean.http.IntResponse
import com.beltetix.quyouchat.bean.http.pay.InitCfgResponse
import com.beltetix.quyouchat.common.utils.Logger
import com.beltetix.quyouchat.common.utils.PrefsStore
import com.beltetix.quyouchat.net.api.ServerUrls
import com.beltetix.quyouchat.api.SignedApi
import com.beltetix.quyouchat.util2.ChatUtils
import com.beltetix.quyouchat.util2.SdkSetup
import com.beltetix.quyouchat.analytics.AnalyticsReporter
import com.beltetix.quyouchat.analytics.PageTimer
import com.beltetix.quyouchat.analytics2.ZhugeTracker
import com.mt.http.net.HttpBaseResponse
import com.mt.http.net.JsonHttpResponseHandler
import com.qiniu.pili.droid.shortvideo.PLShortVideoEnv
import java.io.File
import java.io.IOException

/**
 * Owns the one-time SDK initializers and the remote/local
 * [InitCfgResponse.InitCfg] config cache.
 */
class AppInitHelper {

    companion object {

        /**
         * Set only after every initializer below has run. If any call other than the cache install
         * throws partway, this stays false and a later call starts again from the top.
         */
        @Volatile
        private var isInitialized = false

        /**
         * One-time SDK initializers. Guarded by [isInitialized] so repeated calls are no-ops.
         */
        fun initSdks() {
            if (isInitialized) return

            SpeechUtility.createUtility(AppContext.get(), "appid=IFLYTEK_APP_ID_PLACEHOLDER")

            // 设置一个空的 VmPolicy，不检测任何违规
            val builder = StrictMode.VmPolicy.Builder()
            StrictMode.setVmPolicy(builder.build())
            builder.detectFileUriExposure()
            try {
                // HTTP responses are cached under cacheDir/svga and capped at 128 × 1024 × 1024 =
                // 134,217,728 bytes. An IOException is only logged, so set-up goes on without the
                // cache.
                val httpCacheDir = File(AppContext.get().cacheDir, "svga")
                val httpCacheSize = 128L * 1024 * 1024
                HttpResponseCache.install(httpCacheDir, httpCacheSize)
            } catch (e: IOException) {
                Logger.getInstance().error(e)
            }
            PLShortVideoEnv.init(AppContext.get())
            SdkSetup.init()

            PushManager.getInstance().initialize(AppContext.get())
            isInitialized = true
        }

        /**
         * Reset when the fetch yields no config and by release, which lets initHome run again.
         */
        @Volatile
        private var homeInitDone = false

        /**
         * Splash task, once the protocol is accepted: the SDKs that wait for consent.
         */
        fun initSplash() {
            initSdks()
        }

        /**
         * Home tasks (main and worker thread): with a signed-in session, fetches /cfg/initCfg once
         * and applies it, which also logs NIM in again with the config's imtoken. Runs once until
         * [release].
         */
        fun initHome() {
            // No IM token means no signed-in session. Returning before the flag is set lets a call
            // made after sign-in still do the work.
            if (TextUtils.isEmpty(LoveClubPrefs.getImToken())) return
            // The check and the set happen under the companion lock, so concurrent main-thread and
            // worker-thread calls start only one fetch.
            synchronized(this) {
                if (homeInitDone) return
                homeInitDone = true
            }
            fetchInitCfg { cfg ->
                if (cfg != null) {
                    com.beltetix.quyouchat.login.LoginManager.getInstance().applyInitCfg(cfg)
                } else {
                    // For example, if the request fails and nothing is cached, the callback gets
                    // null, this clears the flag, and the next initHome retries.
                    homeInitDone = false
                }
            }
        }

        /**
         * On logout: the next sign-in runs the home init again, and the signed-out user's config
         * is dropped.
         */
        @JvmStatic
        fun release() {
            homeInitDone = false
            clearInitCfg()
        }

        /**
         * Parses with Gson the JSON that saveInitCfg stored under the "/cfg/initCfg" key of the
         * "app_net_work_sp" prefs.
         */
        private fun loadInitCfg(): InitCfgResponse.InitCfg? {
            val gson = Gson()
            val string = PrefsStore.getPrefs(AppContext.get(), "app_net_work_sp")
                .getString("/cfg/initCfg", "")
            Logger.getInstance().debug("AppInitHelper", string)
            return string?.let {
                gson.fromJson(it, InitCfgResponse.InitCfg::class.java)
            }
        }

        private fun saveInitCfg(initCfg: InitCfgResponse.InitCfg) {
            PrefsStore.getPrefs(AppContext.get(), "app_net_work_sp")
                .putString("/cfg/initCfg", Gson().toJson(initCfg))
        }

        fun clearInitCfg() {
            PrefsStore.getPrefs(AppContext.get(), "app_net_work_sp")
                .putString("/cfg/initCfg", "")
        }

        fun fetchInitCfg(onResult: (InitCfgResponse.InitCfg?) -> Unit) {
            // The stored IM token is added to the auth params and is also passed to the callback,
            // which stamps it onto the returned config.
            val map = ChatUtils.getAuthParams()
            val imToken = LoveClubPrefs.getImToken()
            if (!TextUtils.isEmpty(imToken)) {
                map["imtoken"] = imToken.orEmpty()
            }
            // Loaded before the POST, so the fallback is the config as it was stored when the
            // request started.
            val localCfg = loadInitCfg()
            SignedApi.post(
                ServerUrls.getApiUrl("/cfg/initCfg"),
                map,
                InitCfgCallback(imToken, onResult, localCfg, InitCfgResponse::class.java)
            )
        }

        /**
         * 启动时获取后台配置（登录前也能调用）
         */
        fun fetchLaunchConfig() {
            SignedApi.postDefault(
                ServerUrls.getApiUrl("/cfg/cfgBeforeLogin"),
                LaunchInitCfgCallback(LaunchInitCfgResponse::class.java)
            )
        }

        /**
         * 查询微信登录开关
         */
        fun fetchWechatSwitch(onResult: (Int?) -> Unit) {
            SignedApi.postDeviceInfo(
                ServerUrls.getApiUrl("/cfg/wechatSwitch"),
                WechatSwitchCallback(onResult, IntResponse::class.java)
            )
        }

        /**
         * Delivers the outcome of fetchInitCfg to its caller. A result of 1 gives the parsed
         * config, which is also saved; any other result or a failure gives the cached config,
         * which may be null.
         */
        private class InitCfgCallback(
            private val imToken: String?,
            private val callback: (InitCfgResponse.InitCfg?) -> Unit,
            private val localCfg: InitCfgResponse.InitCfg?,
            clazz: Class<InitCfgResponse>
        ) : JsonHttpResponseHandler(clazz) {
            override fun onSuccess(response: HttpBaseResponse) {
                if (response.result == 1) {
                    (response as? InitCfgResponse)?.let {
                        // The client's token replaces the response's imtoken before saving, so
                        // both the cache and the caller see the token the request was made with.
                        it.data.imtoken = imToken
                        Logger.getInstance().info("load url : initCfg from remote")
                        saveInitCfg(it.data)
                        callback(it.data)
                    }
                } else {
                    Logger.getInstance().info("load url : initCfg from local")
                    callback(localCfg)
                }
            }

            override fun onFailure(throwable: Throwable?) {
                Logger.getInstance().info("load url : initCfg from local")
                callback(localCfg)
            }
        }

        /**
         * Both outcomes set up the analytics tracker and send device info and startup timings. On
         * success, the server's url, key and status (1 means enabled) configure it. On failure,
         * initIfEnabled is called without server settings.
         */
        private class LaunchInitCfgCallback(clazz: Class<LaunchInitCfgResponse>) :
            JsonHttpResponseHandler(clazz) {
            override fun onSuccess(response: HttpBaseResponse) {
                val d = response as LaunchInitCfgResponse
                if (response.result == 1 && d.data != null) {
                    // If the result is 1 but zhugeio_cfg is missing, nothing below runs: no
                    // tracker set-up and no reports.
                    if (d.data.zhugeio_cfg != null) {
                        val index = ServerUrls.currentIndex
                        // The release flag is true only for server index 0 or 2, the same rule
                        // used in onFailure.
                        val isRelease = index == 0 || index == 2
                        ZhugeTracker.init(
                            AppContext.get(),
                            d.data.zhugeio_cfg.url,
                            d.data.zhugeio_cfg.key,
                            d.data.zhugeio_cfg.status == 1,
                            isRelease
                        )
                        AnalyticsReporter.reportDeviceInfo()
                        PageTimer.reportStartupTimingsIfReady()
                    }
                }
            }

            override fun onFailure(throwable: Throwable?) {
                super.onFailure(throwable)
                val index = ServerUrls.currentIndex
                val isRelease = index == 0 || index == 2
                ZhugeTracker.initIfEnabled(AppContext.get(), isRelease)
                AnalyticsReporter.reportDeviceInfo()
                PageTimer.reportStartupTimingsIfReady()
            }
        }


        /**
         * Callback for fetchWechatSwitch.
         */
        private class WechatSwitchCallback(
            private val onResult: (Int?) -> Unit,
            clazz: Class<IntResponse>
        ) : JsonHttpResponseHandler(clazz) {
            override fun onSuccess(response: HttpBaseResponse) {
                super.onSuccess(response)
                // onResult gets the data only when result is 1; any other result or a failure
                // hands back null.
                if (response.result == 1) {
                    (response as IntResponse)?.let {
                        val c = it.data == 1
                        // The raw int is passed on unchanged, for example 0 or 1, not a boolean.
                        onResult(it.data)
                    }
                } else {
                    onResult(null)
                }

            }

            override fun onFailure(throwable: Throwable?) {
                super.onFailure(throwable)
                onResult(null)
            }
        }
    }
}
