package wrap.nilekj.horseman.utils.okhttp.exception;

/**
 * A response with a non-2xx code.
 */
public class NetworkExeption extends Exception {

    public NetworkExeption(String url, int code) {
        super(code + " " + url);
    }
}
