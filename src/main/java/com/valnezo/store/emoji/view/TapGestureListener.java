/*
 * Turns taps and long presses on a StickerPanelView into actions, chosen by which field of the
 * panel's current StickerData is set, in a fixed order: recommended pack, unicode texts, item
 * source, sticker emojis, then promotion slot. Taps are mapped to grid cells through the owner's
 * cellIndex. They lead to package downloads, text insertion or deletion in the host editor,
 * sending stickers or GIFs, or opening, showing or dismissing ads, and most of these are tracked
 * through PackageFetcher. Long presses ask the owner to show a big emoji.
 */
package com.valnezo.store.emoji.view;

import android.app.Activity;
import android.graphics.Rect;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.valnezo.core.model.GifRequest;
import com.valnezo.core.task.TaskScheduler;
import com.valnezo.sdk.SdkManager;
import com.valnezo.a.codec.CodecUtils;
import com.valnezo.sdk.link.ShareUrlBuilder;
import com.valnezo.sdk.util.StickerMeta;
import com.valnezo.store.PackageFetcher;
import com.valnezo.store.collection.CollectionManager;
import com.valnezo.store.data.model.emoji.EmojiItem;
import com.valnezo.store.data.model.message.EmojiContent;
import com.valnezo.store.emoji.model.content.GifContent;
import com.valnezo.store.emoji.model.collect.MessageContent;
import com.valnezo.store.keyboard.host.EditorTarget;
import com.valnezo.store.keyboard.host.SettingsPageListener;
import com.valnezo.store.ui.model.ItemSource;
import com.valnezo.store.keyboard.model.StickerData;
import com.valnezo.store.ui.model.StoreItem;
import com.valnezo.store.widget.DTStoreEditView;
import com.ixdetec.baseframe.utils.NetworkUtils;
import com.ixdetec.bqmmsdk.cache.FileUtils;
import com.ixdetec.bqmmsdk.event.EventConstants.EventName;
import com.ixdetec.bqmmsdk.download.PackageStore;
import com.ixdetec.bqmmsdk.resourceutil.ResourceStrings;
import com.ixdetec.sop.api.models.open.forms.BQMMEventParam;

class TapGestureListener implements GestureDetector.OnGestureListener {
  final StickerPanelView owner;
  final Activity activity;

  TapGestureListener(StickerPanelView owner, Activity activity) {
    this.owner = owner;
    this.activity = activity;
  }

  @Override
  public boolean onDown(MotionEvent e) {
    return true;
  }

  @Override
  public void onShowPress(MotionEvent e) {

  }

  private static void insertEmoji(
      final SpannableString emoji, DTStoreEditView editText) {
    editText.addEmoji(emoji);
  }

  /**
   * Sends only a DEL key-down, flagged as coming from a soft keyboard and keeping touch mode.
   */
  private static void sendBackspace(DTStoreEditView editText) {
    KeyEvent down = new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0,
        KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
    editText.dispatchKeyEvent(down);
  }

  @Override
  public boolean onSingleTapUp(MotionEvent e) {
    // Returns false when the panel has no data, and also when none of the branches below matches.
    final StickerData item = owner.current;
    if (item == null) {
      return false;
    }
    // Pack pages consume the tap whenever the button is enabled, even if the tap misses it. A hit
    // resets progress, and the disk-space check and the network check can each stop the download
    // with a toast; otherwise the download starts and is tracked with the package id and the item
    // index.
    if (item.pack != null) {
      if (owner.recommendView.actionView.isEnabled()) {
        int x = Math.round(e.getX());
        int y = Math.round(e.getY());
        if (owner.recommendView.isPointOnAction(x, y)) {
          owner.recommendView.actionView.setDownloadProgress(0);
          if (FileUtils.hasEnoughDiskSpace()) {
            FileUtils.showToast(owner.getContext(), ResourceStrings.Messages.NO_DISK_SPACE);
          } else if (!NetworkUtils.isNetworkAvailable(owner.getContext())) {
            FileUtils.showToast(owner.getContext(), ResourceStrings.Messages.NO_NETWORK);
          } else {
            PackageStore.download(item.pack);
            BQMMEventParam statsParam = new BQMMEventParam();
            statsParam.setPackageId(item.pack.id);
            statsParam.setIndex(item.index);
            PackageFetcher.track(EventName.downloadRecommendPackage.toString(), statsParam);
          }
        }
        return true;
      }
      return false;
    }
    if (item.texts != null) {
      // Taps map onto a 7 by 3 grid: cells below texts.length insert that text, and cell 20 acts
      // as delete only when texts has at most 20 entries.
      int cellIndex = owner.cellIndex(e.getX(), e.getY(), 7, 3);
      if (cellIndex < item.texts.length) {
        final SpannableString emoji = item.texts[cellIndex];
        EditorTarget target = EditorTarget.forActivity(activity);
        if (target != null) {
          target.withEditor(editText -> insertEmoji(emoji, editText));
        }
        // Tracking happens even when no editor target is found.
        BQMMEventParam statsParam = new BQMMEventParam();
        statsParam.setUnicodeString(emoji.toString());
        PackageFetcher.track(EventName.clickUnicodeEmojiOnKeyboard.toString(), statsParam);
      } else if (cellIndex == 20) {
        EditorTarget target = EditorTarget.forActivity(activity);
        if (target != null) {
          target.withEditor(TapGestureListener::sendBackspace);
        }
      }
      return true;
    }
    // Item sources use a 4 by 2 grid, computed before the state check.
    if (item.itemSource != null) {
      int x = Math.round(e.getX());
      int y = Math.round(e.getY());
      int cellIndex = owner.cellIndex(x, y, 4, 2);

      // state is one of two load markers or else a StoreItem array; the cast below throws for
      // anything else.
      Object state = item.itemSource.state;
      if (state == ItemSource.LoadState.FAILED) {
        Rect r = new Rect();
        owner.statusView.getHitRect(r);
        // Shifts the tap into statusView's coordinates before testing its icon's hit rect.
        x -= r.left;
        y -= r.top;
        owner.statusView.iconView.getHitRect(r);
        if (r.contains(x, y)) {
          PackageFetcher.withCollection(this::hideAfterDelay);
        }
      } else if (state != ItemSource.LoadState.INITIALIZING) {
        StoreItem[] items = (StoreItem[]) state;
        if (cellIndex < items.length) {
          StoreItem subItem = items[cellIndex];
          if (subItem != null) {
            // The tapped cell is started on the grid view before the item's own action runs.
            owner.fourTwoView.startItem(cellIndex);
            if (subItem.settingsButton) {
              PackageFetcher.track(EventName.clickSettingButtonOnCollectionKeyboard.toString());
              SdkManager.addActivityListener(new SettingsPageListener(activity));
            } else if (subItem.content != null) {
              MessageContent mc = subItem.content;
              if (TextUtils.equals(mc.type, "emoji")) {
                // A content object of a different class throws here; the exception is printed and
                // the tap still counts as handled.
                try {
                  EmojiContent content = (EmojiContent) mc.content;
                  // The send uses the current time in milliseconds as its session id.
                  String sessionId = String.valueOf(System.currentTimeMillis());
                  owner.sendSticker(
                      sessionId, content.emojiId, content.name, content.packageId, content.url);
                } catch (Exception ex) {
                  ex.printStackTrace();
                }
              } else if (TextUtils.equals(mc.type, "gif")) {
                try {
                  GifContent content = (GifContent) mc.content;
                  GifRequest gifObject = new GifRequest();
                  String sessionId = CodecUtils.newSessionId(false, null);
                  gifObject.setSessionId(sessionId);
                  gifObject.setGifId(content.gifId);
                  gifObject.setPreviewUrl(content.previewUrl);
                  gifObject.setWidth(content.width);
                  gifObject.setHeight(content.height);
                  gifObject.setFileSize(content.fileSize);
                  gifObject.setDuration(content.duration);
                  gifObject.setFrames(content.frames);
                  gifObject.setSourceUrl(content.sourceUrl);
                  gifObject.setThumbnailUrl(content.thumbnailUrl);
                  // Only a flag of exactly "1" marks the GIF as a favourite.
                  gifObject.setFavorite(TextUtils.equals(content.flag, "1"));
  
                  // Report that the GIF is sent.
                  SdkManager.reportGifSent(false, null, -1, -1, gifObject);
  
                  // Track some stats.
                  BQMMEventParam statsParam = new BQMMEventParam();
                  statsParam.setGifId(content.gifId);
                  statsParam.setSessionId(sessionId);
                  PackageFetcher.track(EventName.clickGifOnCollectionKeyboard.toString(), statsParam);
                } catch (Exception ex) {
                  ex.printStackTrace();
                }
              }
            }
          }
        }
      }
      return true;
    }
    // Sticker pages use a 4 by 2 grid; null entries and taps beyond the array do nothing but still
    // consume the tap.
    if (item.emojis != null) {
      int cellIndex = owner.cellIndex(e.getX(), e.getY(), 4, 2);
      if (cellIndex < item.emojis.length) {
        final EmojiItem emoji = item.emojis[cellIndex];
        if (emoji != null) {
          owner.fourTwoView.startItem(cellIndex);
          if (owner.metaCache != null) {
            StickerMeta meta = owner.metaCache.get(emoji.name);
            // A cached meta with an open target turns the tap into an ad click and returns before
            // any sticker is sent or tracked.
            if (meta != null && meta.promotion.open != null) {
              // Requires the owner's context to be an Activity, as do the ad paths below.
              ShareUrlBuilder.openAdClick((Activity) owner.getContext(), meta.promotion.open,
                  meta.promotion.guid, "emoji_adclick", null, meta.getJson());
                  return true;
            }
          }
          // The same session id goes to the send and to the stats event, so the two can be
          // matched.
          String sessionId = String.valueOf(System.currentTimeMillis());
          owner.sendSticker(sessionId, emoji.emojiId, emoji.name, emoji.packageId, emoji.url);

          // Track the sticker.
          BQMMEventParam statsParam = new BQMMEventParam();
          statsParam.setPackageId(emoji.packageId);
          statsParam.setEmojiId(emoji.emojiId);
          statsParam.setSessionId(sessionId);
          PackageFetcher.track(EventName.clickBigEmojiOnKeyboard.toString(), statsParam);
        }
      }
      return true;
    }
    if (item.promotion != null && item.slot != null) {
      int x = Math.round(e.getX());
      int y = Math.round(e.getY());
      Rect rect = new Rect();
      owner.promotionView.closeButton.getHitRect(rect);
      // A close-button hit dismisses the slot only for a non-negative slotIndex, and logs the
      // close first when the promotion's slot info exists.
      if (rect.contains(x, y)) {
        if (item.slotIndex >= 0) {
          if (item.promotion.slot != null && item.promotion.slot.info != null) {
            SdkManager.logAdAction(
                item.promotion.slot.info.guid, "close", item.slot.positionType, null, owner.openUrl);
          }
          owner.host.dismissPromotion(item.slot, item.slotIndex);
        }
      } else if (owner.openUrl != null && item.promotion.slot != null && item.promotion.slot.info != null
          && item.promotion.slot.info.open != null) {
        // Open URL if needed.
        ShareUrlBuilder.openAdClick((Activity) owner.getContext(), item.promotion.slot.info.open,
            item.promotion.slot.info.guid, item.slot.positionType + "_adclick", null, owner.openUrl);
      } else if (item.promotion.adId != null && item.promotion.adType != null) {
        // Reached only when the open-URL path lacks its URL or its slot info; this path needs both
        // an ad id and an ad type.
        SdkManager.showAdInActivity(
            (Activity) owner.getContext(), item.spaceKey, item.promotion.adId, item.promotion.adType);
      }
      // Promotion taps are always consumed, even when no branch acted.
      return true;
    }

    return false;
  }

  @Override
  public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
    return false;
  }

  @Override
  public void onLongPress(MotionEvent e) {
    owner.showBigEmoji(e.getX(), e.getY());
  }

  @Override
  public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
    return false;
  }

  /**
   * Hides the collection at once and runs the manager's initialize on the background handler 1000
   * ms later.
   */
  private void hideAfterDelay(CollectionManager manager) {
    TaskScheduler.backgroundHandler.postDelayed(manager::initialize, 1000);
    owner.host.hideCollection(activity);
  }
}
