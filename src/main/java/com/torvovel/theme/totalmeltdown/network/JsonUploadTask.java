package com.torvovel.theme.totalmeltdown.network;

import a.a.a.b.j;
import a.a.a.g.g;
import a.a.a.h.b.k;
import a.a.a.k.c;
import a.a.a.n.f;

import android.os.AsyncTask;
import android.util.Log;

import org.json.JSONObject;

public class JsonUploadTask extends AsyncTask {
    String serverUrl;

    public JsonUploadTask() {
        this.serverUrl = "http://203.0.113.10/TotalMeltdownLog/DataReceiver.php";
    }

    /**
     * Sends only jsons[0] and parses the reply as JSON; any failure is logged and null or the
     * partial result is returned.
     */
    protected JSONObject postJson(JSONObject... jsons) {
        JSONObject earlierResult = jsons[0];
        j client = new k();
        c.c(client.a(), 10000);
        a.a.a.b.c.j post = new a.a.a.b.c.j(this.serverUrl);
        JSONObject sendjson = null;

        try {
            // The body is the literal text json= followed by the JSON text.
            g entity = new g("json=" + earlierResult.toString());
            post.a("content-type", "application/x-www-form-urlencoded");
            post.a(entity);
            String str = f.c(client.a(post).b());
            sendjson = new JSONObject(str);
            Log.e("RESPONSE", " = " + str);
            // Throws if the reply lacks "msg"; the exception is caught below, but sendjson is
            // already set, so the parsed reply is still returned.
            Log.e("Response from Server", sendjson.getString("msg"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sendjson;
    }

    @Override
    protected Object doInBackground(Object... jsons) {
        return postJson((JSONObject[]) jsons);
    }
}
