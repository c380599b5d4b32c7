/*
 * Runs ContentUrlParser over each accepted link form and two rejected ones. The accepted forms are
 * a link taken from the store page in the test resources, an http link whose metadata becomes the
 * item name, and a plain: prefix. It also checks that fromContentUrl keeps a URL's own query
 * intact.
 */
package jp.co.ixnerex.toaster.download.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.co.ixnerex.toaster.download.DownloadItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContentUrlParserTest {

    @Test
    public void eachLinkFormGivesItsContentUrl() throws Exception {
        ContentUrlParser parser = ContentUrlParser.MODULE$;
        String page = new String(Files.readAllBytes(Paths.get("src/test/resources/site/store/index.html")), StandardCharsets.UTF_8);
        // Captures everything after the toaster:fancy.download: prefix up to the closing quote.
        // The result of find() is not checked, so a page without such a link fails at group(1).
        Matcher link = Pattern.compile("href=\"toaster:fancy\\.download:([^\"]+)\"").matcher(page);
        link.find();
        DownloadItem store = parser.parse(link.group(1));
        assertEquals("http://127.0.0.1:8765/sample.dcf", store.getUrl());
        // The %7B%7D metadata decodes to {}, which the parsed item returns as its name.
        assertEquals("{}", parser.parse("http://127.0.0.1:8765/2012/03/09/?content_url=a;metadata=%7B%7D").getName());
        assertEquals("https://127.0.0.1/a.dcf", parser.parse("plain:https://127.0.0.1/a.dcf").getUrl());
        // This link differs from the accepted http form above by the missing slash before the
        // query and the missing metadata, and parse returns null for it.
        assertNull(parser.parse("http://127.0.0.1:8765/2012/03/09?content_url=a"));
        // A fancy link whose path differs from the accepted form is rejected with null.
        assertNull(parser.parse("fancy://127.0.0.1/other/?content_url=a"));
        // Here the semicolons stay part of the URL instead of splitting it into parameters.
        assertEquals("http://127.0.0.1:8765/a.dcf?x=1;y=2", ContentUrlParser.fromContentUrl("http://127.0.0.1:8765/a.dcf?x=1;y=2").getUrl());
    }
}
