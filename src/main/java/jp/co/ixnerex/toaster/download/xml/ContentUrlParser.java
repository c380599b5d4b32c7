/*
 * Turns a download URL string into a DownloadItem through one of three branches: a URL whose path
 * equals the date path, a fancy-scheme URL on the castle path, or a plain-scheme URL that wraps an
 * http URL. The first two split the encoded query on ';', split each part with a key/value
 * splitter, keep parts whose value is longer than one character, look each key up in ContentKeys
 * and decode its value, then pass the resulting map to ContentUrlSourceFactory. The plain branch
 * builds a map holding only the content URL. Input that matches no branch yields null.
 */
package jp.co.ixnerex.toaster.download.xml;

import android.net.Uri;

import jp.co.ixnerex.toaster.download.DownloadItem;
import jp.co.ixnerex.toolbox.log.Logger;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import scala.ag;
import scala.ah;
import scala.aw;
import scala.collection.c.bj;
import scala.collection.immutable.u;
import scala.collection.immutable.v;

public final class ContentUrlParser {
   public static ContentUrlParser MODULE$ = null;

   static {
      new ContentUrlParser();
   }

   private ContentUrlParser() {
      MODULE$ = this;
   }

   /**
    * Static entry point that wraps one url as the ContentUrl entry of a single-entry map; parse's
    * plain branch calls it with the captured http URL.
    */
   public static DownloadItem fromContentUrl(String url) {
      v mapCompanion = ah.MODULE$.a;
      aw[] entries = new aw[1];
      entries[0] = ag.d.a(ah.c(ContentKeys.MODULE$.ContentUrl()), url);
      return ContentUrlSourceFactory.create((u)mapCompanion.a(ah.a((Object[])entries)));
   }

   // Accepts a date-path URL, a "fancy" scheme URL on the castle path, or "plain:<http url>".
   public final DownloadItem parse(String url) {
      // The raw url is logged before parsing, so it appears even when the result is null.
      Logger logger = Logger.of(this);
      logger.log(url);
      Uri uri = Uri.parse(url);
      String datePath = ContentKeys.MODULE$.datePath;
      String path = uri.getPath();
      // Equality is exact, so a path such as "/2012/03/09" without the trailing slash, or any
      // longer path, goes to the else branch instead.
      if(datePath == null ? path == null : datePath.equals(path)) {
         String query = uri.getEncodedQuery();
         // A date-path URL with no query never tries the other branches and ends at the final
         // return null.
         if(query != null) {
            // The encoded query is split, so an escaped separator like %3B inside a value does not
            // break a part; decoding happens per value later.
            scala.collection.c.k parts = ah.b((Object[])query.split(";"));
            KeyValueSplitter splitter = new KeyValueSplitter();
            // Each part becomes (part, (key, value)); NonEmptyPairFilter then drops any pair whose
            // value is "=" or empty, e.g. "media_url=" is removed while "media_url=x" stays.
            scala.collection.b.b pairs = ah.b((Object[])parts.b(splitter, scala.a_2.a(scala.d.f.MODULE$.a(aw.class))))
                  .i(new NonEmptyPairFilter());
            PairValueDecoder decoder = new PairValueDecoder();
            // PairValueDecoder turns each surviving pair into a ContentKeys-key-to-decoded-value
            // entry through findByName and PairValueDecodeFn.
            aw[] entries = (aw[])pairs.c(decoder, scala.a_2.a(scala.d.f.MODULE$.a(aw.class)));
            v mapCompanion = ah.MODULE$.a;
            u values = (u)mapCompanion.a(ah.a((Object[])entries));
            // The built map is logged so the decoded values can be checked against the URL.
            logger.log(values.a("\n"));
            return ContentUrlSourceFactory.create(values);
         }
      } else {
         String fancyName = ContentKeys.MODULE$.fancyName;
         String scheme = uri.getScheme();
         if(fancyName == null ? scheme == null : fancyName.equals(scheme)) {
            String castlePath = ContentKeys.MODULE$.castlePath;
            String fancyPath = uri.getPath();
            // Only the exact castle path is accepted; a fancy URL with another path falls through
            // to the plain check below.
            if(castlePath == null ? fancyPath == null : castlePath.equals(fancyPath)) {
               String query = uri.getEncodedQuery();
               if(query != null) {
                  scala.collection.c.k parts = ah.b((Object[])query.split(";"));
                  KeyValueSplitterAlt splitter = new KeyValueSplitterAlt();
                  scala.collection.b.b pairs = ah.b((Object[])parts.b(splitter, scala.a_2.a(scala.d.f.MODULE$.a(aw.class))))
                        .i(new NonEmptyPairFilterAlt());
                  PairValueDecoderAlt decoder = new PairValueDecoderAlt();
                  aw[] entries = (aw[])pairs.c(decoder, scala.a_2.a(scala.d.f.MODULE$.a(aw.class)));
                  v mapCompanion = ah.MODULE$.a;
                  u values = (u)mapCompanion.a(ah.a((Object[])entries));
                  logger.log(values.a("\n"));
                  // A media URL, when present, replaces the content URL.
                  if(!values.e(ContentKeys.MODULE$.MediaUrl()).d()) {
                     values = values.c(ag.d.a(ah.c(ContentKeys.MODULE$.ContentUrl()), values.e(ContentKeys.MODULE$.MediaUrl()).e()));
                  }

                  return ContentUrlSourceFactory.create(values);
               }

               // A fancy castle URL without a query returns null here without trying the plain
               // branch.
               return null;
            }
         }

         // Fancy URLs with a non-castle path also reach this check, but their scheme cannot equal
         // plainName, so they end at return null.
         String plainName = ContentKeys.MODULE$.plainName;
         String currentScheme = uri.getScheme();
         if(plainName == null ? currentScheme == null : plainName.equals(currentScheme)) {
            // The pattern joins plainName with ":(http.+)" and is run against the original url
            // string; group 1 takes everything from "http" to the end, so https URLs match as
            // well.
            Matcher matcher = Pattern.compile(new bj().f(ContentKeys.MODULE$.plainName).f(":(http.+)").toString()).matcher(url);
            if(matcher.find()) {
               return fromContentUrl(matcher.group(1));
            }
         }
      }

      return null;
   }
}
