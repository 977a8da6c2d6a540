/*
 * Keeps the configuration JSON as text in the default SharedPreferences under "instance" and
 * rebuilds a new Instance from it on every read.
 */
package Tips.spell.break_tips.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.json.JSONException;
import org.json.JSONObject;

public class Session {
    private SharedPreferences prefs;

    public Session(Context cntx) {
        prefs = PreferenceManager.getDefaultSharedPreferences(cntx);
    }

    public void setInstance(JSONObject instance) {
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        prefs.edit().putString("instance", instance.toString()).apply();
    }

    /**
     * If the stored text is not a JSON object, the exception is printed and null is returned, so
     * callers must cope with null.
     */
    public Instance getInstance() {
        Instance instance = null;
        String data = prefs.getString("instance","");

        try {
            instance = new Instance(new JSONObject(data));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return instance;
    }
}
