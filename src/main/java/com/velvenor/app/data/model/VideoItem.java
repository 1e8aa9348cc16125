/*
 * Mutable holder for a playable video: its address, title, image address and a player time. The
 * three strings are checked non-null in the constructor and in each setter, so once built they
 * stay non-null. playerTime is a plain int with no range check.
 */
package com.velvenor.app.data.model;

import kotlin.jvm.internal.Intrinsics;

public final class VideoItem {
    private String imageUrl;
    private int playerTime;

    private  String title;

    private  String url;

    /**
     * Throws on a null url, title or imageUrl; an empty string passes.
     */
    public VideoItem(String url, String title, String imageUrl, int playerTime) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        this.url = url;
        this.title = title;
        this.imageUrl = imageUrl;
        this.playerTime = playerTime;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final int getPlayerTime() {
        return this.playerTime;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setImageUrl(String imageUrl) {
        Intrinsics.checkNotNullParameter(imageUrl, "<set-?>");
        this.imageUrl = imageUrl;
    }

    public final void setPlayerTime(int playerTime) {
        this.playerTime = playerTime;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    public final void setUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "<set-?>");
        this.url = url;
    }
}
