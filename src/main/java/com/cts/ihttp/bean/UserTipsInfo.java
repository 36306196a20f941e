package com.cts.ihttp.bean;

import com.beltetix.quyouchat.bean.UserTipsResponse;

/**
 * The user of a user card; the same fields as UserTipsResponse.UserTipsInfo.
 */
public class UserTipsInfo extends UserTipsResponse.UserTipsInfo {
}
