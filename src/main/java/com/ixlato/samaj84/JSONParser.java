package com.ixlato.samaj84;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Sends the params to a url with RequestHandler, as a query string for "GET" or a form body for
 * "POST", and parses the reply as a JSONObject. Any failure gives an empty JSONObject, so a
 * caller's getInt throws JSONException.
 */
public class JSONParser {

    public JSONObject makeHttpRequest(String url, String method, List<NameValuePair> params) {
        HashMap<String, String> form = new LinkedHashMap<>();
        for (NameValuePair pair : params) {
            form.put(pair.getName(), pair.getValue());
        }
        RequestHandler requestHandler = new RequestHandler();
        try {
            String reply;
            if (method.equals("POST")) {
                reply = requestHandler.sendPostRequest(url, form);
            } else {
                reply = requestHandler.sendGetRequest(form.isEmpty() ? url : url + "?" + RequestHandler.encode(form));
            }
            return new JSONObject(reply);
        } catch (Exception e) {
            e.printStackTrace();
            return new JSONObject();
        }
    }
}
