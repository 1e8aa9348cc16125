/*
 * Counts down for a category row and, when the countdown ends, opens that row's category through
 * the adapter's LiveZalPlayer listener with the flag false, where a click passes true. Ticks do
 * nothing; only the end of the countdown matters.
 */
package com.velvenor.app.ui.live.subMenu;

import android.os.CountDownTimer;

import com.velvenor.app.data.model.live.LiveCategoriesModel;
import com.velvenor.app.ui.live.LiveZalPlayer;

public class CategoryClickTimer extends CountDownTimer {
  public final AdapterCategories.CategoryViewHolder holder;
  public CategoryClickTimer(AdapterCategories.CategoryViewHolder holder, long millisInFuture, long countDownInterval) {
    super(millisInFuture, countDownInterval);
    this.holder = holder;
  }

  @Override
  public void onTick(long millisUntilFinished) {

  }

  @Override
  public void onFinish() {
    // Nothing happens if the holder lost its adapter position while the timer was counting.
    if (holder.getAdapterPosition() > -1) {
      int position = holder.getAdapterPosition();
      // The first category is not opened when the timer elapses
      if (position > 0) {
        AdapterCategories adapter = holder.adapter;
        LiveCategoriesModel category = adapter.categories.get(position);
        ((LiveZalPlayer) adapter.listener).selectCategory(category, position, false);
      }
    }
  }
}
