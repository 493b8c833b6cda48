/*
 * Builds form-encoded POST requests and sends them through one OkHttpClient, either blocking or
 * with a callback. A caller chains post(), url() and addParams(), then calls execute() or
 * enqueue(). Each of those builds a fresh Call from the stored url and parameters. Before the
 * request is built, resolve() may redirect it to the host named in a system property.
 */
package wrap.nilekj.horseman.utils.okhttp;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Describe:网络请求: form POSTs through one shared client.
 */
public class HttpManager {

    /**
     * When set (e.g. http://127.0.0.1:8123), every request goes to that scheme, host and port,
     * keeping its path.
     */
    public static final String HOST_PROPERTY = "horseman.host";

    private static final OkHttpClient sClient = new OkHttpClient();

    public static PostBuilder post() {
        return new PostBuilder();
    }

    static String resolve(String url) {
        // The property is read on every request, so setting it changes the target of the next call
        // without rebuilding the client.
        String host = System.getProperty(HOST_PROPERTY);
        if (TextUtils.isEmpty(host)) {
            return url;
        }
        // Only scheme, host and port come from the property, so a url with path /rider/login keeps
        // that path and its query and gains the property's host and port.
        HttpUrl target = HttpUrl.get(host);
        return HttpUrl.get(url).newBuilder()
                .scheme(target.scheme())
                .host(target.host())
                .port(target.port())
                .build()
                .toString();
    }

    public static class PostBuilder {
        private String mUrl;
        /**
         * Parameters accumulate across addParams calls and are built into a new body on each
         * newCall, so calling execute twice sends the same form twice.
         */
        private final FormBody.Builder mParams = new FormBody.Builder();

        public PostBuilder url(String url) {
            mUrl = url;
            return this;
        }

        public PostBuilder addParams(String name, Object value) {
            // String.valueOf turns a null value into the text "null" instead of failing, and a
            // number into its decimal text.
            mParams.add(name, String.valueOf(value));
            return this;
        }

        /**
         * Synchronous: call it off the main thread.
         */
        public Response execute() throws IOException {
            return newCall().execute();
        }

        public Call enqueue(Callback callback) {
            Call call = newCall();
            call.enqueue(callback);
            return call;
        }

        private Call newCall() {
            Request request = new Request.Builder().url(resolve(mUrl)).post(mParams.build()).build();
            return sClient.newCall(request);
        }
    }
}
