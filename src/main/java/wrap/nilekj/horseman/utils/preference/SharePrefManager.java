package wrap.nilekj.horseman.utils.preference;

import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import java.util.Map;

/**
 * Describe:SharedPreferences 管理类
 */
public interface SharePrefManager {
  /**
   * 保存数据到{@link SharedPreferences}文件里
   *
   * @param key   存储key
   * @param value 存储值
   * @return {@link SharePrefManager}
   */
  PrefManager put(@NonNull String key, Object value);

  /**
   * 从{@link SharedPreferences}文件中读取数据
   *
   * @param key      根据key读取
   * @param defValue 读取默认值
   * @param <T>      读取值类型
   * @return T对象
   */
  <T> T get(@NonNull String key, @NonNull T defValue);


  /**
   * 移除数据
   *
   * @param key 移除的key
   * @return {@link SharePrefManager}
   */
  PrefManager remove(String key);

  /**
   * 清空数据
   *
   * @return {@link SharePrefManager}
   */
  PrefManager clear();

  boolean contains(String key);


  Map<String, ?> getAll();

  /**
   * Returns false if the synchronous write fails.
   */
  boolean commit();

  void apply();

  void register(SharedPreferences.OnSharedPreferenceChangeListener listener);

  void unregister(SharedPreferences.OnSharedPreferenceChangeListener listener);
}
