package jp.co.ixnerex.toaster.news.feed;

import java.text.ParseException;
import java.util.Date;
import java.util.NoSuchElementException;

import scala.ah;
import scala.collection.immutable.an;
import scala.f_2;
import scala.g.b_2;
import scala.g.d.a.c_2;
import scala.xml.p;
import scala.xml.r;

public final class AtomElementReader {

  static <T> b_2<Throwable,T> attempt(f_2<T> body) {

    try {
      // lets javac accept the catch of the checked ParseException thrown by the body
      if (false) {
        throw (ParseException) null;
      }
      return scala.g.j.a(body.apply());
    } catch (NoSuchElementException e) {
      return scala.g.e.a(e);
    } catch (ParseException e) {
      return scala.g.e.a(e);
    } catch (AssertionError e) {
      return scala.g.e.a(e);
    } catch (IllegalArgumentException e) {
      return scala.g.e.a(e);
    }
  }
  public final p node;

  public final long parseUpdated() {

    final String text = ((p)this.node.c(AtomNames.labelName(AtomNames.MODULE$.updated())).s()).F();

    final com.google.datetime.IsoDateTimeParser dateParsers = com.google.datetime.IsoDateTimeParser.MODULE$;

    final char[] chars = (char[])new an(ah.a(text)).toArray(scala.d.f.MODULE$.c_3);

    final scala.g.d.b.a_2 input = new scala.g.d.b.a_2(chars, (byte) 0);

    final scala.g.d.a.b_2.w result =
      c_2.a(dateParsers, dateParsers.dateTimeParser()).d(new com.google.datetime.DateOnlyThunk()).a(input);

    if (!(result instanceof scala.g.d.a.b_2.y)) {
      throw sneakyThrow(new ParseException(result.toString(), 0));
    }

    final long millis = ((com.google.datetime.DateTime)((scala.g.d.a.b_2.y)result).b).millis;

    return new Date(millis).getTime();
  }

  public final String parseLink() {
    return ((p)((r)this.node.c(AtomNames.labelName(AtomNames.MODULE$.link())).s()).c(AtomNames.MODULE$.hrefAttribute).s()).F();
  }

  public final String parseId() {
    return ((p)this.node.c(AtomNames.labelName(AtomNames.MODULE$.id())).s()).F();
  }

  public final String parseTitle() {
    return ((p)this.node.c(AtomNames.labelName(AtomNames.MODULE$.title())).s()).F();
  }

  public AtomElementReader(p node) {
    this.node = node;

    final String namespace = node.L();
    final String expected = AtomNames.MODULE$.atomNamespace;
    ah.c(namespace == null ? expected == null : namespace.equals(expected));
  }

  // throws a checked exception without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
