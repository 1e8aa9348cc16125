package app.data.dao;

import com.google.gson.Gson;
import com.velvenor.app.data.model.vodInfo.Info;

import java.lang.reflect.Type;

/**
 * Turns a JSON string into an Info object through one shared Gson instance.
 */
public final class InfoParser {
    public static Gson gson = new Gson();

    public final Info parseInfo(String str) {
        // A type token keeps the generic target type at runtime for Gson.
        Type type = new InfoTypeToken().getType();
        Gson parser = gson;
        // Returns null for a null input, like the inlined Gson code
        Object result = parser.fromJson(str, type);
        return (Info) result;
    }
}
