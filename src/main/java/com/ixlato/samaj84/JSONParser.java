package com.ixlato.samaj84;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

/**
 * Sends the params to a url, as a query string for "GET" or a form body for "POST", and parses the
 * reply as a JSONObject. Any failure gives an empty JSONObject, so a caller's getInt throws
 * JSONException.
 */
public class JSONParser {

    public JSONObject makeHttpRequest(String url, String method, List<NameValuePair> params) {
        HttpURLConnection conn = null;
        try {
            // name1=value1&name2=value2, each part encoded as UTF-8
            StringBuilder query = new StringBuilder();
            for (NameValuePair pair : params) {
                if (query.length() > 0)
                    query.append("&");
                query.append(URLEncoder.encode(pair.getName(), "UTF-8"));
                query.append("=");
                query.append(URLEncoder.encode(pair.getValue(), "UTF-8"));
            }

            if (method.equals("POST")) {
                conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                OutputStream os = conn.getOutputStream();
                os.write(query.toString().getBytes("UTF-8"));
                os.close();
            } else {
                if (query.length() > 0)
                    url = url + "?" + query;
                conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setRequestMethod("GET");
            }

            BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line).append("\n");
            }
            reader.close();
            return new JSONObject(sb.toString());
        } catch (Exception e) {
            e.printStackTrace();
            return new JSONObject();
        } finally {
            if (conn != null)
                conn.disconnect();
        }
    }
}
