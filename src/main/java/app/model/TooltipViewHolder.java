/*
 * Shows a text tooltip above a CastSeekBar with the formatted time at the current progress, placed
 * over that point on the track. Each callback it overrides for status, progress, seeking changes
 * and session connect or end ends in updateTooltip. That method reads the inherited
 * remoteMediaClient and seeking fields, and then either hides the container or fills, measures and
 * positions the text. The constructor tints the tooltip background once from a styled attribute.
 */
package app.model;

import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.cast.AttrIds;
import com.google.android.gms.cast.framework.media.widget.CastSeekBar;
import com.maxottactive.app.R;
import media.TimeFormatter;

public final class TooltipViewHolder extends SeekBarUiController {
    public final RelativeLayout container;
    public final TextView tooltipText;
    public final CastSeekBar seekBar;
    public final TimeFormatter formatter;

    public TooltipViewHolder(RelativeLayout container, CastSeekBar seekBar, TimeFormatter formatter) {
        this.container = container;
        this.tooltipText = (TextView) container.findViewById(R.id.tooltip);
        this.seekBar = seekBar;
        this.formatter = formatter;
        final TypedArray a =
                tooltipText
                        .getContext()
                        .obtainStyledAttributes(
                                null,
                                AttrIds.miniControllerAttrs,
                                R.attr.castExpandedControllerStyle,
                                R.style.CastExpandedController);
        // Index 22 holds the tooltip background color resource.
        int defaultTooltipBackgroundColorResId =
                a.getResourceId(22, 0);
        // The TypedArray is only needed for that one resource id, so it is recycled right after
        // the read.
        a.recycle();
        int defaultTooltipBackgroundColor =
                tooltipText.getContext().getResources().getColor(defaultTooltipBackgroundColorResId);
        // SRC_IN keeps the background drawable's shape and alpha but replaces its colors with the
        // tooltip color.
        tooltipText
                .getBackground()
                .setColorFilter(defaultTooltipBackgroundColor, PorterDuff.Mode.SRC_IN);
    }

    @Override
    public final void onStatusUpdated() {
        updateTooltip();
    }

    @Override
    public final void onProgressChanged(long progress) {
        updateTooltip();
    }

    @Override
    public final void setSeeking(boolean isSeeking) {
        // The flag is stored before the refresh, so the tooltip hides as soon as seeking starts
        // and comes back when it ends.
        seeking = isSeeking;
        updateTooltip();
    }

    @Override
    public final void onSessionConnected(com.google.android.gms.cast.framework.a_2 session) {
        super.onSessionConnected(session);
        updateTooltip();
    }

    @Override
    public final void onSessionEnded() {
        // Clearing the client makes this and every later updateTooltip take the hidden branch
        // until a session connects again.
        remoteMediaClient = null;
        updateTooltip();
    }

    public final void updateTooltip() {
        // Copied into a local so the null check and the j() call read the same reference.
        com.google.android.gms.cast.framework.media.b_2 remoteMediaClient = this.remoteMediaClient;
        if (remoteMediaClient == null
                || !remoteMediaClient.j()
                || seeking) {
            container.setVisibility(View.GONE);
            return;
        }

        container.setVisibility(View.VISIBLE);
        tooltipText.setText(
                formatter.formatTime(formatter.getBaseTime() + seekBar.getProgress()));
        // Track width without the seek bar's side padding; it caps the text width and scales the
        // offset.
        int width =
                seekBar.getMeasuredWidth() - seekBar.getPaddingLeft() - seekBar.getPaddingRight();
        // AT_MOST lets the text be narrower than the track but not wider, while the height is left
        // unconstrained.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        tooltipText.measure(widthSpec, heightSpec);
        int tooltipTextWidth = tooltipText.getMeasuredWidth();
        // Center the tooltip over the progress position, kept inside the track.
        int marginLeft = (int) ((double) seekBar.getProgress() / (double) seekBar.getMaxProgress() * width) - (tooltipTextWidth / 2);
        // Example with width 400, tooltip width 80 and max progress 1000: progress 500 gives 160,
        // progress 0 gives -40 and is raised to 0, and progress 1000 gives 360 and is lowered to
        // 320.
        marginLeft = Math.max(0, marginLeft);
        marginLeft = Math.min(width - tooltipTextWidth, marginLeft);
        RelativeLayout.LayoutParams textViewParams =
                (RelativeLayout.LayoutParams) tooltipText.getLayoutParams();
        // Only the left margin changes, and the other layout params are kept.
        textViewParams.leftMargin = marginLeft;
        tooltipText.setLayoutParams(textViewParams);
    }
}
