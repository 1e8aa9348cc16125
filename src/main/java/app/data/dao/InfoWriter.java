package app.data.dao;

import com.velvenor.app.data.model.vodInfo.Info;

/**
 * The writing half beside InfoParser: turns an Info into the JSON text the episode table stores,
 * through the same shared Gson instance.
 */
public final class InfoWriter {

    /**
     * Output follows InfoParser.gson, so changing its settings also changes the stored text.
     */
    public final String writeInfo(Info info) {
        // A null info is stored as NULL, which InfoParser reads back as null.
        return info == null ? null : InfoParser.gson.toJson(info);
    }
}
