/*
 * Resolves http(s) links whose fragment carries an intent-scheme URI, handing the inner URI to a
 * wrapped resolver. The constructor compiles the resource array http_intent_host_paths into rule
 * functions through AppHttpMatcher.createRule. resolveUriStream keeps only URIs accepted by
 * AppHttpMatcher.matches. FragmentIntentExtractor then takes the encoded fragment, pairs it with
 * its parsed Uri, and keeps it only when the scheme is exactly "intent". It pulls the target out
 * with IntentUriParser.extractUrl and resolves it through source.
 */
package jp.co.ixnerex.toaster.controller;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import jp.co.ixnerex.toaster.R;
import scala.ab;
import scala.ac;
import scala.ah;
import scala.ap;
import scala.aw;
import scala.collection.bk;
import scala.collection.c.bj;
import scala.w;
import scala.z;

/**
 * 設定されたホストとパスに一致する URI から、フラグメントの intent URI を取り出して解決する
 */
public final class IntentUriMatcher<A> implements UriResolver<A> {
    public final UriResolver<A> source;
    /**
     * Built once from resources at construction, so a change to the array takes a new instance.
     */
    final bk<w<String, String, String, Object>> hostPaths;

    public static final class PatternCompiler extends scala.e.f implements ap {
        @Override public final Object
        apply(Object o) {
            String rule = (String) o;
            return AppHttpMatcher.createRule(rule);
        }
    }

    public IntentUriMatcher(UriResolver<A> source, Context context) {
        this.source = source;
        Resources resources = context.getResources();
        hostPaths = ah
            .b((Object []) ah
                .b((Object []) resources
                .getStringArray(R.array.http_intent_host_paths))
                .b(new PatternCompiler(),
                       scala.a_2
                       .a(scala.d.f.MODULE$
                        .a(w.class))))
            .x_();
    }

    @Override public final ab<aw<A, String>>
    resolveUri(Uri uri) {
        return UriResolution.resolveUriWith(this, uri);
    }

    @Override public final ab<aw<A, String>>
    resolveUriStream(ab<Uri> uri) {
        // 設定されたホストとパスに一致する URI だけを残す
        final class HostPathFilter extends scala.e.f implements ap {
            @Override public final Object
            apply(Object o) {
                Uri target = (Uri) o;
                return AppHttpMatcher.matches(hostPaths, target);
            }
        }

        return uri
            .d(new HostPathFilter())
            .b(new FragmentIntentExtractor(this));
    }

    /**
     * URI のフラグメントが intent スキームの URI なら、それを source で解決する
     */
    public static final class FragmentIntentExtractor extends scala.e.f implements ap {
        final IntentUriMatcher matcher;

        public FragmentIntentExtractor(IntentUriMatcher matcher) {
            this.matcher = matcher;
        }

        @Override public final Object
        apply(Object o) {
            // The fragment stays percent-encoded, so the intent URI is parsed from the raw text
            // after '#'. getEncodedFragment returns null when the URI has no fragment.
            String hash = ((Uri) o).getEncodedFragment();
            AppHttpMatcher.MODULE$.logger.debug(new bj().f("extractHashIntent: #").f(hash).toString());

            return ac.a(hash)
                .a(new UriPairMaker())
                .b(new SchemeFilter("intent"))
                .b(new IntentResolver(this));
        }

        public static final class IntentResolver extends scala.e.f implements ap {
            private final FragmentIntentExtractor extractor;

            public IntentResolver(FragmentIntentExtractor extractor) {
                this.extractor = extractor;
            }

            @Override public final Object
            apply(Object o) {
                String intent = (String) o;
                // The extracted target is parsed again and resolved by the wrapped source.
                // PairCaster only casts each result and throws ClassCastException on anything that
                // is not an aw.
                return extractor.matcher.source
                    .resolveUri(Uri.parse(intent))
                    .a(new PairCaster());
            }

            public static final class PairCaster extends scala.e.f implements ap {
                @Override public final Object
                apply(Object o) {
                    return (aw) o;
                }
            }
        }
    }

    /**
     * 文字列とそれを解析した Uri の組を作る
     */
    public static final class UriPairMaker extends scala.e.f implements ap {
        @Override public final Object
        apply(Object o) {
            String value = (String) o;
            Uri uri = Uri.parse(value);
            // Keeps the original string next to the parsed Uri, but only the Uri half is read
            // later, by SchemeFilter.
            return new aw<String, Uri>(value, uri);
        }
    }

    /**
     * 指定スキームの Uri のみ、その解決先の文字列に変換する
     */
    public static final class SchemeFilter extends scala.e.f implements ap {
        public final String scheme;

        public SchemeFilter(String scheme) {
            this.scheme = scheme;
        }

        @Override public final Object
        apply(Object o) {
            aw pair = (aw) o;
            if (pair == null) {
                // A null pair throws z; a non-null pair's second element must be a Uri.
                throw new z(pair);
            }
            Uri uri = (Uri) pair.e();
            // The scheme is compared with equals, so "INTENT" or "Intent" does not match.
            return ac.a(uri.getScheme())
                .d(new SchemeEquals(this))
                .a(new TargetExtractor(uri));
        }

        public static final class SchemeEquals extends scala.e.f implements ap {
            private final SchemeFilter filter;

            public SchemeEquals(SchemeFilter filter) {
                this.filter = filter;
            }

            @Override public final Object
            apply(Object o) {
                String value = (String) o;
                String expected = filter.scheme;
                return expected == null ? value == null : expected.equals(value);
            }
        }

        public static final class TargetExtractor extends scala.e.f implements ap {
            private final Uri uri;

            public TargetExtractor(Uri uri) {
                this.uri = uri;
            }

            @Override public final Object
            apply(Object o) {
                // Ignores its argument and works on the captured uri, since only the scheme check
                // needed that value.
                return IntentUriParser.extractUrl(uri);
            }
        }
    }
}
