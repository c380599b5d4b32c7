package jp.co.ixnerex.toaster.news.feed;

import java.io.IOException;
import java.nio.channels.IllegalBlockingModeException;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

import scala.g.b_2;
import scala.xml.ag;

public final class FeedParser {
  public static FeedParser MODULE$;

  public static b_2<Throwable,NewsFeed> parseFeed(scala.l<scala.xml.a.b<scala.xml.f>,scala.xml.f> readDocument) {

    try {
      try {
        // lets javac accept the catches of checked exceptions thrown by the Scala loader
        if (false) {
          throw (IOException) null;
        }
        if (false) {
          throw (FeedSource.SourceException) null;
        }

        final scala.xml.f value = readDocument.apply(ag.a(saxParser()));

        return AtomElementReader.attempt(new FeedBuilder(new AtomElementReader(value)));
      } catch (SAXParseException e) {
        return scala.g.e.a(e);
      } catch (IOException e) {
        return scala.g.e.a(e);
      } catch (IllegalBlockingModeException e) {
        return scala.g.e.a(e);
      } catch (IllegalArgumentException e) {
        return scala.g.e.a(e);
      } catch (FeedSource.SourceException e) {
        return scala.g.e.a(e);
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private static SAXParser saxParser() throws ParserConfigurationException, SAXException {

    final SAXParserFactory parserFactory = SAXParserFactory.newInstance();

    parserFactory.setFeature("http://xml.org/sax/features/namespaces", false);

    parserFactory.setFeature("http://xml.org/sax/features/namespace-prefixes", true);

    return parserFactory.newSAXParser();
  }

  // throws a checked exception without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  static {
    new FeedParser();
  }

  private FeedParser() {
    MODULE$ = this;
  }
}
