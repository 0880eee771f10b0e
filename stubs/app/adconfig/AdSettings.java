// Stand-in for the ad settings of play-services-ads (not served): the app id.
package app.adconfig;
public class AdSettings {
    public final String appId;

    public AdSettings(String appId) {
        this.appId = appId;
    }
}
