/*
 * Shows a loaded list for one of two screens. The constructor used fixes kind and owner, and run
 * casts owner back to that screen's type. Kind 0 builds a lock-categories adapter, stores it on
 * the activity and sets it on lock_category_rv. Kind 1 builds a recordings adapter, stores it on
 * the settings dialog, and shows it in a new alert dialog.
 */
package runnables;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.maxottactive.app.R;
import com.velvenor.app.ui.lockCategories.LockCategoriesActivity;
import com.velvenor.app.ui.newSettings.AdapterRecords;
import com.velvenor.app.ui.newSettings.SettingsDialog;

import app.ui.lockcategories.LockCategoriesAdapter;

import java.util.List;

/**
 * Shows a loaded list on the UI thread: kind 0 the lock screen's categories in lock_category_rv,
 * kind 1 the settings dialog's recordings in a list dialog.
 */
public final class RecordingsLoadedRunnable implements Runnable {
    /**
     * 0 marks the lock-categories activity and 1 the settings dialog; run's switch sends every
     * value other than 0 to the dialog branch.
     */
    public final int kind;
    public final Object owner;
    public final List list;

    public RecordingsLoadedRunnable(LockCategoriesActivity activity, List list) {
        this.kind = 0;
        this.owner = activity;
        this.list = list;
    }

    public RecordingsLoadedRunnable(SettingsDialog settingsDialog, List list) {
        this.kind = 1;
        this.owner = settingsDialog;
        this.list = list;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                LockCategoriesActivity activity = (LockCategoriesActivity) owner;
                // The activity is passed both as context and as the adapter's third argument, and
                // the adapter is stored on the activity before being set on the list.
                activity.adapter = new LockCategoriesAdapter(activity, list, activity);
                ((RecyclerView) activity._$_findCachedViewById(R.id.lock_category_rv)).setAdapter(activity.adapter);
                return;
            }
            default: {
                SettingsDialog settingsDialog = (SettingsDialog) owner;
                settingsDialog.recordsAdapter = new AdapterRecords(list, settingsDialog.requireActivity(), settingsDialog);
                // Inflated with no parent view, so the alert dialog's setView is what hosts the
                // layout.
                View layout = LayoutInflater.from(settingsDialog.requireActivity()).inflate(R.layout.recordes_layout_tv, null);
                ((RecyclerView) layout.findViewById(R.id.rv_Records)).setAdapter(settingsDialog.recordsAdapter);
                new AlertDialog.Builder(settingsDialog.requireActivity()).setView(layout).show();
            }
        }
    }
}
