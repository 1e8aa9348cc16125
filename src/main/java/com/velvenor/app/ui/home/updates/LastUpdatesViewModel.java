/*
 * Holds a repository and exposes a LiveData of update lists driven by the page numbers posted to
 * pageRequest. switchMap passes each new page to the DispatchingListener built with this view
 * model, then follows whatever LiveData that function returns, dropping the one returned for the
 * previous page.
 */
package com.velvenor.app.ui.home.updates;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.velvenor.app.data.model.LastUpdateModel;

import app.db.DispatchingListener;

import java.util.List;

import app.repository.HomeRepo;

public final class LastUpdatesViewModel extends ViewModel {
    public final HomeRepo repository;
    public MutableLiveData<Integer> pageRequest;
    public LiveData<List<LastUpdateModel>> updates;
    public LastUpdatesViewModel(HomeRepo repository) {
        this.repository=repository;

        // pageRequest starts with no value, so updates emits nothing until a page is posted and
        // something observes it.
        pageRequest =new MutableLiveData<>();
        // Each requested page is turned into the list of updates for that page
        updates= Transformations.switchMap(pageRequest,(Function) new DispatchingListener(this));
    }
}
