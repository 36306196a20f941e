// Stands in for the NetEase IM UIKit (com.netease.nim.uikit), the UI library of the NetEase IM SDK: plain local code.
package com.netease.nim.uikit.api.model.user;

import com.netease.nimlib.sdk.uinfo.model.UserInfo;

public interface IUserInfoProvider {
    UserInfo getUserInfo(String account);
}
