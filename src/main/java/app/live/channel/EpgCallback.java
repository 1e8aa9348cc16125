package app.live.channel;

import androidx.lifecycle.t_2;

import com.velvenor.app.data.model.Resource;
import com.velvenor.app.data.model.guide.Epg;

import app.ui.util.UiUtils;

/**
 * Callback for a guide request that posts its result into the supplied live data as a Resource.
 */
public class EpgCallback implements ad.d_2<String> {
    public final t_2 liveData;

    @Override
    public void b(ad.b_2<String> call, Throwable t) {
        // Any transport failure is posted as a generic error with no data.
        liveData.l(Resource.error("Connection Error", null));
    }

    /**
     * The repository holder argument is not kept; only the live data is stored.
     */
    public EpgCallback(RepositoryHolder repositoryHolder, t_2 liveData) {
        this.liveData = liveData;
    }

    @Override
    public void a(ad.b_2<String> call, ad.z_2<String> response) {
        // Only a parsed guide is posted; an unparsable body leaves the data unchanged
        Epg epg = UiUtils.parseObject(response.b, Epg.class);
        if (epg != null) liveData.l(Resource.success(epg));
    }
}
