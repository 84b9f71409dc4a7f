/*
 * Binds the chat screen layout's widgets to typed final fields, so callers can reach each one
 * without doing their own lookups. A caller either goes through one of the `inflate` overloads,
 * which build the view tree from `R.layout.activity_chat` and hand it to `bind`, or calls `bind`
 * directly on a view already inflated from that layout. `bind` resolves every child by resource
 * id, stops with a `NullPointerException` at the first id it cannot find, casts the root to
 * `ConstraintLayout` and passes all results to the private constructor. A binding holds only view
 * references, so all its state lives in the view tree it was built from.
 */
package com.pelreno.lemuroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RTextView;
import com.pelreno.lemuroid.R;

/**
 * Instances come only from `bind`, because the constructor is private. Each field is assigned
 * exactly once and none of them is ever null once construction has finished.
 */
public final class ActivityChatBinding implements ViewBinding {

    /**
     * Every public field points to a descendant of `rootView`, so these references stay valid for
     * as long as that view tree is alive.
     */
    public final LinearLayout panelAttach;
    public final LinearLayout btnAttachCamera;
    public final LinearLayout btnAttachAlbum;
    public final LinearLayout btnAttachCard;
    public final LinearLayout btnAttachVideo;
    public final ConstraintLayout clToolbar;
    public final ImageView ivBack;
    public final TextView tvTitle;
    public final ImageView ivMore;
    public final FrameLayout clPanel;
    public final FrameLayout voiceOverlay;
    public final ImageButton btnVoiceOverlayCancel;
    public final ImageButton btnVoiceOverlaySend;
    public final TextView tvVoiceHint;
    public final TextView tvVoiceTimer;
    public final ConstraintLayout clInput;
    public final ImageView ivVoice;
    public final ImageView ivVoiceMic;
    public final ImageView ivAttach;
    public final ImageView ivEmoji;
    public final RConstraintLayout clTextWrap;
    public final EditText etInput;
    public final RTextView btnSend;
    public final TextView tvKickedBanner;
    public final TextView tvFriendGate;
    public final SwipeRefreshLayout refreshLayout;
    public final androidx.recyclerview.widget.RecyclerView rvMessage;
    public final androidx.recyclerview.widget.RecyclerView rvEmoji;
    public final RTextView btnVoicePress;
    /**
     * Kept private and exposed only through `getRoot`, which is the single member `ViewBinding`
     * requires.
     */
    private final ConstraintLayout rootView;

    /**
     * Parameters follow the alphabetical order of the view ids, not the order of the field
     * declarations above. `bind` passes its arguments by position, so swapping two parameters of
     * the same type (for example the two `ImageButton`s or the two `RecyclerView`s) would still
     * compile but would silently wire the wrong widgets.
     */
    private ActivityChatBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull LinearLayout btnAttachAlbum,
            @NonNull LinearLayout btnAttachCamera,
            @NonNull LinearLayout btnAttachCard,
            @NonNull LinearLayout btnAttachVideo,
            @NonNull RTextView btnSend,
            @NonNull ImageButton btnVoiceOverlayCancel,
            @NonNull ImageButton btnVoiceOverlaySend,
            @NonNull RTextView btnVoicePress,
            @NonNull ConstraintLayout clInput,
            @NonNull FrameLayout clPanel,
            @NonNull RConstraintLayout clTextWrap,
            @NonNull ConstraintLayout clToolbar,
            @NonNull EditText etInput,
            @NonNull ImageView ivAttach,
            @NonNull ImageView ivBack,
            @NonNull ImageView ivEmoji,
            @NonNull ImageView ivMore,
            @NonNull ImageView ivVoice,
            @NonNull ImageView ivVoiceMic,
            @NonNull LinearLayout panelAttach,
            @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull androidx.recyclerview.widget.RecyclerView rvEmoji,
            @NonNull androidx.recyclerview.widget.RecyclerView rvMessage,
            @NonNull TextView tvFriendGate,
            @NonNull TextView tvKickedBanner,
            @NonNull TextView tvTitle,
            @NonNull TextView tvVoiceHint,
            @NonNull TextView tvVoiceTimer,
            @NonNull FrameLayout voiceOverlay) {
        this.panelAttach = panelAttach;
        this.btnAttachCamera = btnAttachCamera;
        this.btnAttachAlbum = btnAttachAlbum;
        this.btnAttachCard = btnAttachCard;
        this.btnAttachVideo = btnAttachVideo;
        this.clToolbar = clToolbar;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.ivMore = ivMore;
        this.clPanel = clPanel;
        this.voiceOverlay = voiceOverlay;
        this.btnVoiceOverlayCancel = btnVoiceOverlayCancel;
        this.btnVoiceOverlaySend = btnVoiceOverlaySend;
        this.tvVoiceHint = tvVoiceHint;
        this.tvVoiceTimer = tvVoiceTimer;
        this.clInput = clInput;
        this.ivVoice = ivVoice;
        this.ivVoiceMic = ivVoiceMic;
        this.ivAttach = ivAttach;
        this.ivEmoji = ivEmoji;
        this.clTextWrap = clTextWrap;
        this.etInput = etInput;
        this.btnSend = btnSend;
        this.tvKickedBanner = tvKickedBanner;
        this.tvFriendGate = tvFriendGate;
        this.refreshLayout = refreshLayout;
        this.rvMessage = rvMessage;
        this.rvEmoji = rvEmoji;
        this.btnVoicePress = btnVoicePress;
        this.rootView = rootView;
    }

    /**
     * Returns the same view that was given to `bind`, already narrowed to `ConstraintLayout` so
     * callers need no cast.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so `LayoutInflater` ignores the root element's layout_ attributes and
     * the view starts with no layout params until something adds it to a container.
     */
    @NonNull
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // Inflation never attaches the view itself. A non-null parent still lets the inflater
        // build layout params from the root's layout_ attributes, and the manual `addView` below
        // then uses those params.
        View view = inflater.inflate(R.layout.activity_chat, parent, false);
        if (attachToParent) {
            // Runs only when the caller asks for attachment; in that case `parent` must be
            // non-null.
            parent.addView(view);
        }
        // Binding happens after any attachment, so a missing id throws with the view already
        // inside `parent`.
        return bind(view);
    }

    /**
     * Each lookup goes through `ViewBindings.findChildViewById`, which searches the children of
     * the given view. Lookups run in alphabetical id order, and the first one that fails ends the
     * method. For example, if `btn_send` were absent, the four `btn_attach_*` lookups would
     * succeed and the exception would then name `btn_send`, leaving every later id unchecked.
     */
    @NonNull
    public static ActivityChatBinding bind(@NonNull View view) {
        // A single `id` variable is reused for every lookup, so each failure branch passes exactly
        // the id that failed to `missingId`.
        int id;

        id = R.id.btn_attach_album;
        // The generic return type of `findChildViewById` is inferred from the local variable, so a
        // view with this id but of another class fails with a `ClassCastException` here rather
        // than taking the null branch.
        LinearLayout btnAttachAlbum = ViewBindings.findChildViewById(view, id);
        if (btnAttachAlbum == null) { throw missingId(view, id); }

        id = R.id.btn_attach_camera;
        LinearLayout btnAttachCamera = ViewBindings.findChildViewById(view, id);
        if (btnAttachCamera == null) { throw missingId(view, id); }

        id = R.id.btn_attach_card;
        LinearLayout btnAttachCard = ViewBindings.findChildViewById(view, id);
        if (btnAttachCard == null) { throw missingId(view, id); }

        id = R.id.btn_attach_video;
        LinearLayout btnAttachVideo = ViewBindings.findChildViewById(view, id);
        if (btnAttachVideo == null) { throw missingId(view, id); }

        id = R.id.btn_send;
        RTextView btnSend = ViewBindings.findChildViewById(view, id);
        if (btnSend == null) { throw missingId(view, id); }

        id = R.id.btn_voice_overlay_cancel;
        ImageButton btnVoiceOverlayCancel = ViewBindings.findChildViewById(view, id);
        if (btnVoiceOverlayCancel == null) { throw missingId(view, id); }

        id = R.id.btn_voice_overlay_send;
        ImageButton btnVoiceOverlaySend = ViewBindings.findChildViewById(view, id);
        if (btnVoiceOverlaySend == null) { throw missingId(view, id); }

        id = R.id.btn_voice_press;
        RTextView btnVoicePress = ViewBindings.findChildViewById(view, id);
        if (btnVoicePress == null) { throw missingId(view, id); }

        id = R.id.cl_input;
        ConstraintLayout clInput = ViewBindings.findChildViewById(view, id);
        if (clInput == null) { throw missingId(view, id); }

        id = R.id.cl_panel;
        FrameLayout clPanel = ViewBindings.findChildViewById(view, id);
        if (clPanel == null) { throw missingId(view, id); }

        id = R.id.cl_text_wrap;
        RConstraintLayout clTextWrap = ViewBindings.findChildViewById(view, id);
        if (clTextWrap == null) { throw missingId(view, id); }

        id = R.id.cl_toolbar;
        ConstraintLayout clToolbar = ViewBindings.findChildViewById(view, id);
        if (clToolbar == null) { throw missingId(view, id); }

        id = R.id.et_input;
        EditText etInput = ViewBindings.findChildViewById(view, id);
        if (etInput == null) { throw missingId(view, id); }

        id = R.id.iv_attach;
        ImageView ivAttach = ViewBindings.findChildViewById(view, id);
        if (ivAttach == null) { throw missingId(view, id); }

        id = R.id.iv_back;
        ImageView ivBack = ViewBindings.findChildViewById(view, id);
        if (ivBack == null) { throw missingId(view, id); }

        id = R.id.iv_emoji;
        ImageView ivEmoji = ViewBindings.findChildViewById(view, id);
        if (ivEmoji == null) { throw missingId(view, id); }

        id = R.id.iv_more;
        ImageView ivMore = ViewBindings.findChildViewById(view, id);
        if (ivMore == null) { throw missingId(view, id); }

        id = R.id.iv_voice;
        ImageView ivVoice = ViewBindings.findChildViewById(view, id);
        if (ivVoice == null) { throw missingId(view, id); }

        id = R.id.iv_voice_mic;
        ImageView ivVoiceMic = ViewBindings.findChildViewById(view, id);
        if (ivVoiceMic == null) { throw missingId(view, id); }

        id = R.id.panel_attach;
        LinearLayout panelAttach = ViewBindings.findChildViewById(view, id);
        if (panelAttach == null) { throw missingId(view, id); }

        id = R.id.refresh_layout;
        // `refreshLayout` is looked up as a descendant like every other view, so it may contain
        // `rvMessage`, but nothing here relies on that nesting.
        SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(view, id);
        if (refreshLayout == null) { throw missingId(view, id); }

        id = R.id.rv_emoji;
        // The two lists use separate ids and separate fields, so adapters and layout managers set
        // on one have no effect on the other.
        androidx.recyclerview.widget.RecyclerView rvEmoji = ViewBindings.findChildViewById(view, id);
        if (rvEmoji == null) { throw missingId(view, id); }

        id = R.id.rv_message;
        androidx.recyclerview.widget.RecyclerView rvMessage = ViewBindings.findChildViewById(view, id);
        if (rvMessage == null) { throw missingId(view, id); }

        id = R.id.tv_friend_gate;
        TextView tvFriendGate = ViewBindings.findChildViewById(view, id);
        if (tvFriendGate == null) { throw missingId(view, id); }

        id = R.id.tv_kicked_banner;
        TextView tvKickedBanner = ViewBindings.findChildViewById(view, id);
        if (tvKickedBanner == null) { throw missingId(view, id); }

        id = R.id.tv_title;
        TextView tvTitle = ViewBindings.findChildViewById(view, id);
        if (tvTitle == null) { throw missingId(view, id); }

        id = R.id.tv_voice_hint;
        TextView tvVoiceHint = ViewBindings.findChildViewById(view, id);
        if (tvVoiceHint == null) { throw missingId(view, id); }

        id = R.id.tv_voice_timer;
        TextView tvVoiceTimer = ViewBindings.findChildViewById(view, id);
        if (tvVoiceTimer == null) { throw missingId(view, id); }

        id = R.id.voice_overlay;
        FrameLayout voiceOverlay = ViewBindings.findChildViewById(view, id);
        if (voiceOverlay == null) { throw missingId(view, id); }

        // The root is cast only after all lookups have succeeded. A view that holds every id but
        // is not a `ConstraintLayout` at its root therefore fails here with a
        // `ClassCastException`.
        return new ActivityChatBinding(
                (ConstraintLayout) view,
                btnAttachAlbum, btnAttachCamera, btnAttachCard, btnAttachVideo,
                btnSend, btnVoiceOverlayCancel, btnVoiceOverlaySend, btnVoicePress,
                clInput, clPanel, clTextWrap, clToolbar,
                etInput, ivAttach, ivBack, ivEmoji, ivMore, ivVoice, ivVoiceMic,
                panelAttach, refreshLayout, rvEmoji, rvMessage,
                tvFriendGate, tvKickedBanner, tvTitle, tvVoiceHint, tvVoiceTimer, voiceOverlay);
    }

    /**
     * Builds the exception but does not throw it, so each call site writes `throw missingId(...)`.
     * That lets the compiler see the branch ends and treat the local as definitely non-null
     * afterwards.
     */
    private static NullPointerException missingId(View view, int id) {
        // `getResourceName` turns the numeric id into its package:type/entry form, so the message
        // names the view rather than a raw integer. It throws `Resources.NotFoundException` if the
        // id does not belong to the view's resources.
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
