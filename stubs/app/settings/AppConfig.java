// Stand-in for a config type of a library copied into app/settings, an R8-merged type of the shipped build (no library class of its own).
package app.settings;
public class AppConfig {
}
