/*
 * Wraps PreferenceUtils to persist SDK state in named preference groups: the stored SDK version,
 * per-package download states, keyword emojis, a list of deleted package ids, a new-emoji
 * timestamp and per-package gif caches. Most methods use a Context captured from SdkContext when
 * the singleton is first created, and a few fetch it from SdkContext on each call.
 */
package com.ixdetec.bqmmsdk.cache;

import android.content.Context;

import com.ixdetec.baseframe.utils.PreferenceUtils;
import com.ixdetec.bqmmsdk.core.SdkContext;

import java.util.ArrayList;
import java.util.List;

public class BqmmPreferences {

  private static final String BQMM_SDK_VERSION = "BQMMSDKVersion";
  private static final String SDK_VERSION = "BQMMSDKVersion";
  private static final String PACKAGE_DOWN_STATE = "package_downstate";
  private static final String BQMM_KEYWORD_EMOJIS = "bqmm_keyword_emojis";
  private static final String DELETED_EMOJI_PACKAGE = "deleted_emoji_package";
  private static final String DELETED_EMOJI_PACKAGE_IDS = "deleted_emoji_package_ids";
  private static final String NEW_EMOJI_PROMPT = "newEmojiPrompt";
  private static final String NEW_EMOJI_COUNT_TIMESTAMP = "newEmojiCountTimestamp";
  private static final String GIF_CACHE_MODEL = "bqmm_gif";

  private static BqmmPreferences instance;

  public synchronized static BqmmPreferences getInstance() {
    if (instance == null) {
      instance = new BqmmPreferences();
      // The context is read only once, on the first call; methods that use the field do not see
      // later changes in SdkContext.
      context = SdkContext.getInstance().getContext();
    }

    return instance;
  }

  private static Context context;
  
  /**
   * 获取SdkVersion
   */
  public int getSdkVersion(){

    // Reads the int stored under the same group and key that setSdkVersion writes.
    int versionCode = PreferenceUtils.getInt(context, BQMM_SDK_VERSION,
            SDK_VERSION);
    return versionCode;
  }
  
  /**
   * 清除表情下载的加载状态
   */
  public void clearDownState(){
    
    // Wipes the download state of every package at once, because all of them share this one group
    // keyed by package id.
    PreferenceUtils.clear(context, PACKAGE_DOWN_STATE);
  }
  
  public void clearKeywordEmojis() {
    PreferenceUtils
    .clear(SdkContext.getInstance().getContext(), BQMM_KEYWORD_EMOJIS);
  }
  
  /**
   * 获取删除的分类
   */
  public List<String> getDeletedPackageIds(){

    List<String> deletedPackageIds = (List<String>) PreferenceUtils.getObject(SdkContext.getInstance().getContext(), DELETED_EMOJI_PACKAGE, DELETED_EMOJI_PACKAGE_IDS);
    return deletedPackageIds;
  }
  
  /**
   * 设置新收藏统计的timestamp
   */
  public void setNewEmojiTimestamp(String timestamp) {
    PreferenceUtils.put(context, NEW_EMOJI_PROMPT, NEW_EMOJI_COUNT_TIMESTAMP, timestamp);
  }

  /**
   * 获取表情下载状态
   */
  public String getPackageDownState(String packageId){
    
    return PreferenceUtils.getString(context, PACKAGE_DOWN_STATE, packageId);
  }
  
  /**
   * 设置表情下载的状态
   */
  public void setPackageDownState(String packageId, String downState){

    PreferenceUtils.put(context, PACKAGE_DOWN_STATE, packageId, downState);
  }
  
  /**
   * 添加删除的分类
   */
  public void addDeletedPackageId(String deletedpackageId){
    
    // Read-modify-write: loads the stored list, appends the id and writes the whole list back; the
    // id is appended even when it is already present.
    List<String> deletedPackageIds =  new ArrayList<String>();

    if (getDeletedPackageIds() != null) {
      deletedPackageIds = getDeletedPackageIds();
    }
    deletedPackageIds.add(deletedpackageId);
    PreferenceUtils.put(SdkContext.getInstance().getContext(), DELETED_EMOJI_PACKAGE, DELETED_EMOJI_PACKAGE_IDS, deletedPackageIds);
  }

  /**
   * 设置sdk版本
   */
  public void setSdkVersion(int version){

    PreferenceUtils.put(context, BQMM_SDK_VERSION,
            SDK_VERSION, version);
  }
  
  /**
   * 移除gif缓存
   */
  public void removeGifCache(String packageId){

    // Each package's gif data lives in its own group, named by appending the package id, so
    // package "12" uses bqmm_gif12; this clears that whole group, which putGifCache and saveGifIds
    // also write to.
    PreferenceUtils.clear(context, GIF_CACHE_MODEL + packageId);
  }
  
  /**
   * 为gif缓存设置更多内容
   */
  public void putGifCache(String packageId, String key, Object jsonString){
    
    PreferenceUtils.put(context, GIF_CACHE_MODEL + packageId, key, jsonString);
  }
  
  /**
   * 获取gif更多内容的缓存
   */
  public Object getGifCache(String packageId, String key){

    return PreferenceUtils.getObject(context, GIF_CACHE_MODEL + packageId, key);
  }
  
  /**
   * 缓存gif表情
   */
  public void saveGifIds(String packageId, List<String> ids) {
    PreferenceUtils.putList(context, GIF_CACHE_MODEL + packageId, ids);
  }
}
