/*
 * Parses the configuration JSON into global ad settings, two links, a shared image URL, an
 * activation value and four six-entry groups: smarts, docs and pages as Page objects, plus button
 * titles. Each Page keeps its Instance so its ad checks can combine global and per-page settings.
 * Parsing stops at the first missing or mistyped key, and the JSONException is printed and
 * swallowed. Fields not yet reached keep their defaults, so lists may be null or only partly
 * filled.
 */
package Tips.spell.break_tips.utils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class Instance {
    /**
     * Compared against "default", "admob" and "facebook" by the Page ad checks.
     */
    public String adsProvider;
    public boolean adsActivated;

    public String admobAppID;
    public String link1;
    public String link2;
    public String image;

    public int activatedApp;


    public ArrayList<Page> pages;
    public ArrayList<Page> docs;
    public ArrayList<Page> smarts;
    public ArrayList<String> buttons;

    public Instance(JSONObject infos) {
        try {
            this.adsProvider = infos.getString("ads_provider");
            this.admobAppID = infos.getString("admob_app_id");
            this.link1 = infos.getString("link1");
            this.link2 = infos.getString("link2");
            this.image = infos.getString("image");

            // Ads show only when this global switch and the Page's own adsActivated are both true.
            this.adsActivated = infos.getBoolean("ads_activated");
            this.activatedApp = infos.getInt("activated_app");
            this.smarts = new ArrayList<>();
            this.docs = new ArrayList<>();
            this.buttons = new ArrayList<>();
            this.pages = new ArrayList<>();

            // Keys are 1-based and list indices 0-based, so smarts.get(0) holds smart_1 and
            // smarts.get(5) holds smart_6.
            for(int i = 0; i < 6; ++i) {
                JSONObject page = infos.getJSONObject("smart_" + (i + 1));

                smarts.add(new Page(
                        page.getString("title"),
                        page.getString("admob_interstitial_id"),
                        page.getString("facebook_interstitial_id"),
                        page.getBoolean("ads_activated"),
                        this,
                        page.getString("ads_provider")
                ));
            }

            for(int i = 0; i < 6; ++i) {
                JSONObject page = infos.getJSONObject("doc_" + (i + 1));

                docs.add(new Page(
                        page.getString("title"),
                        page.getString("admob_interstitial_id"),
                        page.getString("facebook_interstitial_id"),
                        page.getBoolean("ads_activated"),
                        this,
                        page.getString("ads_provider")
                ));
            }

            for(int i = 0; i < 6; ++i) {
                JSONObject page = infos.getJSONObject("page_" + (i + 1));

                pages.add(new Page(
                        page.getString("title"),
                        page.getString("admob_interstitial_id"),
                        page.getString("facebook_interstitial_id"),
                        page.getBoolean("ads_activated"),
                        this,
                        page.getString("ads_provider")
                ));
            }

            // Only the title string of each button_N object is kept, giving MainActivity its six
            // labels in order.
            for(int i = 0; i < 6; ++i) {
                JSONObject btn = infos.getJSONObject("button_" + (i + 1));

                buttons.add(btn.getString("title"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String toString() {
        return "Instance{" +
                "adsProvider='" + adsProvider + '\'' +
                ", adsActivated=" + adsActivated +
                ", pages=" + pages +
                '}';
    }

    /**
     * An inner, non-static class, so each Page can reach its Instance's fields; toString's image
     * is the outer Instance's image.
     */
    public class Page {
        public String title;
        public String admobInterstitialId;
        public String facebookInterstitialId;
        public boolean adsActivated;
        public String adsProvider;
        public Instance instance;

        public Page(String title, String admobInterstitialId, String facebookInterstitialId, boolean adsActivated, Instance instance, String adsProvider) {
            this.title = title;
            this.admobInterstitialId = admobInterstitialId;
            this.facebookInterstitialId = facebookInterstitialId;
            this.adsActivated = adsActivated;
            this.instance = instance;
            this.adsProvider = adsProvider;
        }

        /**
         * True only when both activation flags are on and either the global provider is "admob" or
         * it is "default" while this Page names "admob". Example: global "default" with page
         * "facebook" gives false here and true for Facebook, and global "admob" gives true
         * whatever the page names. At most one of the two checks can be true.
         */
        public boolean shouldShowAdmobAds() {
            return ((instance.adsActivated && this.adsActivated) &&
                    ((instance.adsProvider.equals("default") && this.adsProvider.equals("admob")) || instance.adsProvider.equals("admob")));
        }

        /**
         * Mirrors shouldShowAdmobAds with "facebook"; a global "facebook" overrides the Page's own
         * provider.
         */
        public boolean shouldShowFacebookAds() {
            return ((instance.adsActivated && this.adsActivated) &&
                    ((instance.adsProvider.equals("default") && this.adsProvider.equals("facebook")) || instance.adsProvider.equals("facebook")));
        }

        @Override
        public String toString() {
            // title is not escaped, so quotes inside it appear as they are.
            return "Page{" +
                    "title='" + title + '\'' +
                    ", image='" + image + '\'' +
                    ", admobInterstitialId='" + admobInterstitialId + '\'' +
                    ", facebookInterstitialId='" + facebookInterstitialId + '\'' +
                    ", adsActivated=" + adsActivated +
                    ", adsProvider=" + adsProvider +
                    '}';
        }
    }
}
