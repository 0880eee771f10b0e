// Stand-in for the default settings object of play-services-ads (not served).
package app.ads2;
public class DefaultSettings {
}
