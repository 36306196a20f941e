/*
 * Describes the room, family, red bag, vault and follow requests as one Retrofit interface. Each
 * method is a suspend call that form-encodes its params map as the POST body and parses the reply
 * into BaseResponse of the declared type. Some methods name a fixed path. The rest take the path
 * as their first argument, so the caller picks the endpoint and the method picks only how the
 * reply is read. Many methods share one shape, and Retrofit sends the same request for any of them
 * given the same url and params, so choosing among them only decides the data field's type.
 */
package app.api

import com.cts.ihttp.base.BaseResponse
import com.cts.ihttp.bean.BuvIdBean
import com.cts.ihttp.bean.GiftSend
import com.cts.ihttp.bean.RedBagRainResult
import com.cts.ihttp.bean.common.ActivityBean
import com.cts.ihttp.bean.family.GoldBoxBean
import com.cts.ihttp.bean.family.SmallVaultStatus
import com.cts.ihttp.bean.family.VoiceRoomRecommend
import com.cts.ihttp.bean.live.voiceroom.CheckStartRoomBean
import com.cts.ihttp.bean.live.voiceroom.CloseRoomBean
import com.cts.ihttp.bean.live.voiceroom.DressUpBg
import com.cts.ihttp.bean.live.voiceroom.EnterRoomBean
import com.cts.ihttp.bean.live.voiceroom.FamilyTagBean
import com.cts.ihttp.bean.live.voiceroom.GiftCardInfoBean
import com.cts.ihttp.bean.live.voiceroom.MicPermission
import com.cts.ihttp.bean.live.voiceroom.MicUserBean
import com.cts.ihttp.bean.live.voiceroom.NobleAudience
import com.cts.ihttp.bean.live.voiceroom.RankBean
import com.cts.ihttp.bean.live.voiceroom.RoomInfoBean
import com.cts.ihttp.bean.live.voiceroom.RoomManageListBean
import com.cts.ihttp.bean.live.voiceroom.RoomOnlineBean
import com.cts.ihttp.bean.live.voiceroom.SeatApplyListBean
import com.cts.ihttp.bean.live.voiceroom.StartRoomBean
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Retrofit generates the implementation at runtime. With suspend methods, a non-2xx HTTP status is
 * thrown as an HttpException at the call site instead of arriving as a BaseResponse, so callers
 * must catch it alongside network IOExceptions.
 */
interface RoomApi {
    /**
     * Fixed paths that begin with a slash resolve against the host root of the Retrofit base URL,
     * which drops any path segments the base URL carries.
     */
    @FormUrlEncoded
    @POST("/group/talkroom/talkroomPermission")
    suspend fun getTalkroomPermission(@FieldMap params: Map<String, String>): BaseResponse<MicPermission>

    /**
     * This writes what getTalkroomPermission reads, but its reply carries only an Int, so the
     * updated MicPermission has to be fetched again through getTalkroomPermission.
     */
    @FormUrlEncoded
    @POST("/group/talkroom/setTalkroomPermission")
    suspend fun setTalkroomPermission(@FieldMap params: Map<String, String>): BaseResponse<Int>

    @FormUrlEncoded
    @POST()
    suspend fun getActivities(@Url url: String, @FieldMap params: Map<String, String>): BaseResponse<List<ActivityBean>>

    @FormUrlEncoded
    @POST("/redBag/snatchRedBag")
    suspend fun snatchRedBag(@FieldMap params: Map<String, String>): BaseResponse<RedBagRainResult>

    /**
     * Unlike snatchRedBag, which returns a RedBagRainResult, sending a red bag yields only an Int
     * in data.
     */
    @FormUrlEncoded
    @POST("/redBag/sendRedBag")
    suspend fun sendRedBag(@FieldMap params: Map<String, String>): BaseResponse<Int>

    /**
     * This is the fixed-path sibling of getRecommendRooms and listVoiceRoomRecommendApi; all three
     * parse the same List<VoiceRoomRecommend>.
     */
    @FormUrlEncoded
    @POST("/group/talkroom/getRecommendList")
    suspend fun getRecommendList(@FieldMap params: Map<String, String>): BaseResponse<List<VoiceRoomRecommend>>

    /** The recommended voice rooms at a given path (the family plaza asks for the families' rooms). */
    @FormUrlEncoded
    @POST
    suspend fun getRecommendRooms(@Url url: String, @FieldMap params: Map<String, String>): BaseResponse<List<VoiceRoomRecommend>>

    /**
     * The four smallVault calls share one path prefix. The data and status calls return beans,
     * while the show check and the carve action return only an Int in data.
     */
    @FormUrlEncoded
    @POST("/group/smallVault/smallVaultData")
    suspend fun getSmallVaultData(@FieldMap params: Map<String, String>): BaseResponse<GoldBoxBean>

    @FormUrlEncoded
    @POST("/group/smallVault/smallVaultStatus")
    suspend fun getSmallVaultStatus(@FieldMap params: Map<String, String>): BaseResponse<SmallVaultStatus>

    @FormUrlEncoded
    @POST("/group/smallVault/smallVaultIsShow")
    suspend fun showSmallVault(@FieldMap params: Map<String, String>): BaseResponse<Int>

    @FormUrlEncoded
    @POST("/group/smallVault/carveSmallVault")
    suspend fun carveSmallVault(@FieldMap params: Map<String, String>): BaseResponse<Int>

    /**
     * signGroupTask is the only call here whose data is read as a String.
     */
    @FormUrlEncoded
    @POST("/group/task/groupTaskSign")
    suspend fun signGroupTask(@FieldMap params: Map<String, String>): BaseResponse<String>

    /**
     * The path segment maiweiManage is used as it stands, and the reply is read as a list of
     * MicUserBean.
     */
    @FormUrlEncoded
    @POST("/group/talkroom/maiweiManage")
    suspend fun getMicUsers(@FieldMap params: Map<String, String>): BaseResponse<List<MicUserBean>>

    @FormUrlEncoded
    @POST("/group/talkroom/getRoomRoyal")
    suspend fun getRoomRoyal(@FieldMap params: Map<String, String>): BaseResponse<NobleAudience>

    /**
     * getTalkRoomBgs lists the DressUpBg choices, and useTalkRoomBg posts the chosen one and gets
     * an Int back.
     */
    @FormUrlEncoded
    @POST("/group/talkRoomBg/talkRoomConf")
    suspend fun getTalkRoomBgs(@FieldMap params: Map<String, String>): BaseResponse<List<DressUpBg>>

    @FormUrlEncoded
    @POST("/group/talkRoomBg/useTalkRoomBg")
    suspend fun useTalkRoomBg(@FieldMap params: Map<String, String>): BaseResponse<Int>

    /**
     * followFans and cancelFollow hit sibling paths under /live/fans with the same params shape,
     * and both return an Int.
     */
    @FormUrlEncoded
    @POST("/live/fans/follow")
    suspend fun followFans(@FieldMap params: Map<String, String>): BaseResponse<Int>

    @FormUrlEncoded
    @POST("/live/fans/cancel_follow")
    suspend fun cancelFollow(@FieldMap params: Map<String, String>): BaseResponse<Int>

    /**
     * BuvIdBean is read from the /trace path, outside the /group and /live trees used by the other
     * fixed paths.
     */
    @FormUrlEncoded
    @POST("/trace/getbuvid")
    suspend fun getBuvId(@FieldMap params: Map<String, String>): BaseResponse<BuvIdBean>

    /**
     * BaseResponse<Any> leaves data untyped: the converter decides its runtime class, so callers
     * have to cast or re-map it and get no compile-time check.
     */
    @FormUrlEncoded
    @POST()
    suspend fun postRaw(@Url url: String, @FieldMap params: Map<String, String>): BaseResponse<Any>

    /**
     * postMisc through postMisc10, postExtra and postSilent have exactly the signature of postRaw.
     * Retrofit keys nothing on the method name, so each sends the same form POST for the same url
     * and params.
     */
    @FormUrlEncoded
    @POST()
    suspend fun postMisc(@Url url: String, @FieldMap params: Map<String, String>): BaseResponse<Any>

    @FormUrlEncoded
    @POST()
    suspend fun postMisc2(@Url url: String, @FieldMap params: Map<String, String>): BaseResponse<Any>

    @FormUrlEncoded
    @POST()
    suspend fun postMisc3(@Url url: String, @FieldMap params: Map<String, String>): BaseResponse<Any>

    @FormUrlEncoded
    @POST()
    suspend fun postMisc4(@Url url: String, @FieldMap params: Map<String, String>): BaseResponse<Any>

    @FormUrlEncoded
    @POST()
    suspend fun postMisc5(@Url url: String, @FieldMap params: Map<String, String>): BaseResponse<Any>

    @FormUrlEncoded
    @POST()
    suspend fun postMisc6(@Url url: String, @FieldMap params: Map<String, String>): BaseResponse<Any>

    @FormUrlEncoded
    @POST()
    suspend fun postMisc7(@Url url: String, @FieldMap params: Map<String, String>): BaseResponse<Any>

    @FormUrlEncoded
    @POST()
    suspend fun postMisc8(@Url url: String, @FieldMap params: Map<String, String>): BaseResponse<Any>

    @FormUrlEncoded
    @POST()
    suspend fun postMisc9(@Url url: String, @FieldMap params: Map<String, String>): BaseResponse<Any>

    @FormUrlEncoded
    @POST()
    suspend fun postMisc10(@Url url: String, @FieldMap params: Map<String, String>): BaseResponse<Any>

    @FormUrlEncoded
    @POST()
    suspend fun postExtra(@Url url: String, @FieldMap params: Map<String, String>): BaseResponse<Any>

    @FormUrlEncoded
    @POST()
    suspend fun postSilent(@Url url: String, @FieldMap params: Map<String, String>): BaseResponse<Any>

    /**
     * From here on, calls take their endpoint from url but parse a typed bean. A url pointing at
     * an endpoint with a different reply still compiles, and any mismatch shows up only when the
     * reply is converted.
     */
    @FormUrlEncoded
    @POST()
    suspend fun checkStartRoom(@Url url: String, @FieldMap params: Map<String, String>): BaseResponse<CheckStartRoomBean>

    @FormUrlEncoded
    @POST()
    suspend fun startRoom(@Url url: String, @FieldMap params: Map<String, String>): BaseResponse<StartRoomBean>

    @FormUrlEncoded
    @POST()
    suspend fun getRankApi(@Url url: String, @FieldMap params: Map<String, String>): BaseResponse<RankBean>

    @FormUrlEncoded
    @POST()
    suspend fun getManagerListApi(@Url url: String, @FieldMap params: Map<String, String>): BaseResponse<RoomManageListBean>

    @FormUrlEncoded
    @POST()
    suspend fun getSeatApplyListApi(@Url url: String, @FieldMap params: Map<String, String>): BaseResponse<SeatApplyListBean>

    @FormUrlEncoded
    @POST()
    suspend fun enterRoomApi(@Url url: String, @FieldMap params: Map<String, String>): BaseResponse<EnterRoomBean>

    /**
     * joinRoomApi parses the same EnterRoomBean as enterRoomApi, so both endpoints' replies must
     * fit one bean.
     */
    @FormUrlEncoded
    @POST()
    suspend fun joinRoomApi(@Url url: String, @FieldMap params: Map<String, String>): BaseResponse<EnterRoomBean>

    /**
     * sendGiftApi reads a GiftSend, the same type that sendGift further down returns.
     */
    @FormUrlEncoded
    @POST()
    suspend fun sendGiftApi(@Url url: String, @FieldMap params: Map<String, String>): BaseResponse<GiftSend>

    @FormUrlEncoded
    @POST()
    suspend fun getGiftCardApi(@Url url: String, @FieldMap params: Map<String, String>): BaseResponse<GiftCardInfoBean>

    @FormUrlEncoded
    @POST()
    suspend fun getRoomInfoApi(@Url url: String, @FieldMap params: Map<String, String>): BaseResponse<RoomInfoBean>

    @FormUrlEncoded
    @POST()
    suspend fun getRoomOnlineApi(@Url url: String, @FieldMap params: Map<String, String>): BaseResponse<RoomOnlineBean>

    @FormUrlEncoded
    @POST()
    suspend fun closeRoomApi(@Url url: String, @FieldMap params: Map<String, String>): BaseResponse<CloseRoomBean>

    /**
     * listVoiceRoomRecommendApi and getFamilyTagListApi are the list-typed members of this
     * url-driven group.
     */
    @FormUrlEncoded
    @POST()
    suspend fun listVoiceRoomRecommendApi(@Url url: String, @FieldMap params: Map<String, String>): BaseResponse<List<VoiceRoomRecommend>>

    @FormUrlEncoded
    @POST()
    suspend fun getFamilyTagListApi(@Url url: String, @FieldMap params: Map<String, String>): BaseResponse<List<FamilyTagBean>>

    /*
     * The names below are the ones the room screens call; each posts to the path the caller gives
     * (or the fixed one) and reads the answer as the type the caller stores.
     */
    @FormUrlEncoded
    @POST()
    suspend fun enterRoom(@Url url: String, @FieldMap params: Map<String, String>): BaseResponse<EnterRoomBean>

    /**
     * joinRoom, like enterRoom above it, reads an EnterRoomBean. Each matches its Api-suffixed
     * twin in url, params and reply type.
     */
    @FormUrlEncoded
    @POST()
    suspend fun joinRoom(@Url url: String, @FieldMap params: Map<String, String>): BaseResponse<EnterRoomBean>

    @FormUrlEncoded
    @POST()
    suspend fun getRank(@Url url: String, @FieldMap params: Map<String, String>): BaseResponse<RankBean>

    @FormUrlEncoded
    @POST()
    suspend fun getRoomOnline(@Url url: String, @FieldMap params: Map<String, String>): BaseResponse<RoomOnlineBean>

    /**
     * roomOnline has the same signature as getRoomOnline and getRoomOnlineApi, so any of the three
     * reads a RoomOnlineBean.
     */
    @FormUrlEncoded
    @POST()
    suspend fun roomOnline(@Url url: String, @FieldMap params: Map<String, String>): BaseResponse<RoomOnlineBean>

    @FormUrlEncoded
    @POST()
    suspend fun getRoomManageList(@Url url: String, @FieldMap params: Map<String, String>): BaseResponse<RoomManageListBean>

    @FormUrlEncoded
    @POST()
    suspend fun getSeatApplyList(@Url url: String, @FieldMap params: Map<String, String>): BaseResponse<SeatApplyListBean>

    @FormUrlEncoded
    @POST()
    suspend fun sendGift(@Url url: String, @FieldMap params: Map<String, String>): BaseResponse<GiftSend>

    @FormUrlEncoded
    @POST()
    suspend fun getGiftCardInfo(@Url url: String, @FieldMap params: Map<String, String>): BaseResponse<GiftCardInfoBean>

    @FormUrlEncoded
    @POST()
    suspend fun getRoomInfo(@Url url: String, @FieldMap params: Map<String, String>): BaseResponse<RoomInfoBean>

    @FormUrlEncoded
    @POST()
    suspend fun closeRoom(@Url url: String, @FieldMap params: Map<String, String>): BaseResponse<CloseRoomBean>

    @FormUrlEncoded
    @POST()
    suspend fun getFamilyTags(@Url url: String, @FieldMap params: Map<String, String>): BaseResponse<List<FamilyTagBean>>

    /**
     * kniefCluster reads the same List<FamilyTagBean> as getFamilyTags, whatever endpoint the
     * caller passes.
     */
    @FormUrlEncoded
    @POST()
    suspend fun kniefCluster(@Url url: String, @FieldMap params: Map<String, String>): BaseResponse<List<FamilyTagBean>>

    /**
     * getBannerData parses List<ActivityBean>, the same type getActivities returns.
     */
    @FormUrlEncoded
    @POST()
    suspend fun getBannerData(@Url url: String, @FieldMap params: Map<String, String>): BaseResponse<List<ActivityBean>>

    /**
     * downMic, inviteToUpMic and postForObject return BaseResponse<Any>, so only the wrapper's own
     * fields are typed.
     */
    @FormUrlEncoded
    @POST()
    suspend fun downMic(@Url url: String, @FieldMap params: Map<String, String>): BaseResponse<Any>

    @FormUrlEncoded
    @POST()
    suspend fun inviteToUpMic(@Url url: String, @FieldMap params: Map<String, String>): BaseResponse<Any>

    @FormUrlEncoded
    @POST()
    suspend fun postForObject(@Url url: String, @FieldMap params: Map<String, String>): BaseResponse<Any>

    /**
     * createTalkRoom is the only fixed-path call that reads an EnterRoomBean, the type the
     * url-driven enter and join calls also return.
     */
    @FormUrlEncoded
    @POST("/group/talkroom/createTalkRoom")
    suspend fun createTalkRoom(@FieldMap params: Map<String, String>): BaseResponse<EnterRoomBean>
}
