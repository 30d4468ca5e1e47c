// Stands in for a library internal (the config CompatHolder kind 17 is built from, never read) that the app's screens never reach.
package app.config;

public final class ConfigHolder {
}
