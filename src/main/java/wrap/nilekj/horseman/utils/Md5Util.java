/*
 * Hex-encodes MD5 digests of strings and builds random lowercase alphanumeric strings. md5()
 * reuses a single static MessageDigest and a single StringBuilder, so all calls share that state.
 */
package wrap.nilekj.horseman.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;

public class Md5Util {

    private static MessageDigest sMd5MessageDigest;
    private static StringBuilder sStringBuilder;

    static {
        try {
            sMd5MessageDigest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
        }
        sStringBuilder = new StringBuilder();
    }

    private Md5Util() {

    }

    public static String md5(String password) {
        sMd5MessageDigest.reset();
        // getBytes() uses the platform default charset, so non-ASCII input is hashed in that
        // encoding.
        sMd5MessageDigest.update(password.getBytes());
        byte[] resultByte = sMd5MessageDigest.digest();

        sStringBuilder.setLength(0);
        for (int i = 0; i < resultByte.length; i++) {
            // Masking maps a negative byte into 0-255. Values below 16 get a leading '0' so each
            // byte gives two hex digits, e.g. 0x0A becomes "0a", for 32 characters in all.
            int v = resultByte[i] & 0xFF;
            if (v < 0x10) {
                sStringBuilder.append('0');
            }
            sStringBuilder.append(Integer.toHexString(v));
        }
        return sStringBuilder.toString();
    }

    public static String getRandomString(int length) {
        //随机字符串的随机字符库
        String KeyString = "abcdefghijklmnopqrstuvwxyz0123456789";
        StringBuffer sb = new StringBuffer();
        int len = KeyString.length();
        Random random = new Random();
        for (int i = 0; i < length; i++) {
            // Each character is drawn uniformly from the 36 in KeyString; a length of 0 or less
            // gives an empty string.
            sb.append(KeyString.charAt(random.nextInt(len)));
        }
        return sb.toString();
    }

}
