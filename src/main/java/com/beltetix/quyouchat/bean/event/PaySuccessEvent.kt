package com.beltetix.quyouchat.bean.event

/**支付成功*/
class PaySuccessEvent : BaseEvent()
