/*
 * Reads streams and files into strings or bytes, writes strings and streams to files, and copies
 * between streams. Methods differ in who closes what: getText, copy and consumeInputStream close
 * their input, while read(InputStream) and inputStream2String leave it open. close() and
 * closeStream() swallow close errors, and only close() prints them.
 */
package wrap.nilekj.horseman.utils;

import android.support.annotation.WorkerThread;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

public class StreamUtils {

    @WorkerThread
    public static String getText(InputStream in, String charsetName) {
        StringBuilder result = new StringBuilder();
        try {
            InputStreamReader isr = new InputStreamReader(in, charsetName);
            BufferedReader br = new BufferedReader(isr);
            String line = null;
            while ((line = br.readLine()) != null) {
                result.append(line);
                result.append('\n');
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result.toString();
    }

    @WorkerThread
    public static void write(InputStream in, File file) throws IOException {
        BufferedInputStream bui = null;
        BufferedOutputStream buo = null;
        try {
            bui = new BufferedInputStream(in);
            FileOutputStream fo = new FileOutputStream(file);
            buo = new BufferedOutputStream(fo);
            byte[] buff = new byte[10 << 10];
            int len;
            // The loop ends on the first read that returns 0 or -1.
            while ((len = bui.read(buff)) > 0) {
                buo.write(buff, 0, len);
            }
        } finally {
            if (bui != null) {
                bui.close();
            }
            if (buo != null) {
                buo.close();
            }
        }
    }

    /**
     * The reader is closed even if reading throws. Every line, including the last, ends with '\n'.
     */
    public static String read(File file, Charset charset) throws Exception {
        FileInputStream fis = new FileInputStream(file);
        InputStreamReader isr = new InputStreamReader(fis, charset);
        BufferedReader br = new BufferedReader(isr);
        StringBuilder sb = new StringBuilder();
        String line = null;
        try {
            while ((line = br.readLine()) != null) {
                sb.append(line).append("\n");
            }
        } finally {
            br.close();
        }
        return sb.toString();
    }

    /**
     * Leaves the stream open; reads 1024 bytes at a time until read returns 0 or -1.
     */
    public static byte[] read(InputStream is) throws IOException {
        byte[] buffer = new byte[1024];
        int length = -1;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        while ((length = is.read(buffer)) > 0) {
            baos.write(buffer, 0, length);
        }
        return baos.toByteArray();
    }

    /**
     * The writer is closed even if writing throws.
     */
    public static void write(File file, String content, Charset charset) throws Exception {
        FileOutputStream fos = new FileOutputStream(file);
        OutputStreamWriter osw = new OutputStreamWriter(fos, charset);
        try {
            osw.write(content);
            osw.flush();
        } finally {
            osw.close();
        }
    }

    /**
     * Both streams are closed in finally whether copying succeeds or throws; close errors are
     * printed, not rethrown.
     */
    public static void copy(InputStream in, OutputStream out) throws IOException {
        try {
            byte[] buffer = new byte[1024];
            int length = -1;
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
        } finally {
            close(in);
            close(out);
        }
    }

    /**
     * The file stream is owned and closed by copy(InputStream, OutputStream); the input stream is
     * closed here when the file can't be opened.
     */
    public static void copy(InputStream in, File file) throws FileNotFoundException, IOException {
        FileOutputStream fos;
        try {
            fos = new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            close(in);
            throw e;
        }
        // From here copy(InputStream, OutputStream) owns both streams and closes them on every
        // path.
        copy(in, fos);
    }

    public static void copy(File source, File file) throws IOException {
        // The opened source stream is handed to copy(InputStream, File), which closes it whether
        // the target file opens or not.
        FileInputStream in = new FileInputStream(source);
        copy(in, file);
    }

    /**
     * close stream.
     */
    public static void closeStream(Closeable io) {
        // Close errors are dropped without being printed or rethrown.
        if (io != null) {
            try {
                io.close();
            } catch (IOException e) {

            }
        }
    }

    public static void close(Closeable closeable) {
        // Catches any Exception, not only IOException, and prints it.
        if (closeable == null) {
            return;
        }

        try {
            closeable.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The bytes are decoded once, with the default charset, after the last read, so a multibyte
     * character split across 4096-byte reads stays whole. The stream is not closed.
     */
    public static String inputStream2String(InputStream inputStream) throws IOException {
        if (inputStream == null) return "";

        ByteArrayOutputStream resultSb = new ByteArrayOutputStream();
        byte[] buff = new byte[4096];
        int len;
        // Stops only at -1, so a zero-length read keeps the loop going.
        while ((len = inputStream.read(buff)) != -1) {
            resultSb.write(buff, 0, len);
        }

        return resultSb.toString();
    }

    /**
     * Reads to the end of the stream and discards the bytes, then closes the stream even if a read
     * throws.
     */
    public static void consumeInputStream(InputStream inputStream) throws IOException {
        if (inputStream == null) return;

        byte[] buff = new byte[1024];
        try {
            while (inputStream.read(buff) != -1) {

            }
        } finally {
            close(inputStream);
        }
    }
}
