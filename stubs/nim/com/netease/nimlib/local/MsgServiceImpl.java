// Stands in for the NetEase IM SDK (com.netease.nimlib): a local, in-process host without network.
package com.netease.nimlib.local;

import android.net.Uri;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.AttachmentProgress;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Messages sent here are stored locally and succeed at once (there is no server): the status
 * observers see sending → success, the session moves to the top of the recent list.
 */
class MsgServiceImpl implements MsgService {
    private final LocalIm im;

    MsgServiceImpl(LocalIm im) {
        this.im = im;
    }

    /**
     * The resend flag is ignored in this stub and every non-null message reaches success on the
     * posted task; the real SDK sends the message to the server and can end with a failed status.
     */
    @Override
    public InvocationFuture<Void> sendMessage(final IMMessage message, boolean resend) {
        final LocalFuture<Void> future = new LocalFuture<>();
        if (message == null) {
            future.fail(ResponseCode.RES_EUNKNOWN);
            return future;
        }
        if (message.getFromAccount() == null) {
            message.setFromAccount(im.getAccount());
        }
        im.fillFromNick(message);
        message.setDirect(MsgDirectionEnum.Out);
        message.setStatus(MsgStatusEnum.sending);
        im.store(message);
        im.touchRecent(message, false);
        im.msgStatus.notify(message);
        im.post(new Runnable() {
            @Override
            public void run() {
                MsgAttachment a = message.getAttachment();
                if (a instanceof FileAttachment) {
                    FileAttachment f = (FileAttachment) a;
                    if (f.getUrl() == null && f.getPath() != null) {
                        f.setUrl(Uri.fromFile(new File(f.getPath())).toString());
                    }
                    long size = f.getSize();
                    im.attachmentProgress.notify(new AttachmentProgress(message.getUuid(), size, size));
                    message.setAttachStatus(AttachStatusEnum.transferred);
                }
                message.setStatus(MsgStatusEnum.success);
                im.store(message);
                im.msgStatus.notify(message);
                im.updateRecentStatus(message);
                future.succeed(null);
            }
        });
        return future;
    }

    @Override
    public InvocationFuture<Void> saveMessageToLocal(IMMessage message, boolean notify) {
        return saveMessageToLocalEx(message, notify, message != null ? message.getTime() : 0);
    }

    @Override
    public InvocationFuture<Void> saveMessageToLocalEx(IMMessage message, boolean notify, long time) {
        if (message == null) {
            return LocalFuture.failed(ResponseCode.RES_EUNKNOWN);
        }
        if (message instanceof MessageImpl && time > 0) {
            ((MessageImpl) message).setTime(time);
        }
        if (message.getStatus() == MsgStatusEnum.sending) {
            message.setStatus(MsgStatusEnum.success);
        }
        im.store(message);
        im.touchRecent(message, notify);
        if (notify) {
            List<IMMessage> list = new ArrayList<>();
            list.add(message);
            im.receiveMessage.notify(list);
        }
        return LocalFuture.success(null);
    }

    @Override
    public void updateIMMessageStatus(IMMessage message) {
        update(message);
    }

    @Override
    public void updateIMMessage(IMMessage message) {
        update(message);
    }

    private void update(IMMessage message) {
        if (message == null) {
            return;
        }
        synchronized (im) {
            MessageImpl record = im.findRecord(message.getUuid());
            if (record == null) {
                return;
            }
            record.updateFrom(message);
        }
        im.updateRecentStatus(message);
    }

    @Override
    public void deleteChattingHistory(IMMessage message) {
        if (message != null) {
            im.removeRecord(message.getUuid());
        }
    }

    @Override
    public void clearServerHistory(String sessionId, SessionTypeEnum sessionType) {
        // Only the server's roaming copy would go; the local store keeps its messages.
    }

    /**
     * The thumb flag is ignored in this stub, so a thumbnail request is treated like a request for
     * the full file, unlike the real SDK, which fetches only the thumbnail when it is true.
     */
    @Override
    public AbortableFuture<Void> downloadAttachment(final IMMessage message, boolean thumb) {
        final LocalFuture<Void> future = new LocalFuture<>();
        im.post(new Runnable() {
            @Override
            public void run() {
                MsgAttachment a = message != null ? message.getAttachment() : null;
                if (!(a instanceof FileAttachment)) {
                    future.fail(ResponseCode.RES_ENONEXIST);
                    return;
                }
                FileAttachment f = (FileAttachment) a;
                // An attachment that already has a local path counts as transferred here without
                // any copy. Otherwise only a url naming a local file is copied, where the real SDK
                // downloads from the server.
                boolean ok = f.getPath() != null || copyLocal(f.getUrl(), f.getPathForSave());
                message.setAttachStatus(ok ? AttachStatusEnum.transferred : AttachStatusEnum.fail);
                if (ok) {
                    im.attachmentProgress.notify(new AttachmentProgress(message.getUuid(), f.getSize(), f.getSize()));
                }
                update(message);
                im.msgStatus.notify(message);
                if (ok) {
                    future.succeed(null);
                } else {
                    future.fail(ResponseCode.RES_ENONEXIST);
                }
            }
        });
        return future;
    }

    /** "Downloads" a url that names a local file; there is no network. */
    private static boolean copyLocal(String url, String target) {
        if (url == null || target == null) {
            return false;
        }
        String path = url.startsWith("file://") ? Uri.parse(url).getPath() : url;
        File src = new File(path);
        if (!src.isFile()) {
            return false;
        }
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(target)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        im.setParser(parser);
    }

    @Override
    public InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc) {
        return LocalFuture.success(queryMessageListExBlock(anchor, direction, limit, asc));
    }

    @Override
    public List<IMMessage> queryMessageListExBlock(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc) {
        List<IMMessage> out = new ArrayList<>();
        if (anchor == null) {
            return out;
        }
        List<MessageImpl> session = im.sessionRecords(anchor.getSessionId(), anchor.getSessionType());
        int index = -1;
        for (int i = 0; i < session.size(); i++) {
            if (session.get(i).getUuid().equals(anchor.getUuid())) {
                index = i;
                break;
            }
        }
        List<MessageImpl> picked = new ArrayList<>();
        boolean old = direction != QueryDirectionEnum.QUERY_NEW;
        long t = anchor.getTime();
        for (int i = 0; i < session.size(); i++) {
            MessageImpl m = session.get(i);
            boolean before = index >= 0 ? i < index : (t == 0 || m.getTime() < t);
            boolean after = index >= 0 ? i > index : (t != 0 && m.getTime() > t);
            if (old ? before : after) {
                picked.add(m);
            }
        }
        if (limit > 0 && picked.size() > limit) {
            picked = old ? picked.subList(picked.size() - limit, picked.size()) : picked.subList(0, limit);
        }
        for (MessageImpl m : picked) {
            out.add(im.fromRecord(m));
        }
        if (!asc) {
            Collections.reverse(out);
        }
        return out;
    }

    @Override
    public List<IMMessage> queryMessageListByUuidBlock(List<String> uuids) {
        List<IMMessage> out = new ArrayList<>();
        if (uuids == null) {
            return out;
        }
        for (String uuid : uuids) {
            MessageImpl m = im.findRecord(uuid);
            if (m != null) {
                out.add(im.fromRecord(m));
            }
        }
        return out;
    }

    @Override
    public IMMessage queryLastMessage(String account, SessionTypeEnum sessionType) {
        List<MessageImpl> session = im.sessionRecords(account, sessionType);
        return session.isEmpty() ? null : im.fromRecord(session.get(session.size() - 1));
    }

    /**
     * Always succeeds with an empty list in this stub, whatever the anchor, time, limit or
     * direction; the real SDK pulls the session's history from the server.
     */
    @Override
    public InvocationFuture<List<IMMessage>> pullMessageHistoryEx(IMMessage anchor, long toTime, int limit,
                                                                  QueryDirectionEnum direction, boolean persist) {
        return LocalFuture.success(new ArrayList<IMMessage>());
    }

    @Override
    public InvocationFuture<List<RecentContact>> queryRecentContacts() {
        return LocalFuture.success(im.recentList());
    }

    @Override
    public List<RecentContact> queryRecentContactsBlock() {
        return im.recentList();
    }

    @Override
    public void deleteRecentContact(RecentContact recent) {
        if (recent != null) {
            im.deleteRecent(recent.getContactId(), recent.getSessionType());
        }
    }

    @Override
    public void deleteRecentContact2(String account, SessionTypeEnum sessionType) {
        im.deleteRecent(account, sessionType);
    }

    @Override
    public void clearUnreadCount(String account, SessionTypeEnum sessionType) {
        im.clearUnread(account, sessionType);
    }

    @Override
    public void setChattingAccount(String account, SessionTypeEnum sessionType) {
        im.setChatting(account, sessionType);
        if (account != null && !MSG_CHATTING_ACCOUNT_ALL.equals(account)) {
            im.clearUnread(account, sessionType);
        }
    }
}
