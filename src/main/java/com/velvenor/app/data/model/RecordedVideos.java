package com.velvenor.app.data.model;

import android.graphics.Bitmap;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds one recorded video. Name, uri and date are non-null from construction on, and each setter
 * rejects null with the same check. The image is null for a file that has no thumbnail.
 */
public final class RecordedVideos {
    private String date;
    private Bitmap img;
    private String name;
    private String uri;

    /**
     * A null name, uri or date throws at once; a file that is no decodable video has no thumbnail.
     */
    public RecordedVideos(String name, String uri, String date, Bitmap img) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(date, "date");
        this.name = name;
        this.uri = uri;
        this.date = date;
        this.img = img;
    }

    public final String getDate() {
        return this.date;
    }

    public final Bitmap getImg() {
        return this.img;
    }

    public final String getName() {
        return this.name;
    }

    public final String getUri() {
        return this.uri;
    }

    public final void setDate(String date) {
        Intrinsics.checkNotNullParameter(date, "<set-?>");
        this.date = date;
    }

    public final void setImg(Bitmap img) {
        Intrinsics.checkNotNullParameter(img, "<set-?>");
        this.img = img;
    }

    public final void setName(String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    public final void setUri(String uri) {
        Intrinsics.checkNotNullParameter(uri, "<set-?>");
        this.uri = uri;
    }
}
