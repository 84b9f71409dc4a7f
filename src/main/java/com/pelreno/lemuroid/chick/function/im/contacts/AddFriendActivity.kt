/*
 * Runs the add-friend screen, which lists recommended users when it opens and searched users when
 * a keyword is submitted, both held in one shared items list shown by a RecyclerView.
 * loadRecommend and doSearch each clear the list, bump requestSeq and send an HTTP request whose
 * callbacks do nothing once a newer request has started. Both replies go through parseUserList,
 * and then showSection switches between the section title, an empty-state message and the list.
 * Tapping a row opens that user's profile card by IM id.
 */
package com.pelreno.lemuroid.chick.function.im.contacts

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.hjq.http.EasyHttp
import com.hjq.http.listener.OnHttpListener
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.chick.base.activity.AppActivity
import com.pelreno.lemuroid.chick.base.viewmodel.BaseViewModel
import com.pelreno.lemuroid.chick.function.im.qr.ScanQrActivity
import com.pelreno.lemuroid.chick.function.im.util.ImUserIdDisplay
import com.pelreno.lemuroid.chick.http.api.FriendRecommendApi
import com.pelreno.lemuroid.chick.http.api.FriendSearchApi
import com.pelreno.lemuroid.databinding.ActivityAddFriendBinding
import com.pelreno.lemuroid.databinding.ItemContactsFriendBinding
import org.json.JSONArray
import org.json.JSONObject

class AddFriendActivity : AppActivity<ActivityAddFriendBinding, BaseViewModel>() {

    data class UserItem(
        val userId: Long,
        val imUid: String,
        val nickname: String?,
        val avatar: String?
    )

    private enum class Mode { Recommend, Search }

    /**
     * Shared by both modes and read by the adapter. Each write to it is followed by
     * notifyDataSetChanged.
     */
    private val items = ArrayList<UserItem>()
    /**
     * Only the text watcher reads this, to decide whether an emptied box should reload
     * recommendations.
     */
    private var currentMode = Mode.Recommend
    /**
     * Each request start increments this and captures the new value. A callback applies its result
     * only if its value is still current. For example, a search takes seq 3, then clearing the box
     * starts a recommend load with seq 4, so the late search reply sees 3 != 4 and is dropped.
     */
    private var requestSeq = 0

    override fun initView() {
        mViewBinding.ivBack.setOnClickListener { finish() }
        mViewBinding.ivScan.setOnClickListener {
            startActivity(Intent(this, ScanQrActivity::class.java))
        }

        mViewBinding.rvResults.layoutManager = LinearLayoutManager(this)
        mViewBinding.rvResults.adapter = rvAdapter

        mViewBinding.etKeyword.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                doSearch()
                true
            } else false
        }
        mViewBinding.etKeyword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // The mode check stops an empty box from reloading recommendations again while they
            // are already shown.
            override fun afterTextChanged(s: Editable?) {
                // Clearing the box returns to recommendations automatically.
                if (s.isNullOrBlank() && currentMode == Mode.Search) loadRecommend()
            }
        })
    }

    override fun initData() {
        loadRecommend()
    }

    // ── Fetch recommendations ───────────────────────────────────────────────

    private fun loadRecommend() {
        currentMode = Mode.Recommend
        val seq = ++requestSeq
        // Old rows are cleared and the headline is shown before the reply arrives, so results from
        // the other mode never linger.
        items.clear()
        rvAdapter.notifyDataSetChanged()
        showSection(getString(R.string.im_recommended_friends), null)

        EasyHttp.get(this).api(FriendRecommendApi())
            .request(object : OnHttpListener<JSONObject> {
                override fun onHttpSuccess(r: JSONObject?) {
                    if (seq != requestSeq) return
                    val list = parseUserList(r)
                    items.clear()
                    items.addAll(list)
                    rvAdapter.notifyDataSetChanged()
                    // An empty list hides the RecyclerView and shows the no-recommendation message
                    // through showSection.
                    if (items.isEmpty()) {
                        showSection(null, getString(R.string.im_no_recommend))
                    } else {
                        showSection(getString(R.string.im_recommended_friends), null)
                    }
                }

                // A failure looks the same as an empty reply: no rows and the no-recommendation
                // message.
                override fun onHttpFail(t: Throwable?) {
                    if (seq != requestSeq) return
                    items.clear()
                    rvAdapter.notifyDataSetChanged()
                    showSection(null, getString(R.string.im_no_recommend))
                }
            })
    }

    // ── Search ──────────────────────────────────────────────────────────────

    private fun doSearch() {
        // The keyword is trimmed, so whitespace-only input counts as empty.
        val keyword = mViewBinding.etKeyword.text?.toString()?.trim().orEmpty()
        if (keyword.isEmpty()) {
            // Empty search = nothing to find; fall back to recommendations.
            loadRecommend()
            return
        }
        currentMode = Mode.Search
        val seq = ++requestSeq
        items.clear()
        rvAdapter.notifyDataSetChanged()
        // While the request is in flight, the searching message replaces the list, because a
        // non-empty emptyText hides the RecyclerView.
        showSection(null, getString(R.string.im_searching))

        EasyHttp.post(this).api(FriendSearchApi(keyword, 0, 20))
            .request(object : OnHttpListener<JSONObject> {
                override fun onHttpSuccess(r: JSONObject?) {
                    if (seq != requestSeq) return
                    val list = parseUserList(r)
                    items.clear()
                    items.addAll(list)
                    rvAdapter.notifyDataSetChanged()
                    if (items.isEmpty()) {
                        showSection(null, getString(R.string.im_user_not_exist))
                    } else {
                        showSection(getString(R.string.im_search_results), null)
                    }
                }

                override fun onHttpFail(t: Throwable?) {
                    if (seq != requestSeq) return
                    items.clear()
                    rvAdapter.notifyDataSetChanged()
                    // A failure shows the same user-not-exist message as a search with no matches.
                    showSection(null, getString(R.string.im_user_not_exist))
                }
            })
    }

    // ── Parsing / display helpers ───────────────────────────────────────────

    private fun parseUserList(json: JSONObject?): List<UserItem> {
        // Expects a status of 1 and a msg object holding a list array. A null reply, any other
        // status or a missing msg gives an empty list. A missing list is treated as an empty
        // array.
        if (json == null) return emptyList()
        if (json.optInt("status", 0) != 1) return emptyList()
        val msg = json.optJSONObject("msg") ?: return emptyList()
        val arr = msg.optJSONArray("list") ?: JSONArray()
        val list = ArrayList<UserItem>(arr.length())
        for (i in 0 until arr.length()) {
            // Non-object entries are skipped. Entries without im_uid are also skipped, because
            // rows open the profile card by that id.
            val o = arr.optJSONObject(i) ?: continue
            val imUid = o.optString("im_uid").orEmpty()
            if (imUid.isEmpty()) continue
            // A JSON-null or empty nickname becomes null. An empty avatar falls back to
            // avatar_text, and if both are empty the avatar is null.
            list.add(
                UserItem(
                    userId = o.optLong("user_id", 0),
                    imUid = imUid,
                    nickname = if (o.isNull("nickname")) null else o.optString("nickname").takeIf { it.isNotEmpty() },
                    avatar = o.optString("avatar").takeIf { it.isNotEmpty() }
                        ?: o.optString("avatar_text").takeIf { it.isNotEmpty() }
                )
            )
        }
        return list
    }

    /**
     * The headline and the empty message are set independently. The list is visible exactly when
     * emptyText is null or empty. For example, showSection(null, msg) hides the header and the
     * list and shows msg.
     */
    private fun showSection(headline: String?, emptyText: String?) {
        mViewBinding.tvSection.text = headline
        mViewBinding.tvSection.visibility = if (headline.isNullOrEmpty()) View.GONE else View.VISIBLE
        mViewBinding.tvEmpty.text = emptyText
        mViewBinding.tvEmpty.visibility = if (emptyText.isNullOrEmpty()) View.GONE else View.VISIBLE
        mViewBinding.rvResults.visibility = if (emptyText.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    // ── RecyclerView ────────────────────────────────────────────────────────

    private inner class UserVH(val binding: ItemContactsFriendBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * This is initialized when the activity is constructed, so it already exists when initView
     * attaches it.
     */
    private val rvAdapter = object : RecyclerView.Adapter<UserVH>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserVH {
            return UserVH(
                ItemContactsFriendBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: UserVH, position: Int) {
            // When there is no nickname, the name falls back to the IM id as returned by
            // stripEmuPrefixForDisplay.
            val user = items[position]
            holder.binding.tvName.text =
                if (!user.nickname.isNullOrEmpty()) user.nickname else ImUserIdDisplay.stripEmuPrefixForDisplay(user.imUid)

            if (!user.avatar.isNullOrEmpty()) {
                Glide.with(holder.binding.root).load(user.avatar)
                    .placeholder(R.drawable.ic_im_default_avatar)
                    .error(R.drawable.ic_im_default_avatar)
                    .into(holder.binding.ivAvatar)
            } else {
                // Clearing cancels any pending load on this recycled view, so an earlier user's
                // avatar cannot arrive after the default image is set.
                Glide.with(holder.binding.root).clear(holder.binding.ivAvatar)
                holder.binding.ivAvatar.setImageResource(R.drawable.ic_im_default_avatar)
            }

            // Each bind sets a new listener, which captures this position's user.
            holder.binding.root.setOnClickListener {
                UserProfileCardActivity.start(this@AddFriendActivity, user.imUid, user.nickname)
            }
        }
    }
}
