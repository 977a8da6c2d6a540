package Tips.spell.break_tips.app2;

import Tips.spell.break_tips.R;
import Tips.spell.break_tips.utils.Session;

import android.app.Application;

import java.util.Scanner;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stores the settings shipped in res/raw/instance.json with Session when the app starts, so every
 * screen finds them.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        // The \A delimiter matches only at the start of input, so next() returns the whole file as
        // one token. An empty file throws.
        try (Scanner scanner = new Scanner(getResources().openRawResource(R.raw.instance), "UTF-8")) {
            new Session(this).setInstance(new JSONObject(scanner.useDelimiter("\\A").next()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
