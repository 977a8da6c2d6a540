package Tips.spell.break_tips;

import Tips.spell.break_tips.utils.Session;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.text.Html;

import com.squareup.picasso.PicassoProvider;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app as Android starts it: its Application from the manifest has stored the shipped settings. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startProviders() {
        // Android creates the manifest's content providers at process start; Robolectric does not.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /** Starts the activity that intent names, as Android does. */
    protected Activity start(Intent intent) throws ClassNotFoundException {
        // The intent must name a component, because the class is loaded from it. setup() takes the
        // activity through create, start and resume.
        return Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    protected Intent launcher() {
        // This is null when the manifest declares no launcher activity.
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    /** The settings stored now, as JSON to change for a case. */
    protected JSONObject settings() throws JSONException {
        // If nothing is stored, the value is "" and JSONObject throws.
        return new JSONObject(PreferenceManager.getDefaultSharedPreferences(app).getString("instance", ""));
    }

    /** Stores the settings with ads on for every doc and page through provider, or off when it is null. */
    protected void storeAds(String provider) throws JSONException {
        // All six docs and pages are switched on, so only the app-wide switch and provider decide.
        // A null provider stores "default" with that switch off.
        JSONObject settings = settings().put("ads_activated", provider != null)
                .put("ads_provider", provider == null ? "default" : provider);
        // The settings must hold doc_1 to doc_6 and page_1 to page_6, or getJSONObject throws.
        for (int i = 1; i <= 6; i++) {
            settings.getJSONObject("doc_" + i).put("ads_activated", true);
            settings.getJSONObject("page_" + i).put("ads_activated", true);
        }
        new Session(app).setInstance(settings);
    }

    protected String shown(String key) throws JSONException {
        // This gives the title as a TextView shows it, with the markup removed, so the two compare
        // as text.
        return Html.fromHtml(settings().getJSONObject(key).getString("title"), Html.FROM_HTML_MODE_COMPACT).toString();
    }
}
