/*
 * Holds the content DAO and builds a SettingsRepository from it when constructed.
 */
package com.velvenor.app.ui.newSettings;

import androidx.lifecycle.ViewModel;

import app.data.dao.ContentDao;

public class SettingsViewModel extends ViewModel {

    public ContentDao contentDao;

    public final SettingsRepository repository;

    public SettingsViewModel(ContentDao contentDao) {
        this.contentDao = contentDao;
        this.repository = new SettingsRepository(contentDao);
    }

}
