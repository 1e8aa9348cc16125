/*
 * Shows the live-TV category list in a RecyclerView, with one row per LiveCategoriesModel, an icon
 * for three special category ids and a lock badge on locked categories. Row focus depends on the
 * shared mode string: rows are focusable only in "sub_menu_cat" mode, and in that mode the row at
 * focusedPosition asks for focus as it binds. A click goes through the holder's play method to the
 * listener, which must be a LiveZalPlayer. FocusListener and CategoryClickTimer reach the adapter
 * through the holder's adapter field.
 */
package com.velvenor.app.ui.live.subMenu;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.maxottactive.app.R;
import com.velvenor.app.data.model.live.LiveCategoriesModel;
import com.velvenor.app.ui.live.LiveZalPlayer;

import app.live.FocusListener;
import app.ui.util.UiUtils;

import java.util.ArrayList;

public class AdapterCategories extends RecyclerView.Adapter {
  public Context context;
  public ArrayList<LiveCategoriesModel> categories;
  /**
   * Index of the row that requests focus when it binds in "sub_menu_cat" mode.
   */
  public int focusedPosition;
  public CategoryListener listener;
  public CountDownTimer focusTimer;
  /**
   * Empty by default, which leaves every row unfocusable until "sub_menu_cat" is set.
   */
  public String mode = "";
  public int selectedPosition;

  public AdapterCategories(Context context, ArrayList<LiveCategoriesModel> categories, int focusedPosition, CategoryListener listener){
    this.context = context;
    this.categories = categories;
    this.focusedPosition = focusedPosition;
    this.listener = listener;
  }

  @Override
  public int getItemCount() {
    return categories.size();
  }

  @Override
  public int getItemViewType(int position) {
    return 0;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;

    final LiveCategoriesModel category = categories.get(position);

    categoryViewHolder.tv_channel_name_item.setText(category.getCategoryName());


    // The icon is hidden first because holders are recycled; without this, a plain category would
    // keep the icon of a special category bound to the same holder earlier.
    categoryViewHolder.categoryIcon.setVisibility(View.GONE);

    // Only the ids "-1", "-4" and "-7" get an icon (the favourite, search and history drawables);
    // any other id leaves the icon hidden.
    switch (category.getCategoryId()) {
      case "-1":
        categoryViewHolder.categoryIcon.setVisibility(View.VISIBLE);
        categoryViewHolder.categoryIcon.setImageResource(R.drawable.ic_favourite_vod);
        break;
      case "-4":
        categoryViewHolder.categoryIcon.setVisibility(View.VISIBLE);
        categoryViewHolder.categoryIcon.setImageResource(R.drawable.ic_search_vod);
        break;
      case "-7":
        categoryViewHolder.categoryIcon.setVisibility(View.VISIBLE);
        categoryViewHolder.categoryIcon.setImageResource(R.drawable.ic_baseline_history);
        break;
      default:
        break;
    }

    categoryViewHolder.linear_channel_item.setBackgroundColor(Color.TRANSPARENT);
    categoryViewHolder.lockImg.setFocusable(false);
    if(category.isLocked() == 1){
      categoryViewHolder.lockImg.setVisibility(View.VISIBLE);
    }else {
      categoryViewHolder.lockImg.setVisibility(View.GONE);
    }

    if (mode.equals("sub_menu_cat")) {
      categoryViewHolder.linear_channel_item.setFocusable(true);
    } else {
      categoryViewHolder.linear_channel_item.setFocusable(false);
    }
    if (focusedPosition == position && mode.equals("sub_menu_cat")) {
      categoryViewHolder.linear_channel_item.requestFocus();
    }

  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewtype) {

    // Every device type inflates the same TV row layout, so this switch never changes the result.
    int deviceType = UiUtils.getDeviceType(context);

    switch (deviceType) {
      case 0:
        return new CategoryViewHolder(LayoutInflater.from(context).inflate(R.layout.item_category_sub_menu_tv, parent, false));
      case 1:
      case 2:
        return new CategoryViewHolder(LayoutInflater.from(context).inflate(R.layout.item_category_sub_menu_tv, parent, false));
      default:
        return new CategoryViewHolder(LayoutInflater.from(context).inflate(R.layout.item_category_sub_menu_tv, parent, false));
    }

  }

  public class CategoryViewHolder extends RecyclerView.ViewHolder {
    // Enclosing adapter, reached from FocusListener and CategoryClickTimer
    public final AdapterCategories adapter = AdapterCategories.this;

    @BindView(R.id.linear_channel_item)
    public LinearLayout linear_channel_item;
    @BindView(R.id.tv_channel_name_item)
    public TextView tv_channel_name_item;
    @BindView(R.id.img_channel_image_item)
    public ImageView categoryIcon;
    @BindView(R.id.lockImg)
    public ImageView lockImg;

    /**
     * getAdapterPosition is -1 while the holder has no position in the data, and clicks are
     * ignored then; a click passes true to selectCategory, while CategoryClickTimer passes false.
     */
    @OnClick(R.id.linear_channel_item)
    public void play() {
      if (getAdapterPosition() > -1) {
        ((LiveZalPlayer) listener).selectCategory(categories.get(getAdapterPosition()), getAdapterPosition(), true);
      }
    }

    public CategoryViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
      // Focus changes on the row go to FocusListener, which receives this holder.
      linear_channel_item.setOnFocusChangeListener(new FocusListener(this));
    }
  }

  /**
   * Declares no methods; the holder casts the listener to LiveZalPlayer to call it, so a listener
   * of any other type fails on the first click.
   */
  public interface CategoryListener {

  }

}
