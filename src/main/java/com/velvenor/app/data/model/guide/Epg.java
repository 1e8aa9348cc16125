package com.velvenor.app.data.model.guide;

import java.util.List;

import ya.k_2;

/**
 * The listing list may be null when the JSON has no epg_listings.
 */
public final class Epg {
    @k_2(name = "epg_listings")
    private List<EpgListing> epgListings;

    public final List<EpgListing> getEpgListings() {
        return this.epgListings;
    }

    public final void setEpgListings(List<EpgListing> epgListings) {
        this.epgListings = epgListings;
    }
}
