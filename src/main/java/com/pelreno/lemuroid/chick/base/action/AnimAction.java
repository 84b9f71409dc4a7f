package com.pelreno.lemuroid.chick.base.action;

/**
 * Window animation styles for dialogs: 0 means none, -1 the default.
 */
public interface AnimAction {

    int ANIM_DEFAULT = -1;

    int ANIM_IOS = android.R.style.Animation_Dialog;

    int ANIM_BOTTOM = android.R.style.Animation_InputMethod;
}
