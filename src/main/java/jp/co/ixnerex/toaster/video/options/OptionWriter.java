package jp.co.ixnerex.toaster.video.options;

import android.content.Intent;

/**
 * Writes launch options into a player intent as extras. Each extra is keyed by its option's class
 * and name.
 */
public final class OptionWriter {

    private final Intent intent;

    public OptionWriter(Intent intent) {
        this.intent = intent;
    }

    /**
     * The extra key of an option, e.g. "jp.co.ixnerex.toaster.video.options.FlagOption.PLAY".
     */
    public static String key(Enum<?> option) {
        return option.getDeclaringClass().getName() + "." + option.name();
    }

    public OptionWriter set(FlagOption option, boolean value) {
        intent.putExtra(key(option), value);
        return this;
    }

    public OptionWriter set(ProjectionOption option, String value) {
        intent.putExtra(key(option), value);
        return this;
    }

    public OptionWriter set(AngleOption option, int value) {
        intent.putExtra(key(option), value);
        return this;
    }

    public OptionWriter set(IntentOption option, Intent value) {
        intent.putExtra(key(option), value);
        return this;
    }
}
