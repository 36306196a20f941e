package com.beltetix.quyouchat.bean.http.my;

import com.mt.http.net.HttpBaseResponse;

/**
 * Answer to a nickname change; only result and msg are read.
 */
public class UpdateNameResponse extends HttpBaseResponse {
}
