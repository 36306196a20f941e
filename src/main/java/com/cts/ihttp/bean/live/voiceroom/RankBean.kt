package com.cts.ihttp.bean.live.voiceroom

/**
 * Description:排行榜的数据
 */
class RankBean(
    var myRank: RoomRankUserBean,
    var list: List<RoomRankUserBean> = mutableListOf(),
)
