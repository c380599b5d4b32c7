package jp.co.ixnerex.toaster.browser2;

/**
 * Window progress style of the browser: determinate when enabled, else indeterminate.
 */
public final class Config {
    public static Config MODULE$ = null;

    static {
        new Config();
    }

    public final boolean enabled;

    private Config() {
        MODULE$ = this;
        this.enabled = true;
    }
}
