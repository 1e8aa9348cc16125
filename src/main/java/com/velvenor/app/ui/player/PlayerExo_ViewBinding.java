/*
 * Connects the player screen's layout to a PlayerExo instance. The constructor looks up each
 * required view in source by id, casts it to its declared widget type and stores it in the
 * matching field of target. It also wires six buttons to target methods through debounced click
 * listeners. unbind reverses this by detaching those listeners and nulling the fields, and may run
 * once per binding. The constructor must run against a fully inflated view tree before target uses
 * its fields.
 */
package com.velvenor.app.ui.player;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.maxottactive.app.R;

public class PlayerExo_ViewBinding implements Unbinder {
    /**
     * Holds the bound object between construction and unbind; null marks the binding as already
     * cleared.
     */
    public PlayerExo target;

    public PlayerExo_ViewBinding(final PlayerExo target, View source) {
        this.target = target;
        // findRequiredView throws an IllegalStateException quoting the description string if the
        // id is absent from source, and castView throws if the view is not of the given class. A
        // layout missing any of these ids therefore fails here rather than on first use.
        target.exo_play = Utils.castView(Utils.findRequiredView(source, R.id.exo_play, "field 'exo_play'"), R.id.exo_play, "field 'exo_play'", ImageButton.class);
        target.exo_pause = Utils.castView(Utils.findRequiredView(source, R.id.exo_pause, "field 'exo_pause'"), R.id.exo_pause, "field 'exo_pause'", ImageButton.class);
        // For clickable views the lookup result is kept in a local, so the same view gets both the
        // field and the listener; the description names both, so a missing view reports which
        // method depended on it.
        View view = Utils.findRequiredView(source, R.id.bottomBtn, "field 'bottomBtn' and method 'bottomBtnClicked'");
        target.bottomBtn = Utils.castView(view, R.id.bottomBtn, "field 'bottomBtn'", ImageButton.class);
        // A repeat click arriving before the debouncing listener re-enables itself is dropped, so
        // one quick double tap calls bottomBtnClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.bottomBtnClicked();
            }
        });
        // topBtn is routed to bottomTopClicked, not to bottomBtnClicked.
        View view2 = Utils.findRequiredView(source, R.id.topBtn, "field 'topBtn' and method 'bottomTopClicked'");
        target.topBtn = Utils.castView(view2, R.id.topBtn, "field 'topBtn'", ImageButton.class);
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.bottomTopClicked();
            }
        });
        // Plain fields such as motionLayout, liveBtn, the text views and the two LinearLayouts get
        // no listener here.
        target.motionLayout = Utils.castView(Utils.findRequiredView(source, R.id.motionLayout, "field 'motionLayout'"), R.id.motionLayout, "field 'motionLayout'", MotionLayout.class);
        target.liveBtn = Utils.castView(Utils.findRequiredView(source, R.id.liveBtn, "field 'liveBtn'"), R.id.liveBtn, "field 'liveBtn'", ImageButton.class);
        View view3 = Utils.findRequiredView(source, R.id.audioBtn, "field 'audioBtn' and method 'openAudioTracks'");
        target.audioBtn = Utils.castView(view3, R.id.audioBtn, "field 'audioBtn'", ImageButton.class);
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openAudioTracks();
            }
        });
        target.audioTV = Utils.castView(Utils.findRequiredView(source, R.id.audioTV, "field 'audioTV'"), R.id.audioTV, "field 'audioTV'", TextView.class);
        target.audioOffsetBtn = Utils.castView(Utils.findRequiredView(source, R.id.audioOffsetBtn, "field 'audioOffsetBtn'"), R.id.audioOffsetBtn, "field 'audioOffsetBtn'", ImageButton.class);
        target.audioOffsetTV = Utils.castView(Utils.findRequiredView(source, R.id.audioOffsetTV, "field 'audioOffsetTV'"), R.id.audioOffsetTV, "field 'audioOffsetTV'", TextView.class);
        View view4 = Utils.findRequiredView(source, R.id.subtitleBtn, "field 'subtitleBtn' and method 'openSubtitleTracks'");
        target.subtitleBtn = Utils.castView(view4, R.id.subtitleBtn, "field 'subtitleBtn'", ImageButton.class);
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openSubtitleTracks();
            }
        });
        target.subtitleTV = Utils.castView(Utils.findRequiredView(source, R.id.subtitleTV, "field 'subtitleTV'"), R.id.subtitleTV, "field 'subtitleTV'", TextView.class);
        View view5 = Utils.findRequiredView(source, R.id.screenFitBtn, "field 'screenFitBtn' and method 'changeAspectRation'");
        target.screenFitBtn = Utils.castView(view5, R.id.screenFitBtn, "field 'screenFitBtn'", ImageButton.class);
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.changeAspectRation();
            }
        });
        target.screenFitTV = Utils.castView(Utils.findRequiredView(source, R.id.screenFitTV, "field 'screenFitTV'"), R.id.screenFitTV, "field 'screenFitTV'", TextView.class);
        target.timerBtn = Utils.castView(Utils.findRequiredView(source, R.id.timerBtn, "field 'timerBtn'"), R.id.timerBtn, "field 'timerBtn'", ImageButton.class);
        target.timerTV = Utils.castView(Utils.findRequiredView(source, R.id.timerTV, "field 'timerTV'"), R.id.timerTV, "field 'timerTV'", TextView.class);
        View view6 = Utils.findRequiredView(source, R.id.settingsBtn, "field 'settingsBtn' and method 'openSettings'");
        target.settingsBtn = Utils.castView(view6, R.id.settingsBtn, "field 'settingsBtn'", ImageButton.class);
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openSettings();
            }
        });
        target.toolsLayout2 = Utils.castView(Utils.findRequiredView(source, R.id.toolsLayout2, "field 'toolsLayout2'"), R.id.toolsLayout2, "field 'toolsLayout2'", LinearLayout.class);
        target.controlsLayout2 = Utils.castView(Utils.findRequiredView(source, R.id.controlsLayout2, "field 'controlsLayout2'"), R.id.controlsLayout2, "field 'controlsLayout2'", LinearLayout.class);
    }

    /**
     * Clears the bound fields and the click listeners set above; a second call throws.
     */
    @Override
    public void unbind() {
        // The target is copied into a local before the field is nulled, so the rest of the method
        // can still use it while any later unbind sees null and throws.
        PlayerExo target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Listeners are detached before the fields are nulled because these fields are this
        // method's only handles on the buttons; the reverse order would throw a
        // NullPointerException.
        target.bottomBtn.setOnClickListener(null);
        target.topBtn.setOnClickListener(null);
        target.audioBtn.setOnClickListener(null);
        target.subtitleBtn.setOnClickListener(null);
        target.screenFitBtn.setOnClickListener(null);
        target.settingsBtn.setOnClickListener(null);
        // The nulled set matches the nineteen fields assigned in the constructor; a field added
        // there must be added here too, or target keeps a reference to that view.
        target.exo_play = null;
        target.exo_pause = null;
        target.bottomBtn = null;
        target.topBtn = null;
        target.motionLayout = null;
        target.liveBtn = null;
        target.audioBtn = null;
        target.audioTV = null;
        target.audioOffsetBtn = null;
        target.audioOffsetTV = null;
        target.subtitleBtn = null;
        target.subtitleTV = null;
        target.screenFitBtn = null;
        target.screenFitTV = null;
        target.timerBtn = null;
        target.timerTV = null;
        target.settingsBtn = null;
        target.toolsLayout2 = null;
        target.controlsLayout2 = null;
    }
}
