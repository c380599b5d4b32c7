/*
 * Downloads the news feed from the configured site URL, parses it and hands the outcome to a
 * NewsStore, logging each stage. run reads the URL resource: an empty URL clears the store, an
 * offline device or a failed download records a failure timestamp, and a parsed feed goes to
 * updateFeed. fetchAndParse is the shared download step; it takes the parser as a function, so the
 * same request code serves FeedParser and, in debuggable builds, StreamToString for a raw preview.
 * The small log classes build their text only when NewsManager.log or Log.d asks for it through
 * apply.
 */
package jp.co.ixnerex.toaster.news.service;

import android.content.Context;
import android.util.Log;

import java.io.InputStream;

import jp.co.ixnerex.toaster.ResourceIds;
import jp.co.ixnerex.toaster.model.AppConfig;
import jp.co.ixnerex.toaster.model.ContentTypes;
import static jp.co.ixnerex.toaster.news.feed.FeedParser.parseFeed;
import jp.co.ixnerex.toaster.news.feed.NewsFeed;
import jp.co.ixnerex.toaster.news.feed.StreamLoader;

import org.apache.a.s;

import scala.aa;
import scala.ab;
import scala.ac;
import scala.ah;
import scala.ap;
import scala.aq;
import scala.collection.c.bj;
import scala.collection.immutable.an;
import scala.e.ak;
import scala.g.b_2;
import scala.g.d_2;
import scala.g.i;
import scala.l;
import scala.z;

public final class FeedFetcher implements Runnable
{
    private final NewsStore manager;
    /**
     * Taken from manager.appContext; used for the user agent and for reading the URL resource.
     */
    private final Context context;
    
    public FeedFetcher(NewsStore manager)
    {
        this.manager = manager;
        context = manager.appContext;
    }
    
    // Downloads the URL and hands the body to the parser; any failure comes back as the error side
    private<T> b_2<Throwable, T> fetchAndParse(String url, l<InputStream, b_2<Throwable, T>> parser)
    {
        try {
            // The user agent text is rendered from ContentTypes against the app context and set on
            // the client under the "http.useragent" parameter.
            String userAgent = ContentTypes.MODULE$.empty.render(this.context);
            org.apache.a.f.b.h client = new org.apache.a.f.b.h();
            org.apache.a.i.e params = client.a();
            params.a("http.useragent", userAgent);
            org.apache.a.i.d.a(params, 5000);
            org.apache.a.i.d.b(params);
            org.apache.a.b.a.b get = new org.apache.a.b.a.b(url);
            try {
                s res = client.b(get);
                int statusCode = res.a().b();
                // Only status 200 reaches the parser; a 404, for example, becomes an Exception
                // with the message "HTTP Status Code 404" and the body is never read.
                if (statusCode != 200) {
                    return (b_2) scala.g.e.a(new Exception(new bj().f("HTTP Status Code ").f(Integer.valueOf(statusCode)).toString()));
                } else {
                    // The parser reads the body stream here, inside the inner try, so it has
                    // finished with it before get.h() in the finally block runs.
                    return (b_2) parser.apply(res.b().a());
                }
            } finally {
                get.h();
            }
        } catch (Throwable th) {
            // Anything thrown by the request, by the parser or by get.h() lands here and is
            // wrapped by scala.g.e.a, the same wrapper used for a bad status.
            return (b_2) scala.g.e.a(th);
        }
    }
           

    public void run()
    {
        String url = this.context.getString(ResourceIds.string.siteUrl_feed);
        // When the wrapped URL has length zero, urlOpt becomes aa.MODULE$ and run takes the
        // clearing branch below instead of downloading.
        ab urlOpt = new an(ah.a(url)).length() != 0 ? new aq(url) : aa.MODULE$;
        if (urlOpt instanceof aq) {
            String url2 = (String)((aq) urlOpt).a;
            NewsManager.MODULE$.log(new DownloadingLog(url2));
            // The offline check comes before any request is made; recordFailure then checks
            // connectivity itself to choose between NoNetwork and ErrorDownload.
            if (this.manager.isOffline()) {
                NewsManager.MODULE$.log(new NoNetworkLog());
                this.manager.recordFailure();
            } else {
                // A d_2 result carries the Throwable from fetchAndParse and an i result the parsed
                // NewsFeed; any other value reaches the throw at the end.
                b_2 download = (b_2) this.fetchAndParse(url2, new FeedParser());
                if (download instanceof d_2) {
                    Throwable th = (Throwable) ((d_2) download).a;
                    Log.d(NewsManager.MODULE$.tag, new ThrowableLog().apply().toString(), th);
                    // Only debuggable builds repeat the request, and this second download runs
                    // before recordFailure, so the failure timestamp is set after it finishes.
                    if (AppConfig.getConfig().isDebuggable()) {
                        // Fetch the raw body once more to log a preview of it
                        b_2 res = (b_2) this.fetchAndParse(url2, new StreamToString());
                        // A failed preview download is ignored; only a string that was read
                        // successfully is logged.
                        if (!(res instanceof d_2)) {
                            if (!(res instanceof i)) {
                                throw new z(res);
                            }
                            String res2 = (String) ((i) res).a;
                            NewsManager.MODULE$.log(new FeedPreviewLog(res2));
                        }
                    }
                    // Reached for network errors and parse errors alike, since both come back from
                    // fetchAndParse the same way.
                    this.manager.recordFailure();
                } else if (download instanceof i) {
                    NewsFeed feed = (NewsFeed) ((i) download).a;
                    NewsManager.MODULE$.log(new DownloadedFeedLog(feed));
                    // updateFeed merges and stores the feed, then marks the Downloaded timestamp.
                    this.manager.updateFeed(ac.a(feed));
                } else {
                    throw new z(download);
                }
            }
        } else if (aa.MODULE$.equals(urlOpt)) {
            NewsManager.MODULE$.log(new ClearStoreLog());
            // Passing aa.MODULE$ makes storeFeed wipe any stored feed and drop the StoreUpdated
            // timestamp; Downloaded is still marked.
            this.manager.updateFeed((ab) aa.MODULE$);
        } else {
            throw new z(urlOpt);
        }
    }
    
    private class ClearStoreLog extends scala.e.a_2 implements ap
    {
        public Object apply()
        {
            return "Clear news store";
        }
    }
    
    private class DownloadingLog extends scala.e.a_2 implements ap
    {
        private final String url;

        public DownloadingLog(String url)
        {
            this.url = url;
        }

        public Object apply()
        {
            return new bj().f("Downloading from: ").f(url).toString();
        }
    }
    
    private class DownloadedFeedLog extends scala.e.a_2 implements ap
    {
        private final NewsFeed feed;

        public DownloadedFeedLog(NewsFeed feed)
        {
            this.feed = feed;
        }

        public Object apply()
        {
            return new bj().f("Downloaded feed: ").f(feed).toString();
        }
    }
    
    private class FeedPreviewLog extends scala.e.a_2 implements ap
    {
        private final String text;

        public FeedPreviewLog(String text)
        {
            this.text = text;
        }

        public Object apply()
        {
            return new bj().f("plane ").f(Integer.valueOf(new an(ah.a(text)).length())).f(" bytes: ").f(text.substring(0, ak.b(256, new an(ah.a(text)).length()))).f("\n(...)").toString();
        }
    }
    
    private class NoNetworkLog extends scala.e.a_2 implements ap
    {
        public NoNetworkLog()
        {
        }

        public Object apply()
        {
            return "NoNetworkInfo";
        }
    }
    
    private class ThrowableLog extends scala.e.a_2 implements ap
    {
        public ThrowableLog()
        {
        }

        public Object apply()
        {
            // Only the prefix; run passes the Throwable itself to Log.d, which prints its stack
            // trace after this text.
            return "Catch Throwable: ";
        }
    }
 
    private class StreamToString extends scala.e.f implements ap
    {
        public StreamToString()
        {
        }

        public Object apply(Object stream)
        {
            scala.b.c codec = scala.b.c.MODULE$;
            // Reads the entire body into one String and wraps it with scala.g.j.a, so
            // fetchAndParse can return it as it would a parsed feed.
            return scala.g.j.a(scala.b.f.MODULE$.a((InputStream) stream, codec.b ? codec.a : codec.a()).mkString());
        }
    }

    private class FeedParser extends scala.e.f implements ap
    {
        public FeedParser()
        {
        }

        public Object apply(Object in)
        {
            // parseFeed's result is returned unchanged and fetchAndParse passes it on as its own
            // result, so parse failures reach run through the same check as download failures.
            return parseFeed(new StreamLoader((InputStream) in));
        }
    }  
}
