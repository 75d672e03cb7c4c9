/*
 * Posts URL-encoded forms to the web API and returns the reply as JSON; it also holds the
 * connectivity check that the activities run before starting network tasks. makeHttpRequest
 * rewrites the address, encodes the pairs into the request body, reads the whole reply and parses
 * it. Every failure ends in an object rather than an exception, so callers always get a JSONObject
 * back.
 */
package co.evratia.gamecheats;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

/**
 * Sends a form to the web API and parses its JSON reply.
 * The system property "gamecheats.api", when set, replaces the API's address http://api.example.
 */
public class JSONParser {

    public JSONObject makeHttpRequest(String url, String method, List<NameValuePair> params) {
        String api = System.getProperty("gamecheats.api");
        if (api != null && url.startsWith("http://api.example")) {
            url = api + url.substring("http://api.example".length());
        }

        try {
            StringBuilder form = new StringBuilder();
            for (NameValuePair pair : params) {
                if (form.length() > 0) {
                    form.append('&');
                }
                // Pairs are joined as name=value with '&', and a null value is sent as an empty
                // one. URLEncoder turns a space into '+', so the title "Sky Knights" goes out as
                // title=Sky+Knights.
                form.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(pair.getValue() == null ? "" : pair.getValue(), "UTF-8"));
            }

            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = connection.getOutputStream();
            out.write(form.toString().getBytes("UTF-8"));
            out.close();

            // For an HTTP error status getInputStream throws an IOException, which ends in the
            // catch below like a network or JSON failure.
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
            in.close();
            return new JSONObject(body.toString("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
            // an empty reply: the callers' reads fail as for a malformed response
            return new JSONObject();
        }
    }

    static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network gives null, which counts as offline.
        return info != null && info.isConnected();
    }
}
