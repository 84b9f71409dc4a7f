/*
 * Turns IM SDK messages into short, localized display strings for chat lines and conversation
 * previews. summarize is the main entry point. It handles deleted and revoked status first, then
 * branches on element type: text goes to summarizeText, group-tip elements to summarizeGroupTips,
 * and custom elements to summarizeCustom. summarizeCustom tries the business-tip detectors, then
 * friend-established heuristics, the contact card, the description and JSON fields, and finally a
 * generic fallback. Each is*Tip detector looks for a BIZ_* marker as a case-insensitive substring
 * of the custom description or of the UTF-8 decoded custom data, and the matching *ChatLine method
 * uses it as a guard. The object keeps no mutable state and reads only the message and Context
 * resources.
 */
package com.pelreno.lemuroid.chick.function.im.util

import android.content.Context
import com.pelreno.lemuroid.R
import com.tencent.imsdk.v2.V2TIMGroupChangeInfo
import com.tencent.imsdk.v2.V2TIMGroupTipsElem
import com.tencent.imsdk.v2.V2TIMMessage
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

object ImMessageText {

    /** Readable text of a custom element: its description, short plain data, or a preferred JSON field. */
    fun bubbleCustomReadable(ctx: Context, msg: V2TIMMessage): String? {
        // A missing custom element gives null. A non-blank description is returned before the data
        // bytes are looked at.
        val el = msg.customElem ?: return null
        el.description?.takeIf { it.isNotBlank() }?.let { return it }
        // The data is decoded as UTF-8 inside runCatching, so a decoding failure becomes an empty
        // string instead of an exception. It is trimmed so that leading whitespace cannot hide a
        // '{' or '['.
        val raw =
            el.data?.let { runCatching { String(it, Charsets.UTF_8) }.getOrNull() }?.trim().orEmpty()
        if (raw.isEmpty()) return null
        // Text that does not look like JSON is returned as is when it is at most 200 characters,
        // so "hello" returns "hello". A 201-character plain string falls through to
        // extractFromJson, which returns null because it does not start with '{'.
        if (raw.first() != '{' && raw.first() != '[') {
            if (raw.length <= 200) return raw
        }
        return extractFromJson(raw)
    }

    private fun extractFromJson(raw: String): String? {
        // Only top-level objects are parsed. Text starting with '[', for example, returns null at
        // once.
        if (raw.first() != '{') return null
        try {
            val o = JSONObject(raw)
            // Keys are tried in PREFER_KEYS order, and the first present key with a non-blank
            // value wins. For example, {"title":"A","text":"B"} yields "B" because "text" comes
            // first.
            for (k in PREFER_KEYS) {
                if (o.has(k)) {
                    val v = o.optString(k)
                    if (v.isNotBlank()) return v
                }
            }
        } catch (_: JSONException) {
        }
        // Reached when no preferred key has a non-blank value, or when malformed JSON was
        // swallowed above.
        return null
    }

    /**
     * The order of this list sets the priority in extractFromJson: earlier keys win over later
     * ones.
     */
    private val PREFER_KEYS = listOf(
        "text", "content", "summary", "message", "msg", "title", "desc",
    )

    /** Friend-established system tip as a localized chat line; null for anything else. */
    fun friendEstablishmentChatLine(ctx: Context, msg: V2TIMMessage): String? {
        // Only custom elements qualify here. The checks run in a fixed order: the contact-card
        // exclusion, then the data payload, the description, and finally cloudCustomData.
        if (msg.elemType != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) return null
        val el = msg.customElem ?: return null
        val raw = el.data?.let { String(it, Charsets.UTF_8).trim() }.orEmpty()
        // A contact card in the data returns null before any friend heuristic runs. This check is
        // case-sensitive and needs the exact form with no spaces around the colon.
        if (raw.contains("\"businessID\":\"contact_card\"")) return null
        if (raw.isNotEmpty() && looksLikeFriendSyncPayload(raw)) {
            return ctx.getString(R.string.im_msg_friend_added_hint)
        }
        // The description goes through the looser descriptor matcher, so "Greeting from Friend"
        // matches because it contains both words.
        if (looksLikeFriendGreetingDescriptor(el.description ?: "")) {
            return ctx.getString(R.string.im_msg_friend_added_hint)
        }
        val cloud = msg.cloudCustomData.orEmpty()
        // Cloud data passes if it matches the descriptor rule, or if it is non-empty and matches
        // the payload rule. For example, plain "add_friend" passes through the descriptor rule
        // even though it is not JSON.
        if (!looksLikeFriendGreetingDescriptor(cloud) &&
            (cloud.isEmpty() || !looksLikeFriendSyncPayload(cloud))
        ) {
            return null
        }
        return ctx.getString(R.string.im_msg_friend_added_hint)
    }

    /** IM TIM conversation: group-create system tip — localized status line only. */
    fun groupCreatedChatLine(ctx: Context, msg: V2TIMMessage): String? {
        // Thin wrapper around the detector. The localized line carries no names.
        if (!isGroupCreatedTip(msg)) return null
        return ctx.getString(R.string.im_msg_group_created)
    }

    /**
     * The description is checked before the data is decoded. The match is a case-insensitive
     * substring test, so "IM_GROUP_CREATED_x" also counts.
     */
    fun isGroupCreatedTip(msg: V2TIMMessage?): Boolean {
        msg ?: return false
        if (msg.elemType != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) return false
        val el = msg.customElem ?: return false
        if ((el.description ?: "").contains(BIZ_GROUP_CREATED, ignoreCase = true)) return true
        val raw =
            el.data?.let { runCatching { String(it, Charsets.UTF_8) }.getOrNull() }?.trim().orEmpty()
        if (raw.isEmpty()) return false
        if (raw.contains(BIZ_GROUP_CREATED, ignoreCase = true)) return true
        return false
    }

    fun memberJoinedChatLine(ctx: Context, msg: V2TIMMessage): String? {
        // The line text comes from memberJoinedSummary, which summarizeCustom also uses, so both
        // give the same wording.
        if (!isMemberJoinedTip(msg)) return null
        return memberJoinedSummary(ctx, msg)
    }

    /**
     * Same detection shape as isGroupCreatedTip, using the BIZ_MEMBER_JOINED marker.
     */
    fun isMemberJoinedTip(msg: V2TIMMessage?): Boolean {
        msg ?: return false
        if (msg.elemType != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) return false
        val el = msg.customElem ?: return false
        if ((el.description ?: "").contains(BIZ_MEMBER_JOINED, ignoreCase = true)) return true
        val raw =
            el.data?.let { runCatching { String(it, Charsets.UTF_8) }.getOrNull() }?.trim().orEmpty()
        if (raw.isEmpty()) return false
        return raw.contains(BIZ_MEMBER_JOINED, ignoreCase = true)
    }

    private fun memberJoinedSummary(ctx: Context, msg: V2TIMMessage): String {
        // The name comes from senderDisplayName. A null or blank name selects the anonymous
        // string, which takes no format argument.
        val name = senderDisplayName(msg)?.takeIf { it.isNotBlank() }
        return if (name != null) {
            ctx.getString(R.string.im_msg_member_joined, name)
        } else {
            ctx.getString(R.string.im_msg_member_joined_anon)
        }
    }

    fun memberQuitChatLine(ctx: Context, msg: V2TIMMessage): String? {
        if (!isMemberQuitTip(msg)) return null
        // The name shown is the sender's display name, not a field naming the member who left.
        val name = senderDisplayName(msg)?.takeIf { it.isNotBlank() }
        return if (name != null) {
            ctx.getString(R.string.im_group_tip_quit, name)
        } else {
            ctx.getString(R.string.im_msg_member_quit_anon)
        }
    }

    /**
     * Same detection shape as isGroupCreatedTip, using the BIZ_MEMBER_QUIT marker.
     */
    fun isMemberQuitTip(msg: V2TIMMessage?): Boolean {
        msg ?: return false
        if (msg.elemType != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) return false
        val el = msg.customElem ?: return false
        if ((el.description ?: "").contains(BIZ_MEMBER_QUIT, ignoreCase = true)) return true
        val raw =
            el.data?.let { runCatching { String(it, Charsets.UTF_8) }.getOrNull() }?.trim().orEmpty()
        if (raw.isEmpty()) return false
        return raw.contains(BIZ_MEMBER_QUIT, ignoreCase = true)
    }

    fun memberKickedChatLine(ctx: Context, msg: V2TIMMessage): String? {
        if (!isMemberKickedTip(msg)) return null
        // The kicked member's name is read from the data key "kickedName", then from "name".
        // Unlike the join and quit lines, there is no fallback to the sender.
        val kickedName = extractCustomDataName(msg, "kickedName")
            ?: extractCustomDataName(msg, "name")
        return if (kickedName != null) {
            ctx.getString(R.string.im_msg_member_kicked, kickedName)
        } else {
            ctx.getString(R.string.im_msg_member_kicked_anon)
        }
    }

    /**
     * Same detection shape as isGroupCreatedTip, using the BIZ_MEMBER_KICKED marker.
     */
    fun isMemberKickedTip(msg: V2TIMMessage?): Boolean {
        msg ?: return false
        if (msg.elemType != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) return false
        val el = msg.customElem ?: return false
        if ((el.description ?: "").contains(BIZ_MEMBER_KICKED, ignoreCase = true)) return true
        val raw =
            el.data?.let { runCatching { String(it, Charsets.UTF_8) }.getOrNull() }?.trim().orEmpty()
        if (raw.isEmpty()) return false
        return raw.contains(BIZ_MEMBER_KICKED, ignoreCase = true)
    }

    fun memberInvitedChatLine(ctx: Context, msg: V2TIMMessage): String? {
        if (!isMemberInvitedTip(msg)) return null
        // The inviter comes from the data key "inviterName", else from the sender's display name.
        // memberNames is taken verbatim from the data as one string.
        val inviterName = extractCustomDataName(msg, "inviterName")
            ?: senderDisplayName(msg)
        val memberNames = extractCustomDataName(msg, "memberNames")
        val hasInviter = !inviterName.isNullOrBlank()
        val hasMembers = !memberNames.isNullOrBlank()
        // There are four outcomes. With both names you get invite_by(inviter, members). With
        // members only you get invite(members). With the inviter only you get invite_by with the
        // "someone" placeholder as the members. With neither you get invite with the placeholder.
        // Blank values count as missing.
        return when {
            hasInviter && hasMembers -> ctx.getString(
                R.string.im_group_tip_invite_by,
                inviterName,
                memberNames,
            )
            hasMembers -> ctx.getString(R.string.im_group_tip_invite, memberNames)
            hasInviter -> ctx.getString(
                R.string.im_group_tip_invite_by,
                inviterName,
                ctx.getString(R.string.im_group_tip_someone),
            )
            else -> ctx.getString(R.string.im_group_tip_invite, ctx.getString(R.string.im_group_tip_someone))
        }
    }

    /**
     * Same detection shape as isGroupCreatedTip, using the BIZ_MEMBER_INVITED marker.
     */
    fun isMemberInvitedTip(msg: V2TIMMessage?): Boolean {
        msg ?: return false
        if (msg.elemType != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) return false
        val el = msg.customElem ?: return false
        if ((el.description ?: "").contains(BIZ_MEMBER_INVITED, ignoreCase = true)) return true
        val raw =
            el.data?.let { runCatching { String(it, Charsets.UTF_8) }.getOrNull() }?.trim().orEmpty()
        if (raw.isEmpty()) return false
        return raw.contains(BIZ_MEMBER_INVITED, ignoreCase = true)
    }

    /**
     * These markers are matched as case-insensitive substrings. None of the six contains another,
     * but a payload carrying several markers is classified by whichever check summarizeCustom runs
     * first.
     */
    const val BIZ_GROUP_INVITE = "im_group_invite"
    const val BIZ_GROUP_CREATED = "im_group_created"
    const val BIZ_MEMBER_JOINED = "im_member_joined"
    const val BIZ_MEMBER_QUIT = "im_member_quit"
    const val BIZ_MEMBER_KICKED = "im_member_kicked"
    const val BIZ_MEMBER_INVITED = "im_member_invited"

    /**
     * Result of parseGroupInvite. groupID is never empty. groupName falls back to groupID, and
     * inviterName may be empty only when every fallback is empty.
     */
    data class GroupInvite(
        val groupID: String,
        val groupName: String,
        val inviterName: String,
    )

    /** 群邀请卡片，解析失败时返回 null。 */
    fun parseGroupInvite(msg: V2TIMMessage?): GroupInvite? {
        msg ?: return null
        if (msg.elemType != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) return null
        val el = msg.customElem ?: return null
        val raw =
            el.data?.let { runCatching { String(it, Charsets.UTF_8) }.getOrNull() }?.trim().orEmpty()
        val desc = el.description ?: ""
        /**
         * The marker may come from the description or the data, but the card fields are always
         * read from the data JSON. A marker found only in the description still needs JSON data
         * containing a groupID.
         */
        val biz = desc.contains(BIZ_GROUP_INVITE, ignoreCase = true) ||
            raw.contains(BIZ_GROUP_INVITE, ignoreCase = true)
        if (!biz) return null
        if (raw.isEmpty() || raw.first() != '{') return null
        return try {
            val o = JSONObject(raw)
            val groupID = o.optString("groupID").trim()
            // A missing or blank groupID rejects the whole card: this return leaves
            // parseGroupInvite with null.
            if (groupID.isEmpty()) return null
            GroupInvite(
                groupID = groupID,
                groupName = o.optString("groupName").trim().ifEmpty { groupID },
                inviterName = o.optString("inviterName").trim().ifEmpty {
                    // The inviter falls back to the message nickName and then the sender ID. Both
                    // are trimmed, so the value can end up empty.
                    msg.nickName?.trim().orEmpty().ifEmpty { msg.sender?.trim().orEmpty() }
                },
            )
        } catch (_: JSONException) {
            null
        }
    }

    /** 仅在能解析为结构化群邀请时返回本地化文案。 */
    fun groupInviteSummary(ctx: Context, msg: V2TIMMessage): String? {
        // Returns null whenever parsing fails, which lets summarizeCustom move on to its next
        // rule.
        val inv = parseGroupInvite(msg) ?: return null
        return ctx.getString(
            R.string.im_msg_group_invite_summary,
            inv.inviterName,
            inv.groupName,
        )
    }

    /**
     * Priority order: nickName, then nameCard, then a name field in the data JSON, then the sender
     * ID. Blank values are skipped at every step.
     */
    private fun senderDisplayName(msg: V2TIMMessage): String? {
        msg.nickName?.takeIf { it.isNotBlank() }?.let { return it }
        msg.nameCard?.takeIf { it.isNotBlank() }?.let { return it }
        extractCustomDataName(msg)?.let { return it }
        msg.sender?.takeIf { it.isNotBlank() }?.let { return it }
        return null
    }

    private fun extractCustomDataName(msg: V2TIMMessage): String? {
        val raw =
            msg.customElem?.data?.let { runCatching { String(it, Charsets.UTF_8) }.getOrNull() }
                ?.trim().orEmpty()
        // Only JSON objects are read. Plain text or array data gives null, so senderDisplayName
        // moves on to the sender ID.
        if (raw.isEmpty() || raw.first() != '{') return null
        return try {
            val o = JSONObject(raw)
            // The first non-blank key in this order wins. For example, {"name":"A","userID":"u1"}
            // yields "A". Unlike the keyed overload, the value is not trimmed.
            for (k in listOf("nickname", "nickName", "userName", "name", "userID")) {
                val v = o.optString(k)
                if (v.isNotBlank()) return v
            }
            null
        } catch (_: JSONException) {
            null
        }
    }

    /** 从 customElem.data JSON 中提取指定字段值 */
    private fun extractCustomDataName(msg: V2TIMMessage, key: String): String? {
        val raw =
            msg.customElem?.data?.let { runCatching { String(it, Charsets.UTF_8) }.getOrNull() }
                ?.trim().orEmpty()
        if (raw.isEmpty() || raw.first() != '{') return null
        return try {
            // optString returns "" for a missing key, and a blank result becomes null, so callers
            // can chain fallbacks with ?:. Malformed JSON also gives null.
            JSONObject(raw).optString(key).trim().ifBlank { null }
        } catch (_: JSONException) {
            null
        }
    }

    private fun looksLikeFriendGreetingDescriptor(raw: String): Boolean {
        if (raw.isBlank()) return false
        // Lowercasing with Locale.US keeps the comparison independent of the device locale. Unlike
        // looksLikeFriendSyncPayload, this matcher accepts plain strings that are not JSON.
        val s = raw.lowercase(Locale.US).trim()
        if (s == "greetings_from_friends" || s == "greeting_from_friends" ||
            s == "greetings_from_friend"
        ) {
            return true
        }
        // Any string containing both words matches. For example, "Friend greeting card" returns
        // true.
        if (s.contains("greeting") && s.contains("friend")) return true
        if (s.contains("friend_establishment") ||
            s.contains("business_friend_establishment") ||
            s.contains("add_friend") || s.contains("friend_added") ||
            s.contains("friend_add_success")
        ) {
            return true
        }
        return false
    }

    /**
     * System “friend connected” payloads. Must **not** match a business contact card
     * (`businessID` contact_card).
     */
    fun looksLikeFriendSyncPayload(raw: String): Boolean {
        // The lowercased copy lets every later check compare against lowercase literals. The '{'
        // test uses the original text with leading whitespace skipped, so plain strings never
        // count as payloads.
        val s = raw.lowercase(Locale.US)
        if (!raw.trimStart().startsWith('{')) return false
        // Do not treat the IM business contact-card as “just connected” system UI.
        if (s.contains("\"businessid\":\"contact_card\"")) return false
        if (s.contains("business_friend_establishment")) return true
        if (s.contains("friend_establishment")) return true
        // The two words may appear anywhere, even in unrelated keys or values.
        if (s.contains("establishment") && s.contains("friend")) return true
        if (s.contains("\"friend_add\"")) return true
        // "friend_add" without its quotes counts only if some business id key is also present. The
        // quoted form was accepted unconditionally just above.
        if (s.contains("friend_add") && (s.contains("businessid") || s.contains("business_id"))) {
            return true
        }
        if (s.contains("sns_friend") || s.contains("sns/friend")) return true
        if (s.contains("friendoperation") || s.contains("friend_operation")) return true
        if (s.contains("friendapplication") || s.contains("friend_application")) return true
        if (s.contains("both_friend") || s.contains("bothfriend")) return true
        if (s.contains("friend_type_both")) return true
        if (s.contains("syncfriendship") || s.contains("relationshipchain")) return true
        // These rules need only the word "friend" together with "agree" or "accept" anywhere in
        // the JSON text.
        if (s.contains("friend") && s.contains("agree")) return true
        if (s.contains("friend") && s.contains("accept")) return true
        if (s.contains("add_friend") || s.contains("addfriend")) return true
        return false
    }

    /** Friend-established tip: custom payload / descriptor, or a legacy auto-greeting text. */
    fun isFriendEstablishmentLike(msg: V2TIMMessage?): Boolean {
        msg ?: return false
        // Custom elements get the same checks as friendEstablishmentChatLine, with a Boolean
        // result. Text elements match only the exact legacy greeting set, not the wider substring
        // phrases that summarizeText also accepts.
        return when (msg.elemType) {
            V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM -> {
                val el = msg.customElem ?: return false
                val raw = el.data?.let { String(it, Charsets.UTF_8).trim() }.orEmpty()
                if (raw.contains("\"businessID\":\"contact_card\"")) return false
                if (raw.isNotEmpty() && looksLikeFriendSyncPayload(raw)) return true
                if (looksLikeFriendGreetingDescriptor(el.description ?: "")) return true
                val cloud = msg.cloudCustomData.orEmpty()
                // Empty cloud data counts as no match.
                cloud.isNotEmpty() &&
                    (looksLikeFriendGreetingDescriptor(cloud) || looksLikeFriendSyncPayload(cloud))
            }
            V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> {
                isLegacyAutoFriendGreetingText(msg.textElem?.text)
            }
            else -> false
        }
    }

    /**
     * When several friend-established tips appear in one list, keep only the newest one.
     */
    fun dedupeFriendEstablishment(list: List<V2TIMMessage>): List<V2TIMMessage> {
        // Lists of size 0 or 1 are returned as the same instance.
        if (list.size < 2) return list
        val est = list.indices.filter { isFriendEstablishmentLike(list[it]) }
        if (est.size <= 1) return list
        // The newest tip is chosen by timestamp, and maxByOrNull keeps the first index on ties.
        // For example, matches at indices 2 (t=100), 5 (t=300) and 7 (t=200) keep 5 and drop 2 and
        // 7.
        val keeper = est.maxByOrNull { list[it].timestamp } ?: est.last()
        val drop = est.toHashSet()
        drop.remove(keeper)
        // Messages that are not friend tips keep their original order.
        return list.filterIndexed { i, _ -> i !in drop }
    }

    private fun extractFriendTipPeer(msg: V2TIMMessage, raw: String): String? {
        msg.nickName?.takeIf { it.isNotBlank() }?.let { return it }
        msg.nameCard?.takeIf { it.isNotBlank() }?.let { return it }
        try {
            val o = JSONObject(raw)
            for (k in listOf(
                "friendNick", "nick", "nickname", "FriendNick",
                "To_Account_Nick", "toNick", "friend_nickname",
            )) {
                o.optString(k).takeIf { it.isNotBlank() }?.let { return it }
            }
            o.optJSONObject("friend_profile")?.optString("nickname")
                ?.takeIf { it.isNotBlank() }?.let { return it }
            o.optJSONObject("user_profile")?.optString("nickname")
                ?.takeIf { it.isNotBlank() }?.let { return it }
            o.optString("userID").takeIf { it.isNotBlank() }?.let { return it }
            o.optString("To_Account").takeIf { it.isNotBlank() }?.let { return it }
        } catch (_: JSONException) {
        }
        return msg.userID?.takeIf { it.isNotBlank() }
    }

    fun summarize(ctx: Context, msg: V2TIMMessage?): String {
        // Null and deleted messages give an empty string. A locally revoked message gives the
        // revoked string, whatever its element type.
        if (msg == null) return ""
        if (msg.status == V2TIMMessage.V2TIM_MSG_STATUS_HAS_DELETED) return ""
        if (msg.status == V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED) {
            return ctx.getString(R.string.im_msg_revoked)
        }
        // Media element types map to fixed localized labels. Unlisted element types give "".
        return when (msg.elemType) {
            V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> summarizeText(ctx, msg)
            V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM -> summarizeCustom(ctx, msg)
            V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE -> ctx.getString(R.string.im_msg_image)
            V2TIMMessage.V2TIM_ELEM_TYPE_SOUND -> ctx.getString(R.string.im_msg_voice)
            V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO -> ctx.getString(R.string.im_msg_video)
            V2TIMMessage.V2TIM_ELEM_TYPE_FILE -> ctx.getString(R.string.im_msg_file)
            V2TIMMessage.V2TIM_ELEM_TYPE_LOCATION -> ctx.getString(R.string.im_msg_location)
            V2TIMMessage.V2TIM_ELEM_TYPE_FACE -> ctx.getString(R.string.im_msg_face)
            V2TIMMessage.V2TIM_ELEM_TYPE_GROUP_TIPS -> summarizeGroupTips(ctx, msg)
            else -> ""
        }
    }

    private fun summarizeText(ctx: Context, msg: V2TIMMessage): String {
        // A missing text element becomes "". Exact legacy greetings are checked first, then looser
        // substring phrases in Chinese and English.
        val t = msg.textElem?.text.orEmpty()
        if (isLegacyAutoFriendGreetingText(t)) {
            return ctx.getString(R.string.im_msg_friend_added_hint)
        }
        if (t.contains("已成为好友") || t.contains("开始聊天")
            || t.contains("is now your friend") || t.contains("You are now friends")
        ) {
            return ctx.getString(R.string.im_msg_friend_added_hint)
        }
        return t
    }

    private fun summarizeGroupTips(ctx: Context, msg: V2TIMMessage): String {
        val tips = msg.groupTipsElem ?: return ""
        val op = tips.opMember
        // The operator is named by nickname, else by userID, else by the localized "someone"
        // placeholder.
        val opName = op?.nickName?.takeIf { it.isNotEmpty() } ?: op?.userID.orEmpty()
        val resolvedOp = opName.ifEmpty { ctx.getString(R.string.im_group_tip_someone) }
        // Each member is named by nickname, else by userID. Empty names are dropped and the rest
        // are joined with ", ". A null list gives "".
        val targets = tips.memberList?.map { it.nickName?.takeIf { s -> s.isNotEmpty() } ?: it.userID }
            ?.filter { it.isNotEmpty() }
            ?.joinToString(", ")
            .orEmpty()

        return when (tips.type) {
            V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_JOIN -> {
                // A single target equal to the operator counts as a self-join. For example,
                // operator u1 with members [u1] gives join(u1's name). Several targets, or one
                // target that differs from the operator, give invite_by(operator, targets).
                if (targets.isNotEmpty() && tips.memberList?.size == 1 &&
                    tips.memberList[0]?.userID == tips.opMember?.userID
                ) {
                    ctx.getString(R.string.im_group_tip_join, targets)
                } else if (targets.isNotEmpty()) {
                    // 多人入群：归一化为“邀请”文案
                    ctx.getString(R.string.im_group_tip_invite_by, resolvedOp, targets)
                } else {
                    // With no targets, the operator is shown as the one who joined.
                    ctx.getString(R.string.im_group_tip_join, resolvedOp)
                }
            }
            V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_INVITE -> {
                if (targets.isNotEmpty()) {
                    ctx.getString(R.string.im_group_tip_invite_by, resolvedOp, targets)
                } else {
                    ctx.getString(R.string.im_group_tip_invite, resolvedOp)
                }
            }
            // Quit and kick lines fall back to the operator's name when the target list is empty.
            V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_QUIT ->
                ctx.getString(R.string.im_group_tip_quit, targets.ifEmpty { resolvedOp })
            V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_KICKED ->
                ctx.getString(R.string.im_group_tip_kick, targets.ifEmpty { resolvedOp })
            V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_GROUP_INFO_CHANGE ->
                summarizeGroupInfoChanges(ctx, resolvedOp, tips.groupChangeInfoList)
            else -> ""
        }
    }

    private fun summarizeGroupInfoChanges(
        ctx: Context,
        operator: String,
        changes: List<V2TIMGroupChangeInfo>?,
    ): String {
        // A null or empty change list gives "", just as when no change type is recognized.
        if (changes.isNullOrEmpty()) return ""
        val parts = ArrayList<String>()
        for (ch in changes) {
            when (ch.type) {
                V2TIMGroupChangeInfo.V2TIM_GROUP_INFO_CHANGE_TYPE_NAME -> {
                    // A blank new name is replaced by the localized "name cleared" text before the
                    // rename sentence is formatted.
                    val v = ch.value.orEmpty().ifBlank { ctx.getString(R.string.im_group_tip_name_cleared) }
                    parts += ctx.getString(R.string.im_group_tip_rename, operator, v)
                }
                V2TIMGroupChangeInfo.V2TIM_GROUP_INFO_CHANGE_TYPE_INTRODUCTION ->
                    parts += ctx.getString(R.string.im_group_tip_intro_changed, operator)
                V2TIMGroupChangeInfo.V2TIM_GROUP_INFO_CHANGE_TYPE_NOTIFICATION ->
                    parts += ctx.getString(R.string.im_group_tip_notice_changed, operator)
                V2TIMGroupChangeInfo.V2TIM_GROUP_INFO_CHANGE_TYPE_FACE_URL ->
                    parts += ctx.getString(R.string.im_group_tip_avatar_changed, operator)
                else -> { /* 其余字段不单独成句 */ }
            }
        }
        // Each recognized change becomes one sentence, and they are joined by a localized
        // separator. For example, a rename plus an avatar change gives two sentences in one
        // string.
        return parts.joinToString(ctx.getString(R.string.im_group_tip_joiner))
    }

    fun isLegacyAutoFriendGreetingText(t: String?): Boolean {
        // Matching is exact after trimming and is case-sensitive. "hi nice to meet you!" does not
        // match.
        val s = t?.trim().orEmpty()
        if (s.isEmpty()) return false
        val known = setOf(
            "Hi 👋 nice to meet you!",
            "Hi nice to meet you!",
            "你好呀 👋 很高兴认识你！",
            "你好呀，很高兴认识你！",
            "你好呀，很高兴认识你",
            "你们已经是好友了，可以开始聊天了",
            "你们已成为好友，打个招呼吧！",
            "You are now friends. Say hello!",
            "You are now friends — say hi!",
            "greetings_from_friends",
        )
        return known.contains(s)
    }

    private fun summarizeCustom(ctx: Context, msg: V2TIMMessage): String {
        // A missing custom element gives the generic custom-message label.
        val el = msg.customElem ?: return ctx.getString(R.string.im_msg_custom)
        val raw =
            el.data?.let { runCatching { String(it, Charsets.UTF_8) }.getOrNull() }?.trim().orEmpty()
        val desc = el.description ?: ""

        // 1) 已知业务类型优先
        if (isGroupCreatedTip(msg)) return ctx.getString(R.string.im_msg_group_created)
        if (isMemberJoinedTip(msg)) return memberJoinedSummary(ctx, msg)
        // Each *ChatLine method returns null when its tip does not match, so ?.let falls through
        // to the next check.
        memberQuitChatLine(ctx, msg)?.let { return it }
        memberKickedChatLine(ctx, msg)?.let { return it }
        memberInvitedChatLine(ctx, msg)?.let { return it }
        // This returns only when the invite card parses with a groupID. Otherwise the friend
        // checks below run.
        groupInviteSummary(ctx, msg)?.let { return it }

        // These are the same friend checks as friendEstablishmentChatLine, but without its
        // case-sensitive contact-card early return in front.
        if (raw.isNotEmpty() && looksLikeFriendSyncPayload(raw)) {
            return ctx.getString(R.string.im_msg_friend_added_hint)
        }
        if (looksLikeFriendGreetingDescriptor(desc)) {
            return ctx.getString(R.string.im_msg_friend_added_hint)
        }
        val cloud = msg.cloudCustomData.orEmpty()
        if (cloud.isNotEmpty() && (looksLikeFriendGreetingDescriptor(cloud) || looksLikeFriendSyncPayload(cloud))) {
            return ctx.getString(R.string.im_msg_friend_added_hint)
        }

        // 2) 名片
        if (raw.contains("\"businessID\":\"contact_card\"")) {
            return ctx.getString(R.string.im_msg_contact_card)
        }

        // 3) 已有可展示的 description；若它长得像内部标识符则跳过
        if (desc.isNotBlank() && !looksLikeInternalIdentifier(desc)) return desc

        // 4) 自定义 data JSON 能读到业务文字
        if (raw.isNotEmpty()) {
            // Reached when the description is blank or was rejected as identifier-like. A
            // preferred JSON field wins over raw text.
            val fromJson = extractFromJson(raw)
            if (fromJson != null) return fromJson
            // The limit here is 80 characters, shorter than the 200 in bubbleCustomReadable.
            // Longer plain data, or JSON without a preferred key, ends in the generic label.
            if (raw.length <= 80 && raw.first() != '{' && raw.first() != '[') return raw
        }

        // 5) 其余自定义类型降级为通用自定义消息文案
        return ctx.getString(R.string.im_msg_custom)
    }

    /** 判定字符串是否长得像内部标识符（外部可读性差），用于避免把它当正文显示。 */
    private fun looksLikeInternalIdentifier(s: String): Boolean {
        // True only for a trimmed, non-empty string of at most 64 characters that uses only
        // letters, digits, '_', '.' and '-', and has no character in the range checked below. For
        // example, "order_status.v2" is true, while "Order shipped" is false because of the space.
        val t = s.trim()
        if (t.isEmpty()) return false
        if (t.length > 64) return false
        // isLetterOrDigit accepts letters from any script, so the range check below is what rules
        // out Chinese text.
        if (t.any { ch -> !(ch == '_' || ch == '.' || ch == '-' || ch.isLetterOrDigit()) }) return false
        if (t.contains(' ')) return false
        // 含中文通常是人类可读文本
        if (t.any { it.code in 0x4E00..0x9FFF }) return false
        return true
    }
}
