/*
 * Turns the response body into the type argument that a concrete subclass supplies, using Gson.
 * The target type is found by reflection on the generic superclass of getClass(). For that reason
 * a subclass must extend JsonCallback directly with a concrete type, as in new
 * JsonCallback<User>(){}.
 */
package wrap.nilekj.horseman.utils.okhttp.callback;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * Describe:封装gson解析
 */

public abstract class JsonCallback<T> extends BaseCallback<T> {

  protected Gson mGson;

  public JsonCallback() {
    this(Looper.getMainLooper());
  }

  public JsonCallback(@NonNull Looper looper) {
    this(new Handler(looper));
  }

  public JsonCallback(Handler handler) {
    super(handler);
    // From API 23 final fields are also left out of (de)serialization. The plain Gson in the else
    // branch already skips transient and static fields by default.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      mGson = new GsonBuilder().excludeFieldsWithModifiers(
          Modifier.FINAL,
          Modifier.TRANSIENT,
          Modifier.STATIC).create();
    } else {
      mGson = new Gson();
    }
  }

  @Override
  protected T parse(Response response) throws Exception {
    // The type is resolved again on every response, because the reflection result is not cached.
    Type superclass = getSuperclassTypeParameter(getClass());
    String json = response.body().string();
    return mGson.fromJson(json, superclass);
  }

  /**
   * For class X extends JsonCallback<List<Item>>, the generic superclass is
   * JsonCallback<List<Item>>, and index 0 gives List<Item>. A raw subclass, or a class one level
   * further down such as Y extends X, sees a plain Class here and throws.
   */
  static Type getSuperclassTypeParameter(Class<?> subclass) {
    Type superclass = subclass.getGenericSuperclass();
    if (superclass instanceof Class) {
      throw new RuntimeException("Missing type parameter.");
    }
    ParameterizedType parameterized = (ParameterizedType) superclass;
    return $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
  }
}
