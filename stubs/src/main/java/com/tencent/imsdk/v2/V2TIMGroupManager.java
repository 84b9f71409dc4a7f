// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): groups and members with roles in the local Store.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMGroupManager {
    private static final int PAGE = 50;

    private static V2TIMGroupInfo info(Store.Grp g) {
        V2TIMGroupInfo i = Store.G.fromJson(Store.G.toJson(g.info), V2TIMGroupInfo.class);
        i.memberCount = g.members.size();
        return i;
    }

    private static V2TIMGroupMemberFullInfo member(Store.Grp g, String uid) {
        V2TIMGroupMemberFullInfo m = new V2TIMGroupMemberFullInfo();
        V2TIMUserFullInfo p = Store.profile(uid);
        m.userID = uid;
        m.nickName = p.nickName;
        m.faceUrl = p.faceUrl;
        m.role = g.members.get(uid);
        return m;
    }

    /** The group, or null after reporting 10010 / 10007 (self not a member). */
    private static Store.Grp mine(String gid, Object cb) {
        if (!Store.logged(cb)) return null;
        Store.Grp g = Store.db.groups.get(gid);
        if (g == null) Store.err(cb, 10010, "group not found");
        else if (!g.members.containsKey(Store.me)) Store.err(cb, 10007, "not a group member");
        return g == null || !g.members.containsKey(Store.me) ? null : g;
    }

    private static boolean admin(Store.Grp g) { return g.members.get(Store.me) >= 300; }

    public void createGroup(V2TIMGroupInfo info, List<V2TIMCreateGroupMemberInfo> members, V2TIMValueCallback<String> cb) {
        if (!Store.logged(cb)) return;
        Store.Grp g = new Store.Grp();
        g.info = info;
        info.groupID = "@TGS#" + Store.newId().substring(0, 10);
        info.owner = Store.me;
        g.members.put(Store.me, 400);
        if (members != null) for (V2TIMCreateGroupMemberInfo m : members) {
            if (Store.db.users.containsKey(m.userID) && !g.members.containsKey(m.userID)) g.members.put(m.userID, 200);
        }
        Store.db.groups.put(info.groupID, g);
        Store.save();
        Store.ok(cb, info.groupID);
    }

    public void getJoinedGroupList(V2TIMValueCallback<List<V2TIMGroupInfo>> cb) {
        if (!Store.logged(cb)) return;
        List<V2TIMGroupInfo> out = new ArrayList<>();
        for (Store.Grp g : Store.db.groups.values()) if (g.members.containsKey(Store.me)) out.add(info(g));
        Store.ok(cb, out);
    }

    public void getGroupsInfo(List<String> ids, V2TIMValueCallback<List<V2TIMGroupInfoResult>> cb) {
        if (!Store.logged(cb)) return;
        List<V2TIMGroupInfoResult> out = new ArrayList<>();
        for (String id : ids) {
            V2TIMGroupInfoResult r = new V2TIMGroupInfoResult();
            Store.Grp g = Store.db.groups.get(id);
            r.resultCode = g == null ? 10010 : 0;
            r.groupInfo = g == null ? null : info(g);
            out.add(r);
        }
        Store.ok(cb, out);
    }

    /** Applies only the fields set on info; name, notice and face changes leave a group tip. */
    public void setGroupInfo(V2TIMGroupInfo info, V2TIMCallback cb) {
        Store.Grp g = mine(info.groupID, cb);
        if (g == null) return;
        if (!admin(g)) { Store.err(cb, 10007, "only the owner or an admin may change the group"); return; }
        V2TIMGroupInfo i = g.info;
        V2TIMGroupTipsElem tips = new V2TIMGroupTipsElem();
        if ((info.modified & V2TIMGroupInfo.NAME) != 0) tips.groupChangeInfoList.add(new V2TIMGroupChangeInfo(1, i.groupName = info.groupName));
        if ((info.modified & V2TIMGroupInfo.NOTICE) != 0) tips.groupChangeInfoList.add(new V2TIMGroupChangeInfo(3, i.notification = info.notification));
        if ((info.modified & V2TIMGroupInfo.FACE) != 0) tips.groupChangeInfoList.add(new V2TIMGroupChangeInfo(4, i.faceUrl = info.faceUrl));
        if ((info.modified & V2TIMGroupInfo.ADD) != 0) i.groupAddOpt = info.groupAddOpt;
        if ((info.modified & V2TIMGroupInfo.APPROVE) != 0) i.groupApproveOpt = info.groupApproveOpt;
        if (!tips.groupChangeInfoList.isEmpty()) {
            tips.type = V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_GROUP_INFO_CHANGE;
            tips.opMember = member(g, Store.me);
            V2TIMMessage m = new V2TIMMessage();
            m.msgID = Store.newId();
            m.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_GROUP_TIPS;
            m.groupTipsElem = tips;
            m.groupID = info.groupID;
            V2TIMMessageManager.deliver(m, false);
        }
        Store.save();
        Store.ok(cb);
        List<V2TIMGroupChangeInfo> changes = tips.groupChangeInfoList;
        Store.post(() -> { for (V2TIMGroupListener l : V2TIMManager.groupListeners) l.onGroupInfoChanged(info.groupID, changes); });
    }

    /**
     * filter is ignored, and every member is listed whatever its role; the SDK's
     * getGroupMemberList returns only the owner, admins or common members that the filter selects.
     */
    public void getGroupMemberList(String groupID, int filter, long nextSeq, V2TIMValueCallback<V2TIMGroupMemberInfoResult> cb) {
        Store.Grp g = mine(groupID, cb);
        if (g == null) return;
        List<String> ids = new ArrayList<>(g.members.keySet());
        int from = (int) Math.min(nextSeq, ids.size()), to = Math.min(ids.size(), from + PAGE);
        V2TIMGroupMemberInfoResult r = new V2TIMGroupMemberInfoResult();
        r.memberInfoList = new ArrayList<>();
        for (String id : ids.subList(from, to)) r.memberInfoList.add(member(g, id));
        r.nextSeq = to >= ids.size() ? 0 : to;
        Store.ok(cb, r);
    }

    /** Only the ids that are members; an empty list means none is. */
    public void getGroupMembersInfo(String groupID, List<String> ids, V2TIMValueCallback<List<V2TIMGroupMemberFullInfo>> cb) {
        if (!Store.logged(cb)) return;
        Store.Grp g = Store.db.groups.get(groupID);
        if (g == null) { Store.err(cb, 10010, "group not found"); return; }
        List<V2TIMGroupMemberFullInfo> out = new ArrayList<>();
        for (String id : ids) if (g.members.containsKey(id)) out.add(member(g, id));
        Store.ok(cb, out);
    }

    /** Owner/admin only; the owner cannot be kicked. Result 1 removed, 2 not a member, 0 refused. */
    public void kickGroupMember(String groupID, List<String> ids, String reason, V2TIMValueCallback<List<V2TIMGroupMemberOperationResult>> cb) {
        Store.Grp g = mine(groupID, cb);
        if (g == null) return;
        if (!admin(g)) { Store.err(cb, 10004, "only the owner or an admin may kick"); return; }
        List<V2TIMGroupMemberOperationResult> out = new ArrayList<>();
        List<V2TIMGroupMemberInfo> kicked = new ArrayList<>();
        for (String id : ids) {
            Integer role = g.members.get(id);
            int r = role == null ? 2 : role == 400 ? 0 : 1;
            if (r == 1) {
                kicked.add(member(g, id));
                g.members.remove(id);
            }
            out.add(new V2TIMGroupMemberOperationResult(id, r));
        }
        Store.save();
        Store.ok(cb, out);
        V2TIMGroupMemberInfo op = member(g, Store.me);
        if (!kicked.isEmpty()) Store.post(() -> {
            for (V2TIMGroupListener l : V2TIMManager.groupListeners) l.onMemberKicked(groupID, op, kicked);
        });
    }

    /** Result 1 added, 2 already a member, 0 unknown user. */
    public void inviteUserToGroup(String groupID, List<String> ids, V2TIMValueCallback<List<V2TIMGroupMemberOperationResult>> cb) {
        Store.Grp g = mine(groupID, cb);
        if (g == null) return;
        if (g.info.groupApproveOpt != 2 && !admin(g)) { Store.err(cb, 10007, "invite needs approval"); return; }
        List<V2TIMGroupMemberOperationResult> out = new ArrayList<>();
        for (String id : ids) {
            int r = !Store.db.users.containsKey(id) ? 0 : g.members.containsKey(id) ? 2 : 1;
            if (r == 1) g.members.put(id, 200);
            out.add(new V2TIMGroupMemberOperationResult(id, r));
        }
        Store.save();
        Store.ok(cb, out);
    }
}
