/*
 * Captures the generic type Info so Gson can deserialize JSON into it.
 */
package app.data.dao;

import com.google.gson.reflect.TypeToken;
import com.velvenor.app.data.model.vodInfo.Info;

public final class InfoTypeToken extends TypeToken<Info> {
}
