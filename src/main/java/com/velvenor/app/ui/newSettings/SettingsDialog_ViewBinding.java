/*
 * Connects SettingsDialog to its inflated layout: for each view id it looks the view up in the
 * given root, stores it in the matching public field when one exists, and routes clicks to the
 * matching dialog method. Lookups and casts fail fast with an exception naming the field or method
 * if the layout lacks the id or the view has another type. SettingsDialog's onCreateView reaches
 * this class through ButterKnife.bind.
 */
package com.velvenor.app.ui.newSettings;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.maxottactive.app.R;

public class SettingsDialog_ViewBinding implements Unbinder {
  /**
   * The single view variable is reused for every lookup; each click listener calls the target
   * dialog, not the view, so reusing it is harmless.
   */
  public SettingsDialog_ViewBinding(final SettingsDialog target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.tv_help, "field 'personalData' and method 'showHelp'");
    target.personalData = Utils.castView(view, R.id.tv_help, "field 'personalData'", TextView.class);
    // ButterKnife's debouncing listener drops rapid repeat clicks, so one tap opens one help
    // dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showHelp();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lock_category, "field 'tv_lock_category' and method 'categoryLock'");
    target.tv_lock_category = Utils.castView(view, R.id.tv_lock_category, "field 'tv_lock_category'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.categoryLock();
      }
    });
    // tv_buy is bound as a field only; no click handler is attached.
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tv_buy'");
    target.tv_buy = Utils.castView(view, R.id.tv_buy, "field 'tv_buy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_recordedVideos, "field 'recordedVideos' and method 'openRecordedVideos'");
    target.recordedVideos = Utils.castView(view, R.id.tv_recordedVideos, "field 'recordedVideos'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openRecordedVideos();
      }
    });
    // The checkbox itself gets no listener; taps on the surrounding linearReboot row toggle it
    // through reboot().
    view = Utils.findRequiredView(source, R.id.checkboxReboot, "field 'checkboxReboot'");
    target.checkboxReboot = Utils.castView(view, R.id.checkboxReboot, "field 'checkboxReboot'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.animationSwitch, "field 'showAnimation' and method 'setLayoutAnimation'");
    target.showAnimation = Utils.castView(view, R.id.animationSwitch, "field 'showAnimation'", SwitchCompat.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setLayoutAnimation();
      }
    });
    // Views bound only to methods are never stored in fields; they exist just to carry a click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_change_player, "method 'changePlayer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changePlayer();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logOut, "method 'SignOut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.SignOut();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_update, "method 'updateApp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.updateApp();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_pass, "method 'ChangePassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ChangePassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearReboot, "method 'reboot'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reboot();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_subtitle_size, "method 'ChangeSubtitleSize'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ChangeSubtitleSize();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_epg_hours, "method 'ChangeEpgHours'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ChangeEpgHours();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
