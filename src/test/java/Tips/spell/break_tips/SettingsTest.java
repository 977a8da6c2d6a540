/*
 * Checks how settings are stored and parsed. Session round-trips the JSON under the instance key
 * and yields null for bad or absent text. Instance builds its lists in key order and stops at the
 * first missing key, and the page ad checks combine the global and page switches with the
 * providers.
 */
package Tips.spell.break_tips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import Tips.spell.break_tips.utils.Instance;
import Tips.spell.break_tips.utils.Session;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.json.JSONObject;
import org.junit.Test;

public class SettingsTest extends AppTest {

    @Test
    public void sessionLoadsWhatItStoredElseNull() throws Exception {
        Session session = new Session(app);
        session.setInstance(settings().put("link1", "https://example.com/stored"));
        assertEquals("https://example.com/stored", session.getInstance().link1);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        prefs.edit().putString("instance", "not json").commit();
        // Text that is not JSON and a cleared store both load as null rather than throwing.
        assertNull(session.getInstance());
        prefs.edit().clear().commit();
        assertNull(session.getInstance());
    }

    @Test
    public void instanceParsesListsInOrderAndStopsAtFirstMissingKey() throws Exception {
        JSONObject settings = settings();
        Instance full = new Instance(settings);
        assertEquals(1, full.activatedApp);
        assertEquals(settings.getString("image"), full.image);
        for (int i = 0; i < 6; i++) {
            assertEquals(settings.getJSONObject("smart_" + (i + 1)).getString("title"), full.smarts.get(i).title);
            assertEquals(settings.getJSONObject("doc_" + (i + 1)).getString("title"), full.docs.get(i).title);
            assertEquals(settings.getJSONObject("page_" + (i + 1)).getString("title"), full.pages.get(i).title);
            assertEquals(settings.getJSONObject("button_" + (i + 1)).getString("title"), full.buttons.get(i));
        }

        // Removing page_3 keeps all six docs, stops pages after page_1 and page_2, and leaves
        // buttons empty as well.
        settings.remove("page_3");
        Instance cut = new Instance(settings);
        assertEquals(6, cut.docs.size());
        assertEquals(2, cut.pages.size());
        assertEquals(0, cut.buttons.size());

        settings.remove("activated_app");
        // Without activated_app, parsing stops before docs is built, so it stays null rather than
        // becoming an empty list.
        assertNull(new Instance(settings).docs);
    }

    @Test
    public void adRulesNeedBothSwitchesAndOneProvider() throws Exception {
        Instance instance = new Instance(settings());
        Instance.Page page = instance.docs.get(0);

        // Traced cases: any global provider other than default wins over the page's own; default
        // hands the choice to the page; and a page provider of none shows neither ad.
        instance.adsActivated = true;
        page.adsActivated = true;
        instance.adsProvider = "admob";
        page.adsProvider = "facebook";
        assertAds(page, true, false);
        instance.adsProvider = "facebook";
        page.adsProvider = "admob";
        assertAds(page, false, true);
        instance.adsProvider = "default";
        assertAds(page, true, false);
        page.adsProvider = "facebook";
        assertAds(page, false, true);
        page.adsProvider = "none";
        assertAds(page, false, false);

        // Turning either switch off disables both providers, even with admob chosen on both
        // levels.
        page.adsProvider = "admob";
        page.adsActivated = false;
        assertAds(page, false, false);
        page.adsActivated = true;
        instance.adsActivated = false;
        assertAds(page, false, false);
    }

    private static void assertAds(Instance.Page page, boolean admob, boolean facebook) {
        assertEquals(admob, page.shouldShowAdmobAds());
        assertEquals(facebook, page.shouldShowFacebookAds());
    }
}
