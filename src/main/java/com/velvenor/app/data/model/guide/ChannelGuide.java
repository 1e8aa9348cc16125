/*
 * Guide entry for one channel, mapped from JSON by Moshi through the @Json names. It pairs the
 * channel's name, image and address with its Epg listings, a stream id and an archive flag. The
 * constructor and their setters keep name and img non-null, while url and epg may be null.
 */
package com.velvenor.app.data.model.guide;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.Json;

public final class ChannelGuide {
    @Json(name = "epg")
    private Epg epg;

    @Json(name = "img")
    private String img;

    @Json(name = "name")
    private  String name;

    /**
     * Primitive ints, so a key absent from the data leaves 0.
     */
    @Json(name = "stream_id")
    private int stream_id;

    @Json(name = "tvArchive")
    private int tvArchive;

    @Json(name = "url")
    private String url;

    /**
     * Throws on a null name or img; url and epg are stored as given, null included.
     */
    public ChannelGuide( String name,String img,
                        String url, Epg epg, int stream_id, int tvArchive) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(img, "img");
        this.name = name;
        this.img = img;
        this.url = url;
        this.epg = epg;
        this.stream_id = stream_id;
        this.tvArchive = tvArchive;
    }

    public final Epg getEpg() {
        return this.epg;
    }

    public final String getImg() {
        return this.img;
    }

    public final String getName() {
        return this.name;
    }

    public final int getStream_id() {
        return this.stream_id;
    }

    public final int getTvArchive() {
        return this.tvArchive;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setEpg(Epg epg) {
        this.epg = epg;
    }

    public final void setImg(String img) {
        Intrinsics.checkNotNullParameter(img, "<set-?>");
        this.img = img;
    }

    public final void setName(String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    public final void setStream_id(int stream_id) {
        this.stream_id = stream_id;
    }

    public final void setTvArchive(int tvArchive) {
        this.tvArchive = tvArchive;
    }

    public final void setUrl(String url) {
        this.url = url;
    }
}
