/*
 * Key names under which the account preferences store the user's name, phone and token.
 */
package wrap.nilekj.horseman.utils.preference;

/**
 * Describe:存储用户信息key
 */

public class AccountKey {
  public static final String KEY_NAME = "key_name";
  public static final String KEY_PHONE = "key_phone";
  public static final String KEY_TOKEN = "key_token";
}
