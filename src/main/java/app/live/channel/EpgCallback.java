/*
 * Handles a Retrofit response whose body is a raw string, turning it into an Epg and posting a
 * Resource to the given LiveData. A failed call, an error status and an unparsable body all post
 * the same "Connection Error" result.
 */
package app.live.channel;

import androidx.lifecycle.MutableLiveData;

import com.velvenor.app.data.model.Resource;
import com.velvenor.app.data.model.guide.Epg;

import app.ui.util.UiUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EpgCallback implements Callback<String> {
    public final MutableLiveData liveData;

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        liveData.postValue(Resource.error("Connection Error", null));
    }

    /**
     * The repository holder argument is accepted but not stored; only the LiveData is kept.
     */
    public EpgCallback(RepositoryHolder repositoryHolder, MutableLiveData liveData) {
        this.liveData = liveData;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // Only a parsed guide is posted as success; an error status or unparsable body posts an error
        Epg epg = response.isSuccessful() ? UiUtils.parseObject(response.body(), Epg.class) : null;
        if (epg != null) liveData.postValue(Resource.success(epg));
        else liveData.postValue(Resource.error("Connection Error", null));
    }
}
