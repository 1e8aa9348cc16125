/*
 * One programme entry from a guide response, mapped by Moshi through its @Json names. Title and
 * description are held as Base64 text and decoded to UTF-8 on each get. The start and stop
 * timestamps are held as numeric strings and shifted by a caller-given offset on each get. The day
 * field has no JSON name and is supplied through the constructor or setDay.
 */
package com.velvenor.app.data.model.guide;

import android.util.Base64;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.Json;

public final class EpgListing {
    @Json(name = "channel_id")
    private String channelId;

    @Json(name = "description")
    private String description;

    @Json(name = "epg_id")
    private String epgId;

    @Json(name = "end")
    private String end;

    @Json(name = "has_archive")
    private int has_archive;

    @Json(name = "id")
    private String id;

    @Json(name = "lang")
    private String lang;

    @Json(name = "now_playing")
    private int nowPlaying;

    @Json(name = "start")
    private String start;

    @Json(name = "start_timestamp")
    private String startTimestamp;

    @Json(name = "stop_timestamp")
    private String stopTimestamp;

    @Json(name = "timeshiftlink")
    private String timeshiftlink;

    @Json(name = "timeshiftstatus")
    private int timeshiftstatus;

    @Json(name = "title")
    private String title;
    private String day;

    /**
     * Throws on a null epgId, startTimestamp or day; every other field stays null or 0 until set.
     */
    public EpgListing(String epgId,String startTimestamp,String day) {
        Intrinsics.checkNotNullParameter(epgId, "epgId");
        Intrinsics.checkNotNullParameter(startTimestamp, "startTimestamp");
        Intrinsics.checkNotNullParameter(day, "day");
        this.epgId = epgId;
        this.startTimestamp = startTimestamp;
        this.day = day;
    }

    public final String getChannelId() {
        return this.channelId;
    }

    public final String getDay() {
        return this.day;
    }

    public final String getDescription() {
        // Flag 0 is Base64.DEFAULT. The stored text must be valid Base64 or the decoder throws,
        // and each call decodes again rather than caching.
        byte[] decode = Base64.decode(this.description, 0);
        Intrinsics.checkNotNullExpressionValue(decode, "decode(field, Base64.DEFAULT)");
        return new String(decode, kotlin.text.Charsets.UTF_8);
    }

    public final String getEnd() {
        return this.end;
    }

    public final String getEpgId() {
        return this.epgId;
    }

    public final int getHas_archive() {
        return this.has_archive;
    }

    public final String getId() {
        return this.id;
    }

    public final String getLang() {
        return this.lang;
    }

    public final int getNowPlaying() {
        return this.nowPlaying;
    }

    public final String getStart() {
        return this.start;
    }

    // the offset is given in hours
    public final String getStartTimestamp(int i) {
        // Parses the stored text as a long and adds i * 3600: start 1000 with i = 2 yields 8200.
        // Text that is not a number throws NumberFormatException.
        return String.valueOf((Long.parseLong(this.startTimestamp) + i * 60 * 60));
    }

    public final String getStopTimestamp(int i) {
        String str = this.stopTimestamp;
        // Unlike the start value, stopTimestamp is not guarded by the constructor, so a null stop
        // value throws here before parsing.
        Intrinsics.checkNotNull(str);
        return String.valueOf((Long.parseLong(str) + i * 60 * 60));
    }

    public final String getTimeshiftlink() {
        return this.timeshiftlink;
    }

    public final int getTimeshiftstatus() {
        return this.timeshiftstatus;
    }

    public final String getTitle() {
        // Same decoding as getDescription: each call turns the Base64 title into a UTF-8 string.
        byte[] decode = Base64.decode(this.title, 0);
        Intrinsics.checkNotNullExpressionValue(decode, "decode(field, Base64.DEFAULT)");
        return new String(decode, kotlin.text.Charsets.UTF_8);
    }

    public final void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public final void setDay(String day) {
        Intrinsics.checkNotNullParameter(day, "<set-?>");
        this.day = day;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setEnd(String end) {
        this.end = end;
    }

    public final void setEpgId(String epgId) {
        Intrinsics.checkNotNullParameter(epgId, "<set-?>");
        this.epgId = epgId;
    }

    public final void setHas_archive(int has_archive) {
        this.has_archive = has_archive;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setLang(String lang) {
        this.lang = lang;
    }

    public final void setNowPlaying(int nowPlaying) {
        this.nowPlaying = nowPlaying;
    }

    public final void setStart(String start) {
        this.start = start;
    }

    public final void setStartTimestamp(String startTimestamp) {
        // The only timestamp setter that rejects null, which keeps getStartTimestamp from ever
        // seeing one.
        Intrinsics.checkNotNullParameter(startTimestamp, "startTimestamp");
        this.startTimestamp = startTimestamp;
    }

    public final void setStopTimestamp(String stopTimestamp) {
        this.stopTimestamp = stopTimestamp;
    }

    public final void setTimeshiftlink(String timeshiftlink) {
        this.timeshiftlink = timeshiftlink;
    }

    public final void setTimeshiftstatus(int timeshiftstatus) {
        this.timeshiftstatus = timeshiftstatus;
    }

    public final void setTitle(String title) {
        this.title = title;
    }
}
