/*
 * Delivers the whole response body as one string. An empty body gives an empty string, which is
 * non-null, so a successful status still reaches onSuccess.
 */
package wrap.nilekj.horseman.utils.okhttp.callback;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import okhttp3.Response;

/**
 * Describe:封装字符串类型
 */

public abstract class StringCallback extends BaseCallback<String> {

  public StringCallback() {
    this(Looper.getMainLooper());
  }

  public StringCallback(@NonNull Looper looper) {
    this(new Handler(looper));
  }

  public StringCallback(@NonNull Handler handler) {
    super(handler);
  }

  @Override
  protected String parse(Response response) throws Exception {
    // string() reads the entire body into memory and closes it.
    return response.body().string();
  }
}
