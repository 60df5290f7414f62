package com.torvovel.theme.totalmeltdown.network;

import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;

import java.net.URLEncoder;

import android.os.AsyncTask;
import android.util.Log;

import org.json.JSONObject;

public class JsonUploadTask extends AsyncTask {
    String serverUrl;

    public JsonUploadTask() {
        // The log server's address; the system property totalmeltdown.log.url points a run elsewhere.
        this.serverUrl = System.getProperty("totalmeltdown.log.url", "http://203.0.113.10/TotalMeltdownLog/DataReceiver.php");
    }

    /**
     * Sends only jsons[0] and parses the reply as JSON; any failure is logged and null or the
     * partial result is returned.
     */
    protected JSONObject postJson(JSONObject... jsons) {
        JSONObject json = jsons[0];
        HttpClient client = new DefaultHttpClient();
        HttpConnectionParams.setConnectionTimeout(client.getParams(), 10000);
        HttpPost post = new HttpPost(this.serverUrl);
        JSONObject reply = null;

        try {
            // The body is the form field json= followed by the URL-encoded JSON text.
            StringEntity entity = new StringEntity("json=" + URLEncoder.encode(json.toString(), "UTF-8"));
            post.setHeader("content-type", "application/x-www-form-urlencoded");
            post.setEntity(entity);
            String str = EntityUtils.toString(client.execute(post).getEntity());
            reply = new JSONObject(str);
            Log.e("RESPONSE", " = " + str);
            // Throws if the reply lacks "msg"; the exception is caught below, but reply is
            // already set, so the parsed reply is still returned.
            Log.e("Response from Server", reply.getString("msg"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return reply;
    }

    @Override
    protected Object doInBackground(Object... jsons) {
        return postJson((JSONObject) jsons[0]);
    }
}
