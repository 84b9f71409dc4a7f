// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): messages over the local Store.
package com.tencent.imsdk.v2;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMMessageManager {
    private static final List<V2TIMAdvancedMsgListener> listeners = new CopyOnWriteArrayList<>();

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener l) { listeners.add(l); }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener l) { listeners.remove(l); }

    static void fireRecv(V2TIMMessage m) { for (V2TIMAdvancedMsgListener l : listeners) l.onRecvNewMessage(m); }

    static void fireRevoked(String id) { for (V2TIMAdvancedMsgListener l : listeners) l.onRecvMessageRevoked(id); }

    private static V2TIMMessage create(int type) {
        V2TIMMessage m = new V2TIMMessage();
        m.msgID = Store.newId();
        m.elemType = type;
        m.sender = Store.me;
        m.self = true;
        return m;
    }

    public V2TIMMessage createTextMessage(String text) {
        V2TIMMessage m = create(V2TIMMessage.V2TIM_ELEM_TYPE_TEXT);
        m.textElem = new V2TIMTextElem();
        m.textElem.text = text;
        return m;
    }

    /**
     * The extension argument is dropped in this stub, while the SDK keeps it on the custom
     * element.
     */
    public V2TIMMessage createCustomMessage(byte[] data, String description, byte[] extension) {
        V2TIMMessage m = create(V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM);
        m.customElem = new V2TIMCustomElem();
        m.customElem.data = data;
        m.customElem.description = description;
        return m;
    }

    public V2TIMMessage createImageMessage(String imagePath) {
        V2TIMMessage m = create(V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE);
        m.imageElem = new V2TIMImageElem();
        m.imageElem.path = imagePath;
        return m;
    }

    public V2TIMMessage createSoundMessage(String soundPath, int duration) {
        V2TIMMessage m = create(V2TIMMessage.V2TIM_ELEM_TYPE_SOUND);
        m.soundElem = new V2TIMSoundElem();
        m.soundElem.path = soundPath;
        m.soundElem.duration = duration;
        return m;
    }

    public V2TIMMessage createVideoMessage(String videoFilePath, String type, int duration, String snapshotPath) {
        V2TIMMessage m = create(V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO);
        m.videoElem = new V2TIMVideoElem();
        m.videoElem.videoPath = videoFilePath;
        m.videoElem.duration = duration;
        m.videoElem.snapshotPath = snapshotPath;
        return m;
    }

    /** A copy of the elements under a new id, to be sent elsewhere. */
    public V2TIMMessage createForwardMessage(V2TIMMessage message) {
        V2TIMMessage m = Store.G.fromJson(Store.G.toJson(message), V2TIMMessage.class);
        V2TIMMessage n = create(m.elemType);
        n.textElem = m.textElem;
        n.customElem = m.customElem;
        n.imageElem = m.imageElem;
        n.soundElem = m.soundElem;
        n.videoElem = m.videoElem;
        n.cloudCustomData = m.cloudCustomData;
        return n;
    }

    /**
     * In this stub priority, onlineUserOnly and offlinePushInfo are ignored and the message only
     * goes into the local store, whereas the SDK uses those arguments for delivery and offline
     * push.
     */
    public String sendMessage(V2TIMMessage msg, String receiver, String groupID, int priority, boolean onlineUserOnly,
                              V2TIMOfflinePushInfo offlinePushInfo, V2TIMSendCallback<V2TIMMessage> cb) {
        if (!Store.logged(cb)) return msg.msgID;
        boolean group = groupID != null && !groupID.isEmpty();
        Store.Grp g = group ? Store.db.groups.get(groupID) : null;
        int code = group ? (g == null ? 10010 : g.members.containsKey(Store.me) ? 0 : 10007)
                : receiver == null || !Store.db.users.containsKey(receiver) ? 20003 : 0;
        if (code != 0) {
            msg.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
            Store.err(cb, code, code == 10010 ? "group not found" : code == 10007 ? "not a group member" : "invalid receiver");
            return msg.msgID;
        }
        if (msg.imageElem != null && msg.imageElem.imageList.isEmpty()) {
            V2TIMImageElem.V2TIMImage img = new V2TIMImageElem.V2TIMImage();
            img.url = Store.keep(msg.imageElem.path);
            msg.imageElem.imageList.add(img);
        }
        if (msg.soundElem != null && msg.soundElem.url == null) msg.soundElem.url = Store.keep(msg.soundElem.path);
        if (msg.videoElem != null && msg.videoElem.videoUrl == null) {
            msg.videoElem.videoUrl = Store.keep(msg.videoElem.videoPath);
            msg.videoElem.snapshotUrl = Store.keep(msg.videoElem.snapshotPath);
            msg.videoElem.snapshotUUID = Store.newId();
        }
        msg.groupID = group ? groupID : null;
        msg.receiver = group ? null : receiver;
        msg.userID = msg.receiver;
        deliver(msg, true);
        boolean media = msg.imageElem != null || msg.soundElem != null || msg.videoElem != null;
        Store.post(() -> {
            if (cb == null) return;
            // Media sends report progress just once, at 100, unlike the SDK, which reports upload
            // progress as it goes.
            if (media) cb.onProgress(100);
            cb.onSuccess(msg);
        });
        return msg.msgID;
    }

    /** Stamps msg as sent by self, logs it and updates every recipient's conversation. */
    static void deliver(V2TIMMessage msg, boolean countUnread) {
        String me = Store.me;
        V2TIMUserFullInfo p = Store.profile(me);
        synchronized (Store.class) {
            msg.sender = me;
            msg.self = true;
            msg.nickName = p.nickName;
            msg.faceUrl = p.faceUrl;
            msg.timestamp = Store.now();
            msg.seq = ++Store.db.seq;
            msg.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
            Set<String> to = new LinkedHashSet<>();
            to.add(me);
            if (msg.localFor == null) {
                if (msg.groupID != null) to.addAll(Store.db.groups.get(msg.groupID).members.keySet());
                else to.add(msg.receiver);
            }
            Store.log(me, Store.convId(msg, me)).add(Store.G.fromJson(Store.G.toJson(msg), V2TIMMessage.class));
            for (String u : to) {
                Store.Conv c = Store.conv(u, Store.convId(msg, u));
                c.shown = true;
                if (!u.equals(me) && countUnread && c.opt != 1) c.unread++;
            }
            Store.save();
        }
        String cid = Store.convId(msg, me);
        Store.post(() -> {
            if (!me.equals(Store.me)) return;
            V2TIMConversationManager.fireChanged(Store.convView(me, cid));
            // A message to oneself also arrives.
            if (me.equals(msg.receiver)) fireRecv(Store.view(msg, me));
        });
    }

    /**
     * The sender argument is ignored here: deliver stamps the logged-in user as sender, whereas
     * the SDK stores the message under the given sender.
     */
    public String insertGroupMessageToLocalStorage(V2TIMMessage msg, String groupID, String sender, V2TIMValueCallback<V2TIMMessage> cb) {
        if (!Store.logged(cb)) return msg.msgID;
        msg.groupID = groupID;
        msg.localFor = Store.me;
        deliver(msg, false);
        Store.ok(cb, msg);
        return msg.msgID;
    }

    private void history(String convID, int count, V2TIMMessage last, V2TIMValueCallback<List<V2TIMMessage>> cb) {
        if (!Store.logged(cb)) return;
        List<V2TIMMessage> all = Store.visible(Store.me, convID), out = new ArrayList<>();
        for (int i = all.size() - 1; i >= 0 && out.size() < count; i--) {
            if (last == null || all.get(i).seq < last.seq) out.add(Store.view(all.get(i), Store.me));
        }
        Store.ok(cb, out);
    }

    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> cb) {
        history("c2c_" + userID, count, lastMsg, cb);
    }

    public void getGroupHistoryMessageList(String groupID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> cb) {
        history("group_" + groupID, count, lastMsg, cb);
    }

    private static V2TIMMessage stored(V2TIMMessage msg) {
        String cid = Store.convId(msg, Store.me);
        for (V2TIMMessage m : Store.log(Store.me, cid)) if (m.msgID.equals(msg.msgID)) return m;
        return null;
    }

    /** Own messages within 2 minutes, or any message for a group owner/admin. */
    public void revokeMessage(V2TIMMessage msg, V2TIMCallback cb) {
        if (!Store.logged(cb)) return;
        V2TIMMessage m = stored(msg);
        if (m == null) { Store.err(cb, 6004, "message not found"); return; }
        Store.Grp g = m.groupID == null ? null : Store.db.groups.get(m.groupID);
        Integer role = g == null ? null : g.members.get(Store.me);
        boolean admin = role != null && role >= 300;
        if (!admin && !(Store.me.equals(m.sender) && Store.now() - m.timestamp <= 120)) {
            Store.err(cb, 20016, "revoke time limit exceeded or not the sender");
            return;
        }
        m.status = msg.status = V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED;
        m.revokeSeq = ++Store.db.seq;
        Store.save();
        Store.ok(cb);
        String cid = Store.convId(m, Store.me);
        Store.post(() -> V2TIMConversationManager.fireChanged(Store.convView(Store.me, cid)));
    }

    public void deleteMessages(List<V2TIMMessage> messages, V2TIMCallback cb) {
        if (!Store.logged(cb)) return;
        for (V2TIMMessage m : messages) {
            Store.conv(Store.me, Store.convId(m, Store.me)).del.add(m.msgID);
            m.status = V2TIMMessage.V2TIM_MSG_STATUS_HAS_DELETED;
        }
        Store.save();
        Store.ok(cb);
    }

    private void markRead(String convID, V2TIMCallback cb) {
        if (!Store.logged(cb)) return;
        Store.conv(Store.me, convID).unread = 0;
        Store.save();
        Store.ok(cb);
        String me = Store.me;
        Store.post(() -> {
            V2TIMConversationManager.fireChanged(Store.convView(me, convID));
            V2TIMConversationManager.fireTotal();
        });
    }

    public void markC2CMessageAsRead(String userID, V2TIMCallback cb) { markRead("c2c_" + userID, cb); }

    public void markGroupMessageAsRead(String groupID, V2TIMCallback cb) { markRead("group_" + groupID, cb); }

    /**
     * Clearing only hides history in the logged-in user's local view, while the SDK's clear also
     * removes the roaming messages held in the cloud.
     */
    private void clear(String convID, V2TIMCallback cb) {
        if (!Store.logged(cb)) return;
        Store.Conv c = Store.conv(Store.me, convID);
        c.clr = Store.db.seq;
        c.unread = 0;
        Store.save();
        Store.ok(cb);
    }

    public void clearC2CHistoryMessage(String userID, V2TIMCallback cb) { clear("c2c_" + userID, cb); }

    public void clearGroupHistoryMessage(String groupID, V2TIMCallback cb) { clear("group_" + groupID, cb); }

    public void setC2CReceiveMessageOpt(List<String> userIDList, int opt, V2TIMCallback cb) {
        if (!Store.logged(cb)) return;
        for (String u : userIDList) Store.conv(Store.me, "c2c_" + u).opt = opt;
        Store.save();
        Store.ok(cb);
    }

    public void setGroupReceiveMessageOpt(String groupID, int opt, V2TIMCallback cb) {
        if (!Store.logged(cb)) return;
        Store.conv(Store.me, "group_" + groupID).opt = opt;
        Store.save();
        Store.ok(cb);
    }

    /** Case-insensitive keyword match (0 = any, 1 = all) on text, custom description and data, newest first. */
    public void searchLocalMessages(V2TIMMessageSearchParam p, V2TIMValueCallback<V2TIMMessageSearchResult> cb) {
        if (!Store.logged(cb)) return;
        List<String> ids = new ArrayList<>();
        if (p.conversationID != null) ids.add(p.conversationID);
        else if (Store.db.convs.get(Store.me) != null) ids.addAll(Store.db.convs.get(Store.me).keySet());
        List<V2TIMMessage> hits = new ArrayList<>();
        for (String id : ids) {
            for (V2TIMMessage m : Store.visible(Store.me, id)) {
                if (m.status == V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED) continue;
                String s = (m.textElem == null ? "" : m.textElem.text) + "\n" + (m.customElem == null ? ""
                        : m.customElem.description + "\n" + (m.customElem.data == null ? "" : new String(m.customElem.data, StandardCharsets.UTF_8)));
                s = s.toLowerCase(Locale.ROOT);
                int n = 0, k = p.keywordList == null ? 0 : p.keywordList.size();
                for (int i = 0; i < k; i++) if (s.contains(p.keywordList.get(i).toLowerCase(Locale.ROOT))) n++;
                if (k > 0 && (p.keywordListMatchType == 1 ? n == k : n > 0)) hits.add(m);
            }
        }
        Collections.sort(hits, (a, b) -> Long.compare(b.seq, a.seq));
        Map<String, V2TIMMessageSearchResultItem> items = new LinkedHashMap<>();
        int from = p.pageIndex * p.pageSize;
        for (int i = from; i < Math.min(hits.size(), from + p.pageSize); i++) {
            String cid = Store.convId(hits.get(i), Store.me);
            V2TIMMessageSearchResultItem it = items.get(cid);
            if (it == null) {
                items.put(cid, it = new V2TIMMessageSearchResultItem());
                it.conversationID = cid;
            }
            it.messageList.add(Store.view(hits.get(i), Store.me));
        }
        V2TIMMessageSearchResult r = new V2TIMMessageSearchResult();
        r.totalCount = hits.size();
        r.messageSearchResultItems = new ArrayList<>(items.values());
        Store.ok(cb, r);
    }
}
