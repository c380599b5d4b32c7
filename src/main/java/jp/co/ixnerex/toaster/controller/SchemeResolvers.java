/*
 * Resolves URIs to registered commands. SchemeResolver holds the command list and a lazily built
 * list of scheme prefixes, matches a scheme to a command by exact name, and logs each resolution.
 * CachedResolver pairs it with an IntentUriMatcher built over the same SchemeResolver. In
 * resolveUriStream it passes a ResolveTask that asks the matcher only when invoked.
 */
package jp.co.ixnerex.toaster.controller;

import android.content.Context;
import android.net.Uri;

/** スキーマ解決器. */
public final class SchemeResolvers {
    /** スキーマ解決器. */
    public static final class SchemeResolver<A extends jp.co.ixnerex.toaster.controller.Commands.Command>
            implements jp.co.ixnerex.toaster.controller.SchemeResolver<A> {

        /** 各アプリケーション解決器. */
        private final scala.collection.bk<A> apps;

        /**
         * コンストラクタ.
         * @param apps 各アプリケーション解決器.
         * @param context コンテキスト
         */
        public SchemeResolver(scala.collection.bk<A> apps, Context context) {
            this.apps = apps;
            this.context = context;
        }

        /** コンテキスト. */
        private final Context context;

        /** 読み込み済みかどうか. */
        private volatile boolean schemesLoaded;

        /** スキーマプレフィックス. */
        private scala.collection.immutable.o<String> schemes;

        /** スキーマリストをインスタンス変数で保持し、初回のみ読み込む.  */
        private scala.collection.immutable.o<String> loadSchemes() {
            // Double-checked loading: supportedPrefixes reads the volatile flag without locking,
            // and the lock makes sure only one thread builds the list.
            synchronized (this) {
                if (!schemesLoaded) {
                    String packageName;
                    packageName = context.getPackageName();
                    scala.collection.immutable.o<String> schemesInXml;
                    // The resource array main_data_schemes is read once per resolver; later
                    // changes to the resources are not picked up.
                    schemesInXml = scala.ah.MODULE$.b((Object[]) context
                                .getResources()
                                .getStringArray(jp.co.ixnerex.toaster.ResourceIds.array.main_data_schemes))
                            .A_();
                    // The list is built from the fixed prefix "jp.co.ixnerex.toaster", the
                    // resource array main_data_schemes and the package name.
                    schemes = scala.collection.immutable.x.MODULE$
                            .b("jp.co.ixnerex.toaster")
                            .a(schemesInXml)
                            .b(packageName);
                    // The flag is written after schemes, so any thread that sees true through the
                    // volatile read also sees the finished list.
                    schemesLoaded = true;
                }
            }
            return schemes;
        }

        @Override
        public scala.ab<scala.aw<A, String>> resolveUri(Uri uri) {
            // UriResolution drives resolution, with this resolver supplying the scheme lookups.
            return jp.co.ixnerex.toaster.controller.UriResolution
                    .resolveUriWith(this, uri);
        }

        @Override
        public scala.ab<scala.aw<A, String>> resolveUriStream(scala.ab<Uri> uris) {
            // 解決結果をログに出力してからそのまま返す
            return jp.co.ixnerex.toolbox.dialog.host.ObjectTaps.tap(
                    jp.co.ixnerex.toaster.controller.SchemeResolution
                        .applySchemes(this, uris),
                    new SchemeLogAction(this));
        }

        @Override
        public scala.collection.bk<String> supportedSchemes() {
            return (scala.collection.bk<String>) supportedPrefixes()
                    .b(new jp.co.ixnerex.toaster.controller.DashJoiner(),
                        scala.collection.bl.MODULE$.a());
        }

        @Override
        public boolean supportsScheme(String prefix) {
            return supportedPrefixes().e(prefix) >= 0;
        }

        @Override
        public scala.collection.bk supportedPrefixes() {
            // Once loaded, the prefixes are returned without taking the lock.
            if (schemesLoaded) {
                return schemes;
            }
            return loadSchemes();
        }

        @Override
        public scala.ab<A> resolveFallback(String uri) {
            // PrefixMatcher and PrefixStripper are both built around the full uri string;
            // PrefixStripper also gets this resolver.
            return supportedSchemes()
                    .i(new jp.co.ixnerex.toaster.controller.PrefixMatcher(uri))
                    .c(new jp.co.ixnerex.toaster.controller.PrefixStripper(this, uri),
                        scala.collection.bl.MODULE$.a())
                    .C();
        }

        @Override
        public scala.ab<A> resolveScheme(final String scheme) {
            // Commands are searched with NameMatcher, so the scheme must equal a command name
            // exactly.
            return apps.d(new NameMatcher(scheme));
        }

        /** コマンド名がスキーマと一致するかを判定する. */
        public static final class NameMatcher extends scala.e.f implements scala.ap {

            private final String scheme;

            public NameMatcher(String scheme) {
                this.scheme = scheme;
            }

            public boolean apply(jp.co.ixnerex.toaster.controller.Commands.Command app) {
                final String name = app.name();
                // A null name matches only a null scheme. The comparison is case-sensitive, so
                // "Stream" does not match "stream".
                return name == null ? scheme == null : name.equals(scheme);
            }

            @Override
            public Object apply(Object v1) {
                return apply((jp.co.ixnerex.toaster.controller.Commands.Command) v1);
            }
        }

        /** ログ用Consumer. */
        public static final class SchemeLogAction extends scala.e.f implements scala.ap {

            final jp.co.ixnerex.toaster.controller.SchemeResolvers.SchemeResolver schemeResolver;

            public SchemeLogAction(SchemeResolver schemeResolver) {
                this.schemeResolver = schemeResolver;
            }

            @Override
            public Object apply(Object entry) {
                ((scala.ab) entry)
                        .g(new PairFormatter(this));
                return scala.e.x.a;
            }
        }

        /** ログ用Mapper. */
        public static final class PairFormatter extends scala.e.f implements scala.ap {

            private final SchemeLogAction schemeLogAction;

            public PairFormatter(SchemeLogAction schemeLogAction) {
                this.schemeLogAction = schemeLogAction;
            }

            @Override
            public Object apply(Object req) {
                // A null element throws rather than being logged.
                if (req == null) {
                    throw new scala.z(req);
                }
                scala.aw pair = (scala.aw) req;
                jp.co.ixnerex.toaster.controller.Commands.Command command =
                        (jp.co.ixnerex.toaster.controller.Commands.Command) pair.d();
                String scheme = (String) pair.e();
                // Logs under the tag "AppScheme" as name, colon, scheme, for example "browse:
                // jp.co.ixnerex.toaster".
                return jp.co.ixnerex.toolbox.log.Logger.of("AppScheme",
                            schemeLogAction.schemeResolver)
                        .log(new scala.collection.c.bj()
                            .f(command.name())
                            .f(": ")
                            .f(scheme)
                            .toString());
            }
        }
    }

    /** キャッシュ付き解決器. */
    public static final class CachedResolver<A extends jp.co.ixnerex.toaster.controller.Commands.Command>
            implements jp.co.ixnerex.toaster.controller.UriResolver<A> {
        /** スキーマ解決器. */
        private final jp.co.ixnerex.toaster.controller.SchemeResolvers.SchemeResolver<A> schemeResolver;

        /** アプリケーション解決器. */
        final jp.co.ixnerex.toaster.controller.IntentUriMatcher<A> fallbackResolver;


        /**
         * コンストラクタ.
         * @param commands コマンドリスト
         * @param context コンテキスト
         */
        public CachedResolver(scala.collection.bk<A> commands, Context context) {
            // The command list goes only to SchemeResolver; the fallback matcher reaches it
            // through that resolver.
            schemeResolver = new jp.co.ixnerex.toaster.controller.SchemeResolvers.SchemeResolver<A>(
                    commands, context);
            fallbackResolver = new jp.co.ixnerex.toaster.controller.IntentUriMatcher<A>(
                    schemeResolver, context);
        }

        @Override
        public scala.ab<scala.aw<A, String>> resolveUri(Uri uri) {
            return jp.co.ixnerex.toaster.controller.UriResolution
                    .resolveUriWith(this, uri);
        }

        @Override
        public scala.ab<scala.aw<A, String>> resolveUriStream(scala.ab<Uri> uris) {
            // Scheme resolution runs first, and the fallback is supplied as a ResolveTask rather
            // than computed here.
            return schemeResolver
                    .resolveUriStream(uris)
                    .b(new ResolveTask(uris));
        }

        /** スキーマで解決できなかった場合に代替解決器で解決するタスク. */
        private final class ResolveTask extends scala.e.a_2 implements scala.ap {
            private final scala.ab<android.net.Uri> uris;

            public ResolveTask(scala.ab<android.net.Uri> uris) {
                this.uris = uris;
            }

            @Override
            public Object apply() {
                // The matcher works on the same uris that were given to resolveUriStream.
                return fallbackResolver.resolveUriStream(uris);
            }
        }
    }
}
