package com.cts.ihttp.result

/**
 * needLogin defaults to null, so unset stays distinct from false.
 */
data class UiModel(
    val showLoading: Boolean, //加载动画
    val showError: String?, //显示错误信息
    val showEnd: Boolean,//分页加载到底了
    val isRefresh: Boolean,// 更新UI
    val needLogin: Boolean? = null // 需要登录
)
