/*
 * Builds predicates that decide whether a URI matches configured host-and-path rules, and applies
 * them to a Uri. A rule string becomes a three-argument function (createRule, RuleFunction) that
 * needs an http or https scheme, a host accepted by stringMatcher and a path accepted by
 * pathMatcher. matches reads the Uri's scheme, host and path one after another through the nested
 * UriRuleMapper, HostMapper and PathMapper closures, each keeping the values read so far, and
 * RuleCheck hands all three to the rules. The single instance lives in MODULE$, and its logger is
 * also used by IntentUriMatcher.
 */
package jp.co.ixnerex.toaster.controller;

import android.net.Uri;
import android.os.PatternMatcher;

import jp.co.ixnerex.toolbox.log.Logger;
import scala.ac;
import scala.ah;
import scala.ap;
import scala.aw;
import scala.collection.ag;
import scala.collection.bk;
import scala.collection.bl;
import scala.collection.immutable.an;
import scala.e.y;
import scala.w;

/**
 * http(s)スキームの URI が設定されたホストとパスに一致するかを判定する
 */
public final class AppHttpMatcher {
    public static AppHttpMatcher MODULE$;

    static {
        MODULE$ = new AppHttpMatcher();
    }

    /**
     * Shared with IntentUriMatcher, whose FragmentIntentExtractor logs the fragment it extracts
     * through this logger.
     */
    final Logger logger;

    /**
     * The rule text is split again on every call, not once at construction. The && chain
     * short-circuits: when the scheme fails, the host and path matchers are never built.
     */
    static final class RuleFunction extends scala.e.p implements ap {
        private final String rule;

        public RuleFunction(String rule) {
            this.rule = rule;
        }

        @Override public final Object
        a(Object o, Object o1, Object o2) {
            String scheme = (String) o;
            String host = (String) o1;
            String path = (String) o2;
            // 最初の '/' の前がホスト、以降がパスのパターン
            aw hostAndPath = ag.e(
                    new an(
                    ah
                    .a(rule)),
                    new NonSlashFilter());
            return y.a(httpSchemeMatcher()
                        .apply(scheme)) &&
                    y.a(stringMatcher((String) hostAndPath.d())
                        .apply(host)) &&
                    y.a(pathMatcher((String) hostAndPath.e())
                        .apply(path));
        }
    }

    /**
     * Accepts the scheme only when the lookup over the literals "http" and "https" gives a
     * non-negative index.
     */
    static final class HttpSchemeCheck extends scala.e.f implements ap {
        @Override public final Object
        apply(Object o) {
            String scheme = (String) o;
            return ((scala.collection.t) bl.MODULE$
                .a(
                        ah
                        .a((Object []) new String [] {"http", "https"})))
                .e(scheme) >= 0;
        }
    }

    private AppHttpMatcher() {
        // Assigned here as well as in the static block, so MODULE$ is already non-null when
        // Logger.of receives it on the next line.
        MODULE$ = this;
        logger = Logger.of("AppHttpMatcherImp", MODULE$);
    }

    public static scala.l<String, Object>
    httpSchemeMatcher() {
        return new HttpSchemeCheck();
    }

    public static scala.l<String, Object>
    stringMatcher(String pattern) {
        // Only a pattern whose first character is "*" selects suffix matching. Any other pattern,
        // including one with "*" elsewhere, must equal the host exactly.
        if (pattern.startsWith("*")) {
            // Suffix matcher: 先頭の * を除いた文字列で末尾一致を判定
            final class SuffixMatcher extends scala.e.f implements ap {
                private final String pattern;

                public SuffixMatcher(String pattern) {
                    this.pattern = pattern;
                }

                @Override public final Object
                apply(Object str) {
                    // The stripped suffix is computed again from pattern each time the matcher is
                    // applied.
                    return ((String) str).endsWith((String) ag.b(new an(ah.a(pattern)), 1));
                }
            }
            return new SuffixMatcher(pattern);
        } else {
            // Exact matcher
            final class ExactMatcher extends scala.e.f<Object, Object> implements ap {
                private final String expected;

                public ExactMatcher(String expected) {
                    this.expected = expected;
                }

                @Override public final Object
                apply(Object obj) {
                    // Uses equals, so the host must match the pattern exactly, letter case
                    // included.
                    return expected == null ? obj == null : expected.equals(obj);
                }
            }
            return (scala.l<String, Object>) (scala.l) new ExactMatcher(pattern);
        }
    }

    public static final class UriRuleMapper extends scala.e.f implements ap {
        public final bk<w<String, String, String, Object>> patterns;
        public final Uri uri;

        public UriRuleMapper(bk<w<String, String, String, Object>> patterns,
                             Uri uri) {
            this.patterns = patterns;
            this.uri = uri;
        }

        @Override public final Object
        apply(Object o) {
            String scheme = (String) o;
            return ac
                .a(uri.getHost())
                .b(new HostMapper(this, scheme));
        }

        public static final class HostMapper extends scala.e.f implements ap {
            final UriRuleMapper ruleMapper;
            public final String scheme;

            public HostMapper(UriRuleMapper ruleMapper,
                              String scheme) {
                this.ruleMapper = ruleMapper;
                this.scheme = scheme;
            }

            @Override public final Object
            apply(Object o) {
                String host = (String) o;
                return ac
                    .a(ruleMapper.uri.getPath())
                    .a(new PathMapper(this, host));
            }

            public static final class PathMapper extends scala.e.f implements ap {
                final HostMapper hostMapper;
                public final String host;

                public PathMapper(HostMapper hostMapper, String host) {
                    this.hostMapper = hostMapper;
                    this.host = host;
                }

                @Override public final Object
                apply(Object o) {
                    String path = (String) o;
                    return hostMapper.ruleMapper.patterns
                        .c(
                                new RuleCheck(this, path));
                }

                public static final class RuleCheck extends scala.e.f implements ap {
                    private final PathMapper pathMapper;
                    private final String path;

                    public RuleCheck(PathMapper pathMapper, String path) {
                        this.pathMapper = pathMapper;
                        this.path = path;
                    }

                    @Override public final Object
                    apply(Object o) {
                        // Each rule built by createRule is a RuleFunction, and its three-argument
                        // method receives scheme, host and path in that order.
                        return y.a(((w) o).a(pathMapper.hostMapper.scheme, pathMapper.host, path));
                    }
                }
            }
        }
    }

    /**
     * Used when a rule is split: an element passes while it is not '/', so the split happens at
     * the first slash.
     */
    static final class NonSlashFilter extends scala.e.f<Object, Object> implements ap {
        @Override public final Object
        apply(Object x) {
          return '/' != y.b(x);
        }
    }

    public static scala.l<String, Object> pathMatcher(String path) {
        PatternMatcher matcher;
        // A trailing "*" makes the path a prefix match through PatternMatcher.PATTERN_PREFIX.
        // Otherwise PATTERN_LITERAL requires the whole path to be equal, and a "*" anywhere else
        // counts as a literal character.
        if (path.endsWith("*")) {
            String token = (String) new an(ah.a(path)).d(1);
            matcher = new PatternMatcher(token, PatternMatcher.PATTERN_PREFIX);
        } else {
            matcher = new PatternMatcher(path, PatternMatcher.PATTERN_LITERAL);
        }

        final class PathPatternMatcher extends scala.e.f implements ap {
            private final PatternMatcher matcher;

            public PathPatternMatcher(PatternMatcher matcher) {
                this.matcher = matcher;
            }

            @Override public final Object
            apply(Object obj) {
                return matcher.match((String) obj);
            }
        }
        return new PathPatternMatcher(matcher);
    }

    public static boolean
    matches(bk<w<String, String, String, Object>> patterns, Uri uri) {
        final class FalseDefault extends scala.e.e implements ap {
            @Override public final Object apply() {
                return apply$mcZ$sp();
            }

            @Override public final boolean apply$mcZ$sp() {
                return false;
            }
        }
        // A new UriRuleMapper is built for each call. FalseDefault's false is the fallback value
        // passed to the final call of the chain.
        return y.a((Object) ac
                    .a(uri.getScheme())
                    .b(new UriRuleMapper(patterns, uri))
                    .a(new FalseDefault()));
    }

    public static w<String, String, String, Object>
    createRule(String rule) {
        // Parsing is put off: the rule text is only split when the returned function is applied.
        return new RuleFunction(rule);
    }
}
