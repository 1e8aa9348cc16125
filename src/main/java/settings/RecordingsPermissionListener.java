/*
 * Dexter callback for the permissions needed to list recordings. When every requested permission
 * is granted, a background thread scans a fixed folder under Movies on external storage and builds
 * a RecordedVideos entry for each file, holding its name, path, date text and a micro thumbnail.
 * It then reverses the list and passes it to RecordingsLoadedRunnable on the UI thread. If any
 * permission is denied, a short toast shows the permission string instead.
 */
package settings;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.maxottactive.app.R;
import com.velvenor.app.data.model.RecordedVideos;
import com.velvenor.app.ui.newSettings.SettingsDialog;

import runnables.RecordingsLoadedRunnable;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class RecordingsPermissionListener implements MultiplePermissionsListener {
    public final SettingsDialog settingsDialog;

    public RecordingsPermissionListener(SettingsDialog dialog) {
        this.settingsDialog = dialog;
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken token) {
        // Continues with the request without showing any rationale.
        token.continuePermissionRequest();
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        if (report.areAllPermissionsGranted()) {
            // Thumbnail creation decodes each video, so the scan runs off the main thread.
            new Thread() {
                @Override
                public void run() {
                    SettingsDialog settingsDialog = RecordingsPermissionListener.this.settingsDialog;
                    final int i = SettingsDialog.INITIAL_STATE;
                    Objects.requireNonNull(settingsDialog);
                    List rec = new ArrayList();

                    String path = Environment.getExternalStorageDirectory().toString() + "/Movies/" + "Acme Video";
                    File directory = new File(path);
                    // listFiles returns null when the folder is missing or unreadable; the empty
                    // list is still delivered.
                    File[] files = directory.listFiles();

                    if (files != null && files.length > 0)
                        for (File file : files) {


                            // String.valueOf on a Date uses Date.toString, so the date text has
                            // its fixed format in the default time zone.
                            Date lastModDate = new Date(file.lastModified());

                            // createVideoThumbnail may return null for files it cannot decode, and
                            // that null is passed on as is.
                            Bitmap bitmapThumbnail =
                                    ThumbnailUtils.createVideoThumbnail(file.getAbsolutePath(),
                                            MediaStore.Video.Thumbnails.MICRO_KIND);
                            RecordedVideos recordedVideos = new RecordedVideos(file.getName(), file.getPath(), String.valueOf(lastModDate), bitmapThumbnail);
                            rec.add(recordedVideos);
                        }

                    // listFiles guarantees no order, so the reversed order follows whatever the
                    // file system returned.
                    Collections.reverse(rec);
                    Activity activity = RecordingsPermissionListener.this.settingsDialog.getActivity();
                    // The fragment may be detached when the scan ends; getActivity is then null
                    // and the result is dropped.
                    if (activity != null)
                        activity.runOnUiThread(new RecordingsLoadedRunnable(settingsDialog, rec));
                }
            }.start();
        } else {
            Toast.makeText(this.settingsDialog.getActivity(), this.settingsDialog.getResources().getString(R.string.permission), Toast.LENGTH_SHORT).show();
        }
    }

}
