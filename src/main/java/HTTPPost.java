/*
 * Sends one form-encoded POST of ConfigValue.SmId and ConfigValue.Zid to ConfigValue.WwwPath and
 * returns the trimmed reply body. Any status other than 200 throws IOException. instanse hands out
 * one shared object.
 */
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

/**
 * Posts the app's SMID and ZID to the WWWD address and returns the server's reply.
 */
public class HTTPPost {
    private static HTTPPost httpPost;

    public static HTTPPost instanse() {
        if (httpPost == null) {
            httpPost = new HTTPPost();
        }
        return httpPost;
    }

    public String HttpByPost() throws IOException {
        HttpConnection connection = (HttpConnection) Connector.open(ConfigValue.WwwPath);
        try {
            connection.setRequestMethod(HttpConnection.POST);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = connection.openOutputStream();
            // The values are sent as given, without URL encoding. A null value is sent as the text
            // null by string concatenation.
            out.write(("SMID=" + ConfigValue.SmId + "&ZID=" + ConfigValue.Zid).getBytes());
            out.close();
            if (connection.getResponseCode() != HttpConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            InputStream in = connection.openInputStream();
            StringBuffer reply = new StringBuffer();
            int c;
            while ((c = in.read()) != -1) {
                // Each byte becomes one char, and trim then drops edge whitespace, so a reply of
                // "Yes\r\n" gives "Yes".
                reply.append((char) c);
            }
            in.close();
            return reply.toString().trim();
        } finally {
            // Runs on success and on every throw, including the status check.
            connection.close();
        }
    }
}
