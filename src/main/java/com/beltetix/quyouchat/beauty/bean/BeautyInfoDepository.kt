/*
 * Holds the beauty panel's data in one shared instance: a fixed list of face-adjustment sliders
 * whose current strengths come from BeautyConfig, and four fetchers that post to server config
 * endpoints for filters, makeups, masks and stickers. Each fetcher parses the reply into a list
 * type, passes the entries to SenseManager to be checked, and delivers the checked list through
 * the caller's Callback. Slider strengths go back into BeautyConfig through saveBeautyItems or
 * saveBeautyItemsReset. The next read of beautyItems picks them up, because that list is rebuilt
 * on every access.
 */
package com.beltetix.quyouchat.beauty.bean

import com.beltetix.quyouchat.DrawableResources
import com.beltetix.quyouchat.beauty2.BeautyConfig
import com.beltetix.quyouchat.beauty2.Callback
import com.beltetix.quyouchat.bean.FilterList
import com.beltetix.quyouchat.bean.MakeupList
import com.beltetix.quyouchat.bean.StickersList
import com.beltetix.quyouchat.net.api.ServerUrls
import com.beltetix.quyouchat.api.SignedApi
import com.beltetix.quyouchat.sense.SenseManager
import com.mt.http.net.HttpBaseResponse
import com.mt.http.net.JsonHttpResponseHandler

import java.util.ArrayList

/**
 * The private constructor makes the companion's Instance the only object, so its path and strength
 * fields are shared by every caller.
 */
class BeautyInfoDepository private constructor() {

    /**
     * Mutable selection state kept on the singleton; all three paths start null, and nothing in
     * this class assigns them.
     */
    var filterPath: String? = null
    var stickerPath: String? = null
    var makeupsPath: String? = null
    /**
     * Makeup strength starts at half, 0.5f, and is not clamped here.
     */
    var makeupsStrength: Float = 0.5f

    /**
     * Rebuilt on each read, so callers get new items whose value is read from BeautyConfig per
     * type. Edits to a returned item are lost unless they are passed to saveBeautyItems.
     */
    val beautyItems: List<BeautyParamItem>
        get() {
            // List order is insertion order, which does not follow the type codes: 21, 23, 22 and
            // 25 appear in that sequence.
            val list = ArrayList<BeautyParamItem>()
            // Each entry passes the same number twice: as the fallback to getSavedValue and as
            // defaultValue, which saveBeautyItemsReset writes back. For type 3, both are 0.6f.
            list.add(
                BeautyParamItem(
                    DrawableResources.icon_beautify_beautify_mopi,
                    DrawableResources.icon_beautify_beautify_mopi_sel,
                    "磨皮",
                    3,
                    BeautyConfig.getSavedValue(3, 0.6f),
                    0.6f,
                    false
                )
            )
            list.add(
                BeautyParamItem(
                    DrawableResources.icon_beautify_beautify_white,
                    DrawableResources.icon_beautify_beautify_white_sel,
                    "美白",
                    17,
                    BeautyConfig.getSavedValue(17, 0.5f),
                    0.5f,
                    false
                )
            )
            list.add(
                BeautyParamItem(
                    DrawableResources.icon_beautify_beautify_hongrun,
                    DrawableResources.icon_beautify_beautify_hongrun_sel,
                    "红润",
                    1,
                    BeautyConfig.getSavedValue(1, 0.5f),
                    0.5f,
                    false
                )
            )
            list.add(
                BeautyParamItem(
                    DrawableResources.icon_beautify_beautify_eye,
                    DrawableResources.icon_beautify_beautify_eye_sel,
                    "大眼",
                    5,
                    BeautyConfig.getSavedValue(5, 0.5f),
                    0.5f,
                    false
                )
            )
            list.add(
                BeautyParamItem(
                    DrawableResources.icon_beautify_beautify_soulian,
                    DrawableResources.icon_beautify_beautify_soulian_sel,
                    "瘦脸",
                    6,
                    BeautyConfig.getSavedValue(6, 0.3f),
                    0.3f,
                    false
                )
            )
            list.add(
                BeautyParamItem(
                    DrawableResources.icon_beautify_beautify_xiaolian,
                    DrawableResources.icon_beautify_beautify_xiaolian_sel,
                    "小脸",
                    7,
                    BeautyConfig.getSavedValue(7, 0.3f),
                    0.3f,
                    false
                )
            )
            list.add(
                BeautyParamItem(
                    DrawableResources.icon_beautify_beautify_zhailian,
                    DrawableResources.icon_beautify_beautify_zhailian_sel,
                    "窄脸",
                    11,
                    BeautyConfig.getSavedValue(11, 0.2f),
                    0.2f,
                    false
                )
            )
            list.add(
                BeautyParamItem(
                    DrawableResources.icon_beautify_beautify_quangu,
                    DrawableResources.icon_beautify_beautify_quangu_sel,
                    "瘦颧骨",
                    13,
                    BeautyConfig.getSavedValue(13, 0.1f),
                    0.1f,
                    false
                )
            )
            list.add(
                BeautyParamItem(
                    DrawableResources.icon_beautify_beautify_shoubi,
                    DrawableResources.icon_beautify_beautify_shoubi_sel,
                    "瘦鼻",
                    20,
                    BeautyConfig.getSavedValue(20, 0.2f),
                    0.2f,
                    false
                )
            )
            // This entry and the next three are the only ones whose last flag is true, and all
            // four default to 0.0f.
            list.add(
                BeautyParamItem(
                    DrawableResources.icon_beautify_beautify_changbi,
                    DrawableResources.icon_beautify_beautify_changbi_sel,
                    "长鼻",
                    21,
                    BeautyConfig.getSavedValue(21, 0.0f),
                    0.0f,
                    true
                )
            )
            list.add(
                BeautyParamItem(
                    DrawableResources.icon_beautify_beautify_mouth,
                    DrawableResources.icon_beautify_beautify_mouth_sel,
                    "嘴型",
                    23,
                    BeautyConfig.getSavedValue(23, 0.0f),
                    0.0f,
                    true
                )
            )
            list.add(
                BeautyParamItem(
                    DrawableResources.icon_beautify_beautify_xiaba,
                    DrawableResources.icon_beautify_beautify_xiaba_sel,
                    "下巴",
                    22,
                    BeautyConfig.getSavedValue(22, 0.0f),
                    0.0f,
                    true
                )
            )
            list.add(
                BeautyParamItem(
                    DrawableResources.icon_beautify_beautify_fajixian,
                    DrawableResources.icon_beautify_beautify_fajixian_sel,
                    "额头",
                    25,
                    BeautyConfig.getSavedValue(25, 0.0f),
                    0.0f,
                    true
                )
            )
            // Type 33 also defaults to 0.0f, but its last flag is false again.
            list.add(
                BeautyParamItem(
                    DrawableResources.icon_beautify_beautify_falingwen,
                    DrawableResources.icon_beautify_beautify_falingwen_sel,
                    "祛法令纹",
                    33,
                    BeautyConfig.getSavedValue(33, 0.0f),
                    0.0f,
                    false
                )
            )
            return list
        }

    /**
     * Posts to /cfg/filterCfg and calls iDataHandler only when result is 1 and data is non-null
     * and non-empty. This handler overrides only onSuccess, so for any other reply the caller gets
     * no callback from here.
     */
    fun getFilterItems(iDataHandler: Callback<List<FilterItem>>) {
        SignedApi.postDefault(ServerUrls.getApiUrl("/cfg/filterCfg"), object : JsonHttpResponseHandler(FilterList::class.java) {
            override fun onSuccess(response: HttpBaseResponse) {
                if (response.result == 1 && (response as FilterList).data != null && !response.data!!.isEmpty()) {
                    // checkFilters must return non-null, since the !! below would throw inside
                    // onSuccess.
                    val items = SenseManager.instance.checkFilters(response.data)
                    iDataHandler.onResult(items!!)
                }
            }
        })
    }

    /**
     * Same flow as getFilterItems against /cfg/makeupsCfg, parsed as MakeupList and checked by
     * checkMakeups.
     */
    fun getMakeupsItems(iDataHandler: Callback<List<MakeupsItem>>) {
        SignedApi.postDefault(ServerUrls.getApiUrl("/cfg/makeupsCfg"), object : JsonHttpResponseHandler(MakeupList::class.java) {
            override fun onSuccess(response: HttpBaseResponse) {
                if (response.result == 1 && (response as MakeupList).data != null && !response.data!!.isEmpty()) {
                    val items = SenseManager.instance.checkMakeups(response.data)
                    iDataHandler.onResult(items!!)
                }
            }
        })
    }

    /**
     * Masks use the same StickersList parsing and checkStickers step as getStickerItems; only the
     * endpoint, /u/mask/getMaskDeploy, differs.
     */
    fun getMaskItems(iDataHandler: Callback<List<StickBean>>) {
        SignedApi.postDefault(
            ServerUrls.getApiUrl("/u/mask/getMaskDeploy"),
            object : JsonHttpResponseHandler(StickersList::class.java) {
                override fun onSuccess(response: HttpBaseResponse) {
                    if (response.result == 1 && (response as StickersList).data != null && !response.data!!.isEmpty()) {
                        val items = SenseManager.instance.checkStickers(response.data)
                        iDataHandler.onResult(items!!)
                    }
                }
            })
    }

    /**
     * Sticker fetch from /cfg/stickersCfg; an empty list from the server yields no callback at
     * all, not an empty result.
     */
    fun getStickerItems(iDataHandler: Callback<List<StickBean>>) {
        SignedApi.postDefault(ServerUrls.getApiUrl("/cfg/stickersCfg"), object : JsonHttpResponseHandler(StickersList::class.java) {
            override fun onSuccess(response: HttpBaseResponse) {
                if (response.result == 1 && (response as StickersList).data != null && !response.data!!.isEmpty()) {
                    val items = SenseManager.instance.checkStickers(response.data)
                    iDataHandler.onResult(items!!)
                }
            }
        })
    }

    /**
     * Persists one slider's strength; beautyItems reads back only the type codes it lists.
     */
    fun saveBeautyItems(type: Int, strength: Float) {
        BeautyConfig.saveValue(type, strength)
    }

    /**
     * Reads beautyItems once and writes each defaultValue over its type, so afterwards type 3
     * holds 0.6f and type 21 holds 0.0f.
     */
    fun saveBeautyItemsReset() {
        for (item in beautyItems) {
            BeautyConfig.saveValue(item.beauty_type, item.defaultValue)
        }
    }

    companion object {
        @JvmStatic
        val Instance = BeautyInfoDepository()
    }

}
