// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): conversations, each user's view of the Store.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMConversationManager {
    private static final List<V2TIMConversationListener> listeners = new CopyOnWriteArrayList<>();

    public void addConversationListener(V2TIMConversationListener l) { listeners.add(l); }

    public void removeConversationListener(V2TIMConversationListener l) { listeners.remove(l); }

    static void fireChanged(V2TIMConversation c) {
        for (V2TIMConversationListener l : listeners) l.onConversationChanged(Store.list(c));
    }

    static void fireTotal() {
        if (Store.me == null) return;
        long n = Store.totalUnread(Store.me);
        for (V2TIMConversationListener l : listeners) l.onTotalUnreadMessageCountChanged(n);
    }

    /** Shown conversations, latest activity first; nextSeq is an index into that order. */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> cb) {
        if (!Store.logged(cb)) return;
        List<V2TIMConversation> all = new ArrayList<>();
        Map<String, Store.Conv> mine = Store.db.convs.get(Store.me);
        if (mine != null) for (Map.Entry<String, Store.Conv> e : mine.entrySet()) {
            if (e.getValue().shown) all.add(Store.convView(Store.me, e.getKey()));
        }
        Collections.sort(all, (a, b) -> Long.compare(seq(b), seq(a)));
        V2TIMConversationResult r = new V2TIMConversationResult();
        int from = (int) Math.min(nextSeq, all.size()), to = Math.min(all.size(), from + count);
        r.conversationList = new ArrayList<>(all.subList(from, to));
        r.nextSeq = to;
        r.finished = to >= all.size();
        Store.ok(cb, r);
    }

    private static long seq(V2TIMConversation c) { return c.lastMessage == null ? 0 : c.lastMessage.seq; }

    public void getConversation(String conversationID, V2TIMValueCallback<V2TIMConversation> cb) {
        if (Store.logged(cb)) Store.ok(cb, Store.convView(Store.me, conversationID));
    }

    /** Removes the conversation and self's view of its messages. */
    public void deleteConversation(String conversationID, V2TIMCallback cb) {
        if (!Store.logged(cb)) return;
        Store.Conv c = Store.conv(Store.me, conversationID);
        c.shown = c.pinned = false;
        c.unread = 0;
        // Messages stay in the shared log and are only hidden from self up to the current seq,
        // while the SDK deletes this conversation's local and roaming messages.
        c.clr = Store.db.seq;
        Store.save();
        Store.ok(cb);
        Store.post(V2TIMConversationManager::fireTotal);
    }

    public void pinConversation(String conversationID, boolean isPinned, V2TIMCallback cb) {
        if (!Store.logged(cb)) return;
        Store.conv(Store.me, conversationID).pinned = isPinned;
        Store.save();
        Store.ok(cb);
        String me = Store.me;
        Store.post(() -> fireChanged(Store.convView(me, conversationID)));
    }

    public void getTotalUnreadMessageCount(V2TIMValueCallback<Long> cb) {
        if (Store.logged(cb)) Store.ok(cb, Store.totalUnread(Store.me));
    }
}
