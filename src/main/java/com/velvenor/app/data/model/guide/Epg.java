/*
 * Wraps the epg_listings array of a guide response as a list of EpgListing; the getter returns the
 * stored list itself, which is null until set.
 */
package com.velvenor.app.data.model.guide;

import java.util.List;

import com.squareup.moshi.Json;

public final class Epg {
    @Json(name = "epg_listings")
    private List<EpgListing> epgListings;

    public final List<EpgListing> getEpgListings() {
        return this.epgListings;
    }

    public final void setEpgListings(List<EpgListing> epgListings) {
        this.epgListings = epgListings;
    }
}
