/*
 * Mutable favourite entry whose fields are all nullable and unchecked. getMovieStreamUrl combines
 * its id and container extension with the server address from AppUtils and the caller's
 * credentials into a movie stream address.
 */
package com.velvenor.app.data.model.favorite;

import com.velvenor.app.utils.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class FavoriteItem {
    /**
     * Every field starts null and can be set back to null by its setter.
     */
    private  String categoryId;
    private  String containerExtension;
    private  String id;
    private  String img;
    private  String name;
    private  String num;
    private  String type;

    public final String getCategoryId() {
        return this.categoryId;
    }

    public final String getId() {
        return this.id;
    }

    public final String getImg() {
        return this.img;
    }

    public final String getMovieStreamUrl(String userName, String password) {
        Intrinsics.checkNotNullParameter(userName, "userName");
        Intrinsics.checkNotNullParameter(password, "Password");
         AppUtils appUtils = AppUtils.INSTANCE;
        return appUtils.normalizeUrl(appUtils.getServerUrl()) + "/movie/" + userName + "/" + password + "/" + this.id + "." + this.containerExtension;
    }

    public final String getName() {
        return this.name;
    }

    public final String getNum() {
        return this.num;
    }

    public final String getType() {
        return this.type;
    }

    public final void setCategoryId(String categoryId) {
        this.categoryId =categoryId;
    }

    public final void setContainerExtension(String containerExtension) {
        this.containerExtension = containerExtension;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setImg(String img) {
        this.img =img;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setNum(String num) {
        this.num = num;
    }

    public final void setType(String type) {
        this.type = type;
    }
}
