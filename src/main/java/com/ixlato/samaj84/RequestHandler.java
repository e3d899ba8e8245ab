package com.ixlato.samaj84;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Plain HTTP calls that return the reply body as a String. On any failure the String is empty, which
 * the callers' new JSONObject(s) turns into a JSONException.
 */
public class RequestHandler {

    /**
     * Sends postDataParams as a form-urlencoded UTF-8 body.
     */
    public String sendPostRequest(String requestURL, HashMap<String, String> postDataParams) {
        HttpURLConnection conn = null;
        try {
            String body = encode(postDataParams);

            conn = (HttpURLConnection) new URL(requestURL).openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            OutputStream os = conn.getOutputStream();
            os.write(body.getBytes("UTF-8"));
            os.close();

            return readResponse(conn);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        } finally {
            if (conn != null)
                conn.disconnect();
        }
    }

    // name1=value1&name2=value2, each part encoded as UTF-8
    static String encode(HashMap<String, String> params) throws UnsupportedEncodingException {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (body.length() > 0)
                body.append("&");
            body.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
            body.append("=");
            body.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
        }
        return body.toString();
    }

    public String sendGetRequest(String requestURL) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(requestURL).openConnection();
            conn.setRequestMethod("GET");
            return readResponse(conn);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        } finally {
            if (conn != null)
                conn.disconnect();
        }
    }

    // Reads the whole reply as UTF-8. An HTTP error status makes getInputStream throw.
    private String readResponse(HttpURLConnection conn) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
        StringBuilder sb = new StringBuilder();
        String line;
        while ((line = reader.readLine()) != null) {
            sb.append(line);
        }
        reader.close();
        return sb.toString();
    }
}
