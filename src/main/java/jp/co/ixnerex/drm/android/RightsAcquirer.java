/*
 * Fetches a rights document over HTTP from an issuer URL and stores what it parses under a content
 * ID. acquireRights sends a GET with a user agent from getUserAgent and walks the XML reply with a
 * pull parser. It fills a RightsRecord from the KeyValue, count, start, end and interval elements
 * and saves the record through RightsStore only when a token was found. isCancelled is checked
 * between parser events and before saving; here it returns false, so only an override can stop the
 * work.
 */
package jp.co.ixnerex.drm.android;

import android.content.Context;
import android.text.TextUtils;
import android.util.Xml;

import java.io.IOException;

import jp.co.ixnerex.drm.android.rights.config.AppConfig;
import jp.co.ixnerex.drm.android.rights.config.PreferenceStore;
import jp.co.ixnerex.toolbox.log.Logger;

import org.apache.a.b.g;
import org.apache.a.s;
import org.joda.time.e.h;
import org.joda.time.e.i;
import org.joda.time.e.j;
import org.joda.time.n;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class RightsAcquirer {
    private final Context context;
    private final Logger logger = Logger.of("AcquireRightsTask", this);

    public static final class RightsEntry {
        public final String rightsIssuerUrl;
        public final String contentId;

        public RightsEntry(String contentId, String rightsIssuerUrl) {
            this.contentId = contentId;
            this.rightsIssuerUrl = rightsIssuerUrl;
        }
    }

    public RightsAcquirer(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * The application_id setting names a PreferenceStore whose value under the dateFormat key
     * leads the string; a missing value is concatenated as the text "null". The result reads
     * "<stored> IxneRex DRM ({client id})".
     */
    public static String getUserAgent(Context context, String dateFormat) {
        final String applicationId = AppConfig.load(context, "wsdrm_client_id").value();
        String appId = AppConfig.load(context, "application_id").value();
        PreferenceStore store = new PreferenceStore(context, appId);
        appId = store.get(dateFormat, null);
        return appId + " IxneRex DRM (" + "{" + applicationId + "}" + ")";
    }

    /**
     * Null or empty text yields null; any exception from parsing propagates to acquireRights.
     */
    private org.joda.time.b_2 parseDateTime(final String dateString) {
        logger.debug("parseDateTime: " + (dateString == null ? "(null)" : dateString));
        org.joda.time.b_2 value = null;
        if (!TextUtils.isEmpty(dateString)) {
            value = h.a().b(dateString);
        }
        return value;
    }

    public boolean isCancelled() {
        return false;
    }

    public final boolean acquireRights(final RightsEntry request) {
        final RightsStore store = new RightsStore(context);
        // result stays false unless a token was parsed.
        boolean result = false;
        logger.info("entry.rightsIssuer=" + request.rightsIssuerUrl);
        final g client = new org.apache.a.f.b.h();
        final String userAgent = getUserAgent(context, null);
        logger.trace("http.useragent=" + userAgent);
        client.a().a("http.useragent", userAgent);
        // Created before the try so that the finally block can call h() even if building the
        // request from the URL throws.
        org.apache.a.b.a.b httpGet = new org.apache.a.b.a.b();
        try {
            httpGet = new org.apache.a.b.a.b(request.rightsIssuerUrl);
            final s response = client.a(httpGet);
            final RightsStore.RightsRecord rights = new RightsStore.RightsRecord();
            // issued is set before parsing, so every saved record carries it; RightsInfoProvider
            // combines it with the interval.
            rights.issued = new org.joda.time.b_2();
            final XmlPullParser parser = Xml.newPullParser();
            parser.setInput(response.b().a(), "UTF-8");
            // Only START_TAG events are examined, and nextText consumes each matched element's
            // text.
            for (int eventType = parser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next()) {
                if (isCancelled()) {
                    return false;
                }
                if (eventType != XmlPullParser.START_TAG) {
                    // do nothing
                } else {
                    logger.trace("XmlPullParser.START_TAG: " + parser.getName());
                    if ("KeyValue".equals(parser.getName())) {
                        rights.token = a.a.a_2.a(parser.nextText());
                    } else if ("count".equals(parser.getName())) {
                        String s = parser.nextText();
                        logger.debug("parseInt: " + (s == null ? "(null)" : s));
                        // Empty count text gives null uses, which RightsSession never decrements.
                        // Non-numeric text throws NumberFormatException, an
                        // IllegalArgumentException, which is logged below and leaves the result
                        // false.
                        rights.uses = TextUtils.isEmpty(s) ? null : Integer.valueOf(Integer.parseInt(s));
                    } else if ("start".equals(parser.getName())) {
                        rights.startDate = parseDateTime(parser.nextText());
                    } else if ("end".equals(parser.getName())) {
                        rights.endDate = parseDateTime(parser.nextText());
                    } else if ("interval".equals(parser.getName())) {
                        String s = parser.nextText();
                        logger.debug("parsePeriod: " + (s == null ? "(null)" : s));
                        n period = null;
                        if (!TextUtils.isEmpty(s)) {
                            // The parsed interval is stored in rights.zone, and RightsInfoProvider
                            // adds it to issued to compute an end date.
                            j formatter = i.a();
                            formatter.a();
                            period = formatter.a(s).s_();
                        }
                        rights.zone = period;
                    }
                }
            }
            // With a token the method returns true even if cancellation skipped the save.
            if (rights.token != null) {
                if (!isCancelled()) {
                    store.save(request.contentId, rights);
                }
                result = true;
            }
        } catch (IOException | XmlPullParserException e) {

        } catch (IllegalArgumentException e) {
            // I/O and XML parse failures above are swallowed silently, and only argument errors
            // are logged. Either way false is returned.
            logger.warn("catch: ", e);
        } finally {
            // Runs on every exit, including the early return on cancellation.
            httpGet.h();
        }
        return result;
    }
}
