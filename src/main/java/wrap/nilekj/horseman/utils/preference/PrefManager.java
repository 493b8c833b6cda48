/*
 * Wraps one SharedPreferences file per enum constant. ACCOUNT opens the file named by
 * Constants.SHARE_PREFERENCE_ACCOUNT in private mode on first use of the enum, with the context
 * from AppUtils.getAppContext(). Writes go through one Editor per constant, so put, remove and
 * clear only queue changes until commit or apply. get, contains and getAll read the saved data and
 * do not see those queued changes. The static put and get choose the typed SharedPreferences
 * method from the runtime class of the value or the default.
 */
package wrap.nilekj.horseman.utils.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.v4.content.SharedPreferencesCompat;

import java.util.Map;

import wrap.nilekj.horseman.config.Constants;
import wrap.nilekj.horseman.utils.AppUtils;

/**
 * Describe:存储管理类
 */

public enum PrefManager implements SharePrefManager {
  // ************************对业务***********************
  ACCOUNT(Constants.SHARE_PREFERENCE_ACCOUNT);

  private SharedPreferences mSharePref;
  /**
   * The editor is created once in the constructor and reused for every write, so edits from
   * different callers share it and one commit saves all of them.
   */
  private SharedPreferences.Editor mEditor;


  PrefManager(String name) {
    this(AppUtils.getAppContext(), name, Context.MODE_PRIVATE);
  }

  PrefManager(Context context, String name, int mode) {
    this(context.getSharedPreferences(name, mode));
  }

  PrefManager(SharedPreferences preferences) {
    mSharePref = preferences;
    mEditor = mSharePref.edit();
  }

  @Override
  public PrefManager put(@NonNull String key, Object value) {
    put(mEditor, key, value);
    return this;
  }

  /**
   * Saves on the calling thread, and this includes any changes queued earlier on the shared
   * editor.
   */
  public void putAndCommit(@NonNull String key, Object value) {
    put(mEditor, key, value);
    commit();
  }

  /**
   * Does the same as putAndCommit, but hands the save to apply, which returns before the disk
   * write.
   */
  public void putAndApply(@NonNull String key, Object value) {
    put(mEditor, key, value);
    apply();
  }

  @Override
  public <T> T get(@NonNull String key, @NonNull T defValue) {
    return get(mSharePref, key, defValue);
  }

  @Override
  public PrefManager remove(String key) {
    // Queued even for keys not stored yet, so a pending put of the key is dropped too.
    mEditor.remove(key);
    return this;
  }

  @Override
  public PrefManager clear() {
    mEditor.clear();
    return this;
  }

  @Override
  public boolean contains(String key) {
    return mSharePref.contains(key);
  }

  @Override
  public Map<String, ?> getAll() {
    return mSharePref.getAll();
  }

  @Override
  public boolean commit() {
    return mEditor.commit();
  }

  @Override
  public void apply() {
    SharedPreferencesCompat.EditorCompat.getInstance().apply(mEditor);
  }

  @Override
  public void register(SharedPreferences.OnSharedPreferenceChangeListener listener) {
    // Null listeners are skipped. SharedPreferences holds registered listeners weakly, so the
    // caller must keep its own reference to the listener.
    if (listener != null) {
      mSharePref.registerOnSharedPreferenceChangeListener(listener);
    }
  }

  @Override
  public void unregister(SharedPreferences.OnSharedPreferenceChangeListener listener) {
    if (listener != null) {
      mSharePref.unregisterOnSharedPreferenceChangeListener(listener);
    }
  }

  public static void put(@NonNull SharedPreferences.Editor editor, @NonNull String key, Object value) {
    // A null value removes the key, so put(key, null) acts like remove. Other types, such as
    // Double or a Set, fall through every branch and are not stored.
    if (value == null) {
      editor.remove(key);
    } else if (value instanceof String) {
      editor.putString(key, (String) value);
    } else if (value instanceof Integer) {
      editor.putInt(key, (Integer) value);
    } else if (value instanceof Boolean) {
      editor.putBoolean(key, (Boolean) value);
    } else if (value instanceof Float) {
      editor.putFloat(key, (Float) value);
    } else if (value instanceof Long) {
      editor.putLong(key, (Long) value);
    }
  }

  public static <T> T get(SharedPreferences preferences, String key, @NonNull T defValue) {
    // When the default is null, the raw value from getAll is returned as T, whatever its stored
    // type.
    if (defValue == null) {
      T value = (T) preferences.getAll().get(key);
      return value == null ? defValue : value;
    }
    // The class of the default picks the getter: get(KEY_TOKEN, "") reads a string and get(key, 0)
    // reads an int. If the stored value has another type, that SharedPreferences getter throws
    // ClassCastException.
    if (defValue instanceof String) {
      return (T) preferences.getString(key, (String) defValue);
    }
    if (defValue instanceof Integer) {
      return (T) (Integer) preferences.getInt(key, (Integer) defValue);
    }
    if (defValue instanceof Boolean) {
      return (T) (Boolean) preferences.getBoolean(key, (Boolean) defValue);
    }
    if (defValue instanceof Float) {
      return (T) (Float) preferences.getFloat(key, (Float) defValue);
    }
    if (defValue instanceof Long) {
      return (T) (Long) preferences.getLong(key, (Long) defValue);
    }
    // For any other default type, nothing is read and the default itself is returned.
    return defValue;
  }
}
