/*
 * Adapts OkHttp's Callback so that the body is parsed on the thread OkHttp calls back on, and
 * results arrive through a Handler, which is the main looper's unless another is given. onResponse
 * runs the subclass's parse, then posts onSuccess when the status is successful and the result is
 * non-null. Every other outcome ends in the one-argument onFailure, posted to the same Handler: an
 * IOException passed to onFailure(Call, IOException), a parse error, a failed status, or an
 * exception thrown by onSuccess.
 */
package wrap.nilekj.horseman.utils.okhttp.callback;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import com.google.gson.JsonSyntaxException;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import wrap.nilekj.horseman.utils.okhttp.exception.NetworkExeption;

/**
 * Describe:封装请求回调
 */

public abstract class BaseCallback<T> implements Callback {

  /**
   * All three constructors end in this field, and every callback to subclasses is posted through
   * it.
   */
  private Handler mHandler;

  public BaseCallback() {
    this(Looper.getMainLooper());
  }

  public BaseCallback(@NonNull Looper looper) {
    this(new Handler(looper));
  }

  public BaseCallback(@NonNull Handler handler) {
    mHandler = handler;
  }

  @Override
  public void onResponse(Call call, final Response response) throws IOException {
    try {
      // This runs before anything is posted, so parse may block while it reads the body without
      // holding up the Handler's thread.
      final T t = parse(response);
      // A 404 status, or a parse that returns null, takes the else branch even though parse did
      // not throw.
      if (response.isSuccessful() && t != null) { // 操作已成功
        mHandler.post(new Runnable() {
          @Override
          public void run() {
            try {
              onSuccess(response.code(), t);
            } catch (Exception e) {
              // Because this runs inside the posted Runnable, a throwing onSuccess causes a second
              // post, and onFailure arrives after onSuccess has already started.
              responseFailureEvent(e);
            }
          }
        });
      } else { // 失败回调
        responseFailureEvent(new NetworkExeption(response.request().url().toString(), response.code()));
      }
    } catch (Exception e) {
      // Only Gson syntax errors go to responseJsonFailureEvent, and any other exception from parse
      // takes the plain failure path.
      if (e instanceof JsonSyntaxException && response != null) {
        String json = response.body().toString();
        responseJsonFailureEvent(e, response.request().url().toString(), json);
      } else {
        responseFailureEvent(e);
      }
    }
  }

  @Override
  public void onFailure(Call call, IOException e) { // 失败回调
    responseFailureEvent(e);
  }

  protected abstract T parse(Response response) throws Exception;

  public abstract void onSuccess(int statusCode, T bean) throws Exception;

  public abstract void onFailure(Throwable e);

  public void responseFailureEvent(final Throwable e) {
    mHandler.post(new Runnable() {
      @Override
      public void run() {
        BaseCallback.this.onFailure(e);
      }
    });
  }

  public void responseJsonFailureEvent(final Throwable e, String url, String json) {
    mHandler.post(new Runnable() {
      @Override
      public void run() {
        BaseCallback.this.onFailure(e);
      }
    });
  }
}
