package com.beltetix.quyouchat.bean

/**
 * url defaults to empty rather than null, unlike text and textColor.
 */
class OfficialTextChild {
    var text: String? = null //文本内容
    var type = 0 //类型
    var width = 0f //描述图片宽度（dp）
    var height = 0f //描述图片高度（dp）
    var isShowUnderLine //是否显示可点击文本的下划线 默认为0
            = 0
    var textColor: String? = null //描述可点击文本颜色
    var textSize = 14f //描述可字体大小
    var url: String = ""
}
