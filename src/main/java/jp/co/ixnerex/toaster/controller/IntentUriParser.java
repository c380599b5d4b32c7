package jp.co.ixnerex.toaster.controller;

import android.content.Intent;
import android.net.Uri;

import java.net.URISyntaxException;

/**
 * intent: スキームの URI から遷移先の URL を取り出す.
 */
public final class IntentUriParser {
    /**
     * The data of the intent that the URI describes, e.g. "intent://host/p#Intent;scheme=s;end"
     * gives "s://host/p". A malformed URI is returned unchanged, so no resolver accepts it.
     */
    public static String extractUrl(Uri uri) {
        try {
            return Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME).getDataString();
        } catch (URISyntaxException e) {
            return uri.toString();
        }
    }
}
