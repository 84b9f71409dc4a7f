/*
 * Renders the contacts list as three kinds of rows in one RecyclerView. Each ContactRow subtype
 * maps to a view type code, and that code picks the layout in onCreateViewHolder and the bind path
 * in onBindViewHolder. Callers replace the whole list through submit. The holders do not handle
 * clicks themselves: they pass each tap to the row's own onClick.
 */
package com.pelreno.lemuroid.chick.function.im.contacts

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.chick.function.im.util.ImUserIdDisplay
import com.pelreno.lemuroid.databinding.ItemContactsEntryBinding
import com.pelreno.lemuroid.databinding.ItemContactsFriendBinding

class ContactsAdapter(
    private val data: MutableList<ContactRow> = mutableListOf(),
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * getItemViewType and onCreateViewHolder must use the same codes, or a row would be bound to
     * the wrong holder type and the cast in onBindViewHolder would fail.
     */
    companion object {
        const val T_HEADER = 0
        const val T_ENTRY = 1
        const val T_FRIEND = 2
    }

    /**
     * Clearing before adding means rows from earlier calls never pile up. With no diffing, every
     * visible row is redrawn.
     */
    fun submit(list: List<ContactRow>) {
        data.clear()
        data.addAll(list)
        @Suppress("NotifyDataSetChanged")
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = data.size

    /**
     * The when has no else, so it must cover every ContactRow subtype. A new row kind needs a code
     * here and a branch in both onCreateViewHolder and onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int = when (data[position]) {
        is ContactRow.Header -> T_HEADER
        is ContactRow.Entry -> T_ENTRY
        is ContactRow.Friend -> T_FRIEND
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            T_HEADER -> {
                // The header layout's root must be a TextView, or this cast throws. The holder is
                // anonymous because onBindViewHolder sets the text on itemView directly.
                val v = inflater.inflate(R.layout.item_contacts_header, parent, false) as TextView
                object : RecyclerView.ViewHolder(v) {}
            }
            T_ENTRY -> EntryVH(ItemContactsEntryBinding.inflate(inflater, parent, false))
            // Any unknown code falls back to a friend holder, the same one T_FRIEND gets.
            T_FRIEND -> FriendVH(ItemContactsFriendBinding.inflate(inflater, parent, false))
            else -> FriendVH(ItemContactsFriendBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // These casts are safe only while getItemViewType picked the matching holder for the same
        // position.
        when (val row = data[position]) {
            is ContactRow.Header -> (holder.itemView as TextView).text = row.title
            is ContactRow.Entry -> (holder as EntryVH).bind(row)
            is ContactRow.Friend -> (holder as FriendVH).bind(row)
        }
    }

    class EntryVH(val binding: ItemContactsEntryBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(row: ContactRow.Entry) {
            binding.ivIcon.setImageResource(row.iconRes)
            binding.tvName.text = row.title
            // Only a positive count shows the badge. Zero or a negative value sets it to GONE,
            // which also frees its space. For example, a badge of 3 shows "3".
            if (row.badge > 0) {
                binding.tvBadge.visibility = android.view.View.VISIBLE
                binding.tvBadge.text = row.badge.toString()
            } else {
                binding.tvBadge.visibility = android.view.View.GONE
            }
            // The listener is set again on every bind, so a recycled view calls the current row's
            // lambda and not the one it showed before.
            binding.root.setOnClickListener { row.onClick() }
        }
    }

    class FriendVH(val binding: ItemContactsFriendBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(row: ContactRow.Friend) {
            // An empty nick falls back to the user id, passed through
            // ImUserIdDisplay.stripEmuPrefixForDisplay.
            binding.tvName.text = row.nick.ifEmpty { ImUserIdDisplay.stripEmuPrefixForDisplay(row.userId) }
            // A null or empty URL sets the default drawable at once. Otherwise Glide loads the URL
            // and shows the same drawable until the image arrives.
            if (row.avatar.isNullOrEmpty()) {
                binding.ivAvatar.setImageResource(R.drawable.ic_im_default_avatar)
            } else {
                Glide.with(binding.root).load(row.avatar)
                    .placeholder(R.drawable.ic_im_default_avatar)
                    .into(binding.ivAvatar)
            }
            binding.root.setOnClickListener { row.onClick() }
        }
    }
}
