/*
 * Holds one parsed server reply: a code, a message, a typed payload and paging counts. isSucceed()
 * returns true only for code "10000". When the code is "10054", it also writes empty strings over
 * the stored phone, name and token. isLogin() returns false for that same code, and otherwise
 * requires a non-empty stored token.
 */
package wrap.nilekj.horseman.entity;

import android.text.TextUtils;

import wrap.nilekj.horseman.utils.preference.AccountKey;
import wrap.nilekj.horseman.utils.preference.PrefManager;

public class RequestEntity<T> {
    public String respCode;
    public String respMsg;
    public T data;

    public int totalPage;
    public int currentPage;

    public boolean isSucceed() {
        if (!TextUtils.isEmpty(respCode) && TextUtils.equals(respCode, "10054")) {
            PrefManager.ACCOUNT.put(AccountKey.KEY_PHONE, "")
                    .put(AccountKey.KEY_NAME, "")
                    .put(AccountKey.KEY_TOKEN, "")
                    .apply();
        }
        return !TextUtils.isEmpty(respCode) && TextUtils.equals(respCode, "10000");
    }

    public boolean isLogin() {
        if (!TextUtils.isEmpty(respCode) && TextUtils.equals(respCode, "10054")) {
            return false;
        }
        return !TextUtils.isEmpty(PrefManager.ACCOUNT.get(AccountKey.KEY_TOKEN, ""));
    }

    public boolean isEmpty() {
        return data == null;
    }
}
