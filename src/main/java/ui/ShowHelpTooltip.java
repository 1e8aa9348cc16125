package ui;

import android.widget.TextView;

import androidx.appcompat.widget.TooltipCompat;

import com.maxottactive.app.R;

import app.settings.SettingsFragment;

/**
 * Posted on the TV settings page once its views exist: gives the help row its text as a tooltip.
 */
public final class ShowHelpTooltip implements Runnable {
    public final SettingsFragment fragment;

    public ShowHelpTooltip(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The cast throws if tv_help is not a TextView. Posting after view creation ensures the
        // lookup finds it.
        TextView help = (TextView) fragment.findViewCached(R.id.tv_help);
        // The tooltip takes the text the row holds when this runs.
        TooltipCompat.setTooltipText(help, help.getText());
    }
}
