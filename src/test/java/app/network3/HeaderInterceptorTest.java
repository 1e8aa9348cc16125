/*
 * Runs requests through an OkHttpClient where HeaderInterceptor sits first and a second
 * interceptor records what reaches it and answers with a canned 200. Because the second
 * interceptor never proceeds, no network is used, and the recorded request is exactly what the
 * header interceptor passed on.
 */
package app.network3;

import static org.junit.Assert.assertEquals;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;

/** Every request the app's client sends carries JSON Accept and, unless set, Accept-Language "ar". */
public class HeaderInterceptorTest {

    /**
     * Application interceptors run in the order added, so the recorder sees the request after
     * HeaderInterceptor has rewritten it.
     */
    private Request send(Request request) throws IOException {
        List<Request> seen = new ArrayList<>();
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(HeaderInterceptor.INSTANCE)
                .addInterceptor(chain -> {
                    seen.add(chain.request());
                    return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                            .code(200).message("OK").body(ResponseBody.create("{}", null)).build();
                })
                .build();
        // Closing the response releases its body; one call was made, so the first recorded request
        // is the only one.
        client.newCall(request).execute().close();
        return seen.get(0);
    }

    @Test
    public void addsAcceptAndArabicWhenNoLanguageIsSet() throws IOException {
        // The URL and tag are checked too, to show that rewriting the headers keeps the rest of
        // the request.
        Request sent = send(new Request.Builder().url("http://127.0.0.1/player_api.php?a=1").tag("t").build());
        assertEquals(Collections.singletonList("application/json"), sent.headers("Accept"));
        assertEquals(Collections.singletonList("ar"), sent.headers("Accept-Language"));
        assertEquals("http://127.0.0.1/player_api.php?a=1", sent.url().toString());
        assertEquals("t", sent.tag());
    }

    @Test
    public void keepsTheCallersLanguage() throws IOException {
        Request sent = send(new Request.Builder().url("http://127.0.0.1/x").header("Accept-Language", "en").build());
        // A single-element list shows the caller's value is kept and no "ar" value is added beside
        // it.
        assertEquals(Collections.singletonList("en"), sent.headers("Accept-Language"));
    }
}
