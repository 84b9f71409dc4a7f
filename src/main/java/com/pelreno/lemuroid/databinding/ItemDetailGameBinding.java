/*
 * Binds the item_detail_game layout, a LinearLayoutCompat root with a required ImageView ivGame
 * and TextView tvGame. Both inflate overloads inflate the layout and then call bind, which looks
 * up iv_game and then tv_game and keeps them in final fields. If either child is missing, bind
 * throws instead of returning a partial binding.
 */
package com.pelreno.lemuroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelreno.lemuroid.R;

public final class ItemDetailGameBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivGame;

  @NonNull
  public final TextView tvGame;

  private ItemDetailGameBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView ivGame,
      @NonNull TextView tvGame) {
    this.rootView = rootView;
    this.ivGame = ivGame;
    this.tvGame = tvGame;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent with attachToRoot false lets the inflater build layout parameters from it without
    // attaching; attaching happens next only on request, and needs parent to be non-null then.
    View root = inflater.inflate(R.layout.item_detail_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailGameBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing child can be named in the exception.
    int id;
    // Example: a root with iv_game but no tv_game passes the first check, sets id to tv_game, then
    // breaks out, so the exception names tv_game.
    missingId: {
      id = R.id.iv_game;
      ImageView ivGame = ViewBindings.findChildViewById(rootView, id);
      if (ivGame == null) {
        break missingId;
      }

      id = R.id.tv_game;
      TextView tvGame = ViewBindings.findChildViewById(rootView, id);
      if (tvGame == null) {
        break missingId;
      }

      // The cast needs a LinearLayoutCompat root; LinearLayoutCompat does not extend LinearLayout,
      // so a plain LinearLayout root throws ClassCastException.
      return new ItemDetailGameBinding((LinearLayoutCompat) rootView, ivGame, tvGame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
