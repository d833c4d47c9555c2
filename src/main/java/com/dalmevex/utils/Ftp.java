package com.dalmevex.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

/**
 * FTP upload through the platform's ftp: URL handler, in binary mode.
 */
public class Ftp {

    public interface OnTranslateListener {
        void OnTranslate(long uptedLen, long sumLen);
    }

    /**
     * Stores the local file as remotePath/fileName on the server. Blocks until done, so callers run
     * it off the main thread. Returns false when the file is missing or the transfer fails.
     */
    public static boolean uploadFile(String host, int port, String userName, String password, String remotePath,
                                     String fileName, String localPath, OnTranslateListener listener) {
        File file = new File(localPath);
        if (!file.isFile()) {
            return false;
        }
        String dir = remotePath == null || remotePath.isEmpty() ? "" : remotePath.replaceAll("^/+|/+$", "") + "/";
        try {
            URL url = new URL("ftp://" + URLEncoder.encode(userName, "UTF-8") + ":" + URLEncoder.encode(password, "UTF-8")
                    + "@" + host + ":" + port + "/" + dir + fileName + ";type=i");
            URLConnection connection = url.openConnection();
            connection.setDoOutput(true);
            long sumLen = file.length();
            long uptedLen = 0;
            try (InputStream in = new FileInputStream(file); OutputStream out = connection.getOutputStream()) {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                    uptedLen += len;
                    if (listener != null) {
                        listener.OnTranslate(uptedLen, sumLen);
                    }
                }
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
