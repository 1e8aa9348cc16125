/*
 * Live channel record that Moshi fills from JSON through the @Json names and that Android passes
 * between components as a Parcelable. writeToParcel and the Parcel constructor handle the same
 * thirteen fields in the same order. The boxed Integer fields go through writeValue and readValue
 * so that null survives the trip. Equality and hashing rest on streamId alone, and
 * getChannelStreamUrl turns that id plus a caller-given server and credentials into a live stream
 * address.
 */
package com.velvenor.app.data.model.live;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.Json;

public final class ChannelModel implements Parcelable {
    /**
     * Android looks up this public static field by name to rebuild instances; null fills the
     * marker parameter of the forwarding constructor.
     */
    public static final CREATOR CREATOR = new CREATOR(null);
    @Json(name = "added")
    private String added;
    @Json(name = "category_id")
    private String categoryId;
    @Json(name = "custom_sid")
    private String customSid;
    @Json(name = "direct_source")
    private String directSource;

    private int favorite;
    private int fav_cat_id;
    private long lastPlayed;
    /**
     * Boxed so that a value absent from the data, or a null sent through a parcel, stays null
     * instead of becoming 0.
     */
    @Json(name = "num")
    private Integer num;
    @Json(name = "this_is_name")
    private String name;
    @Json(name = "stream_icon")
    private String streamIcon;
    @Json(name = "this_is_stream_id")
    private Integer streamId;
    @Json(name = "this_is_stream_type")
    private String streamType;
    @Json(name = "tv_archive")
    private Integer tvArchive;
    @Json(name = "tv_archive_duration")
    private Integer tvArchiveDuration;

    /**
     * Leaves every reference field null and every primitive 0; the Parcel constructor starts from
     * it.
     */
    public ChannelModel() {
    }

    public static final class CREATOR implements Creator<ChannelModel> {
        private CREATOR() {
        }

        /**
         * Only forwards to the private constructor; the marker is ignored.
         */
        public CREATOR(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @Override
        public ChannelModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Each call reads one record from the parcel's current position, advancing past its
            // thirteen values.
            return new ChannelModel(parcel);
        }

        @Override
        public ChannelModel[] newArray(int size) {
            // Returns an array of the given size that holds only nulls.
            return new ChannelModel[size];
        }
    }

    public ChannelModel(Parcel parcel) {
        // Reads must match writeToParcel value by value. Adding, removing or reordering a field on
        // one side without the other shifts every later read onto the wrong data.
        this();
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Integer.TYPE is the primitive int class, whose class loader is null, so readValue falls
        // back to its default loader. The instanceof check turns a null written by writeValue, or
        // any non-Integer, into null.
        Object numValue = parcel.readValue(Integer.TYPE.getClassLoader());
        this.num = numValue instanceof Integer ? (Integer) numValue : null;
        this.name = parcel.readString();
        this.streamType = parcel.readString();
        Object streamIdValue = parcel.readValue(Integer.TYPE.getClassLoader());
        this.streamId = streamIdValue instanceof Integer ? (Integer) streamIdValue : null;
        this.streamIcon = parcel.readString();
        this.added = parcel.readString();
        this.categoryId = parcel.readString();
        this.customSid = parcel.readString();
        Object tvArchiveValue = parcel.readValue(Integer.TYPE.getClassLoader());
        this.tvArchive = tvArchiveValue instanceof Integer ? (Integer) tvArchiveValue : null;
        this.directSource = parcel.readString();
        Object tvArchiveDurationValue = parcel.readValue(Integer.TYPE.getClassLoader());
        this.tvArchiveDuration = tvArchiveDurationValue instanceof Integer ? (Integer) tvArchiveDurationValue : null;
        // favorite and fav_cat_id are plain ints and come last, matching the write order.
        this.favorite = parcel.readInt();
        this.fav_cat_id = parcel.readInt();
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only the exact ChannelModel class qualifies and only streamId is compared. So two
        // channels with different names but the same id are equal, and two with null ids are equal
        // too.
        return obj != null && Intrinsics.areEqual(ChannelModel.class, obj.getClass()) && Intrinsics.areEqual(this.streamId, ((ChannelModel) obj).streamId);
    }

    public final String getAdded() {
        return this.added;
    }

    public final String getCategoryId() {
        return this.categoryId;
    }

    public final String getChannelStreamUrl(String url, String userName, String password) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(userName, "userName");
        Intrinsics.checkNotNullParameter(password, "Password");
        return url + "/live/" + userName + "/" + password + "/" + this.streamId + ".ts";
    }

    public final String getCustomSid() {
        return this.customSid;
    }

    public final String getDirectSource() {
        return this.directSource;
    }

    public final int getFav_cat_id() {
        return this.fav_cat_id;
    }

    public final int getFavorite() {
        return this.favorite;
    }

    public final long getLastPlayed() {
        return this.lastPlayed;
    }

    public final String getName() {
        return this.name;
    }

    public final Integer getNum() {
        return this.num;
    }

    public final String getStreamIcon() {
        return this.streamIcon;
    }

    public final Integer getStreamId() {
        return this.streamId;
    }

    public final String getStreamType() {
        return this.streamType;
    }

    public final Integer getTvArchive() {
        return this.tvArchive;
    }

    public final Integer getTvArchiveDuration() {
        return this.tvArchiveDuration;
    }

    @Override
    public int hashCode() {
        // Hashes the same single field that equals compares, so equal objects share a hash; a null
        // id hashes to 0.
        Integer streamId = this.streamId;
        if (streamId == null) {
            return 0;
        }
        return streamId.intValue();
    }

    public final void setAdded(String added) {
        this.added = added;
    }

    public final void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public final void setCustomSid(String customSid) {
        this.customSid = customSid;
    }

    public final void setDirectSource(String directSource) {
        this.directSource = directSource;
    }

    public final void setFav_cat_id(int fav_cat_id) {
        this.fav_cat_id = fav_cat_id;
    }

    public final void setFavorite(int favorite) {
        this.favorite = favorite;
    }

    public final void setLastPlayed(long lastPlayed) {
        this.lastPlayed = lastPlayed;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setNum(Integer num) {
        this.num = num;
    }

    public final void setStreamIcon(String streamIcon) {
        this.streamIcon = streamIcon;
    }

    public final void setStreamId(Integer streamId) {
        this.streamId = streamId;
    }

    public final void setStreamType(String streamType) {
        this.streamType = streamType;
    }

    public final void setTvArchive(Integer tvArchive) {
        this.tvArchive = tvArchive;
    }

    public final void setTvArchiveDuration(Integer tvArchiveDuration) {
        this.tvArchiveDuration = tvArchiveDuration;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // writeValue tags each boxed value with its type, which is what lets readValue return
        // either null or an Integer on the other side.
        parcel.writeValue(this.num);
        parcel.writeString(this.name);
        parcel.writeString(this.streamType);
        parcel.writeValue(this.streamId);
        parcel.writeString(this.streamIcon);
        parcel.writeString(this.added);
        parcel.writeString(this.categoryId);
        parcel.writeString(this.customSid);
        parcel.writeValue(this.tvArchive);
        parcel.writeString(this.directSource);
        parcel.writeValue(this.tvArchiveDuration);
        parcel.writeInt(this.favorite);
        parcel.writeInt(this.fav_cat_id);
    }
}
