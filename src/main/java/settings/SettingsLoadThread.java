/*
 * Background thread that asks the settings view model's repository to refresh categories, live
 * streams, movies, series, EPG, favorites and recent items, in that order, on this thread instead
 * of the caller's.
 */
package settings;

import com.velvenor.app.ui.newSettings.SettingsViewModel;

public class SettingsLoadThread extends Thread {
    public final SettingsViewModel settingsViewModel;
    
    public SettingsLoadThread(SettingsViewModel viewModel) {
        super();
        this.settingsViewModel = viewModel;
    }
    
    @Override
    public void run() {
        // super.run does nothing here, since no Runnable was given to the Thread constructor.
        super.run();
        this.settingsViewModel.repository.refreshCategories();
        this.settingsViewModel.repository.refreshLiveStreams();
        this.settingsViewModel.repository.refreshMovies();
        this.settingsViewModel.repository.refreshSeries();
        this.settingsViewModel.repository.refreshEpg();
        this.settingsViewModel.repository.refreshFavorites();
        this.settingsViewModel.repository.refreshRecent();
    }
}
