/*
 * Builds each rule of the grammar once, on first use, and caches it in a field guarded by one bit
 * of initFlags. Rules are composed bottom-up: digit feeds twoDigit and year; twoDigit feeds month,
 * day, hour, minute and second through the validators; year, month and day form date; hour, minute
 * and second form time; date, time, fraction and utcDesignator form dateTime, while date alone
 * forms dateOnly. Inner rules are reached through small accessor objects that read MODULE$ only
 * when their apply runs. The single instance is created in the static block.
 */
package com.google.datetime;

import scala.ab;
import scala.ad;
import scala.collection.ah;
import scala.collection.immutable.o;
import scala.f_2;
import scala.g.d.a.a_2$a;
import scala.g.d.a.b_2;
import scala.g.d.a.b_2$j;
import scala.g.d.a.c_2;
import scala.g.d.b.h;
import scala.l;

/**
 * Lazily built parser rules for ISO 8601 dates and date-times.
 */
public final class IsoDateTimeParser implements scala.g.d.a.a_2, b_2 {
    /**
     * Set by the private constructor during static initialization; every accessor class reads the
     * parser through it.
     */
    public static IsoDateTimeParser MODULE$ = null;
    /**
     * Package-private caches that accessor classes read directly once their initFlags bit is set;
     * before that they are still null.
     */
    b_2.x<Object> month;
    b_2.x<Object> day;
    b_2.x<Object> second;
    b_2.x<Object> fraction;
    b_2.x<Offsets.Offset> offset;
    b_2.x<Offsets.Offset> utcDesignator;
    b_2.x<b_2.s<b_2.s<Object, Object>, Object>> time;
    /**
     * Public cache of the full date-time rule; it stays null until dateTimeParser has run.
     */
    public b_2.x<DateTime> dateTime;
    b_2.x<DateTime> dateOnly;
    // One bit per lazily initialized parser
    public volatile int initFlags;
    /**
     * Private caches, reached only through the builder and fast-path methods of this class.
     */
    private b_2.x<Object> digit;
    private b_2.x<Object> sign;
    private b_2.x<Object> year;
    private b_2.x<Object> twoDigit;
    private b_2.x<Object> hour;
    private b_2.x<Object> minute;
    private b_2.x<b_2.s<b_2.s<Object, Object>, Object>> date;
    /**
     * Holds c_2.a() once parserSet has run; j returns it.
     */
    private scala.g.a_2<ab<ab<b_2.v>>> parserSet;

    static {
        // Runs at class load; the constructor stores the instance in MODULE$, so accessors can use
        // it from then on.
        new IsoDateTimeParser();
    }

    private IsoDateTimeParser() {
        MODULE$ = this;
    }

    /**
     * Builds the digit rule under the lock; every other create and builder method follows the same
     * shape.
     */
    private b_2.x createDigit() {
        synchronized (this) {
            // Re-checked inside the lock so concurrent first callers build the rule only once; the
            // bit is set after the field is written, matching the lock-free checks elsewhere.
            if ((initFlags & 1) == 0) {
                // Names the rule "digit" with a CharToDigit, then chains .c with DigitValue on its
                // result.
                digit = c_2.a(this, "digit", new CharToDigit()).c(new DigitValue());
                initFlags |= 1;
            }
        }
        return digit;
    }

    private b_2.x createSign() {
        synchronized (this) {
            if ((initFlags & 2) == 0) {
                // Combines a('+') with a MinusSign through .d; the result feeds offsetParser.
                sign = a(Character.valueOf('+')).d(new MinusSign());
                initFlags |= 2;
            }
        }
        return sign;
    }

    private b_2.x createYear() {
        synchronized (this) {
            if ((initFlags & 8) == 0) {
                // Four digit rules in a row, the last three through accessors, combined by
                // YearCombiner into one number.
                year = digitParser().a(new YearDigit2Accessor()).a(new YearDigit3Accessor()).a(new YearDigit4Accessor()).c(new YearCombiner());
                initFlags |= 8;
            }
        }
        return year;
    }

    private b_2.x createTwoDigit() {
        synchronized (this) {
            if ((initFlags & 0x10) == 0) {
                // Two digits in a row, combined by TwoDigitCombiner into one number; month, day,
                // hour, minute and second all build on this.
                twoDigit = digitParser().a(new DigitAccessor()).c(new TwoDigitCombiner());
                initFlags |= 0x10;
            }
        }
        return twoDigit;
    }

    private b_2.x createHour() {
        synchronized (this) {
            if ((initFlags & 0x100) == 0) {
                // The two-digit value passed through HourValidator, which accepts 0 to 23.
                hour = twoDigitParser().a(new HourValidator());
                initFlags |= 0x100;
            }
        }
        return hour;
    }

    private b_2.x createMinute() {
        synchronized (this) {
            if ((initFlags & 0x200) == 0) {
                // The two-digit value passed through MinuteValidator, which accepts 0 to 59.
                minute = twoDigitParser().a(new MinuteValidator());
                initFlags |= 0x200;
            }
        }
        return minute;
    }

    private b_2.x createDate() {
        synchronized (this) {
            if ((initFlags & 0x4000) == 0) {
                // Year, '-', month with its trailing dash, then day, giving the ((year, month),
                // day) nesting the builders unpack; createYear takes the same lock again, which
                // Java allows because monitors are reentrant.
                date = ((initFlags & 8) == 0 ? createYear() : year).c(new DashAfterYear()).a(new MonthWithTrailingDash()).a(new DayAccessor());
                initFlags |= 0x4000;
            }
        }
        return date;
    }

    private scala.g.a_2 parserSet() {
        synchronized (this) {
            if ((initFlags & 0x40000) == 0) {
                // Nothing else in this class touches parserSet besides j.
                parserSet = c_2.a();
                initFlags |= 0x40000;
            }
        }
        return parserSet;
    }

    /**
     * Lock-free fast path: returns the cached rule once bit 0x10 is set and otherwise takes the
     * locking builder.
     */
    private b_2.x<Object> twoDigitParser() {
        if ((initFlags & 0x10) == 0) {
            return createTwoDigit();
        }
        return twoDigit;
    }

    /**
     * Same fast path as twoDigitParser, keyed on bit 0x4000.
     */
    private b_2.x<b_2.s<b_2.s<Object, Object>, Object>> dateParser() {
        if ((initFlags & 0x4000) == 0) {
            return createDate();
        }
        return date;
    }

    /**
     * Unlike the private fast paths, this always takes the lock; MonthWithTrailingDash checks bit
     * 0x40 itself before calling it.
     */
    final b_2.x monthParser() {
        synchronized (this) {
            if ((initFlags & 0x40) == 0) {
                month = twoDigitParser().a(new MonthValidator());
                initFlags |= 0x40;
            }
        }
        return month;
    }

    /**
     * Each of these overrides forwards to the c_2 method of the same name, passing this instance
     * first.
     */
    @Override
    public final b_2.x<Object> a(Object element) {
        return c_2.a(this, element);
    }

    @Override
    public final <ES> b_2.x<o<Object>> a(ES elements, l<ES, ah<Object>> toIterable) {
        return c_2.a(this, elements, toIterable);
    }

    @Override
    public final <U> b_2.x<U> a(String expected, ad<Object, U> partialFunction) {
        return c_2.a(this, expected, partialFunction);
    }

    @Override
    public final <T> b_2.x<o<T>> a(f_2<b_2.x<T>> parser) {
        return c_2.a(this, parser);
    }

    @Override
    public final <T> b_2.x<o<T>> a(f_2<b_2.x<T>> first, f_2<b_2.x<T>> rest) {
        return c_2.a(this, first, rest);
    }

    @Override
    public final <T> b_2.x<T> a(l<h<Object>, b_2.w<T>> parse) {
        return c_2.a(this, parse);
    }

    @Override
    public final b_2.x<Object> a(l<Object, Object> predicate, l<Object, String> errorMessage) {
        return c_2.a(this, predicate, errorMessage);
    }

    /**
     * Always locks; DayAccessor checks bit 0x80 before calling it.
     */
    final b_2.x dayParser() {
        synchronized (this) {
            if ((initFlags & 0x80) == 0) {
                day = twoDigitParser().a(new DayValidator());
                initFlags |= 0x80;
            }
        }
        return day;
    }

    @Override
    public final <T> b_2.x<T> b(T value) {
        return c_2.b(this, value);
    }

    @Override
    public final <T> b_2.x<o<T>> b(f_2<b_2.x<T>> parser) {
        return c_2.b(this, parser);
    }

    @Override
    public final <T> b_2.x<o<T>> b(f_2<b_2.x<T>> parser, f_2<b_2.x<Object>> separator) {
        return c_2.b(this, parser, separator);
    }

    /**
     * Always locks; SecondAccessor checks bit 0x400 before calling it.
     */
    final b_2.x secondParser() {
        synchronized (this) {
            if ((initFlags & 0x400) == 0) {
                second = twoDigitParser().a(new SecondValidator());
                initFlags |= 0x400;
            }
        }
        return second;
    }

    final b_2.x fractionParser() {
        synchronized (this) {
            if ((initFlags & 0x800) == 0) {
                // '.' followed by FractionDigits, turned into a double by FractionToDouble.
                fraction = a(Character.valueOf('.')).a(new FractionDigits()).c(new FractionToDouble());
                initFlags |= 0x800;
            }
        }
        return fraction;
    }

    final b_2.x offsetParser() {
        synchronized (this) {
            if ((initFlags & 0x1000) == 0) {
                // Sign, then hour, then ':' and minute; the sign bit is checked inline before
                // falling back to createSign.
                b_2.x signHourMinute = ((initFlags & 2) == 0 ? createSign() : sign).a(new HourAccessor()).a(new ColonThenMinute());
                Offsets.OffsetBuilder builder = Offsets.OffsetBuilder.MODULE$;
                // Wraps OffsetBuilder.MODULE$ in a_2$a and hands it to .c to yield the
                // Offsets.Offset value.
                offset = signHourMinute.c(new a_2$a(builder));
                initFlags |= 0x1000;
            }
        }
        return offset;
    }

    final b_2.x utcDesignatorParser() {
        synchronized (this) {
            if ((initFlags & 0x2000) == 0) {
                // a('Z') chained through .e with ZeroOffset, which supplies Offsets.Utc.MODULE$,
                // then .d with the offset rule.
                utcDesignator = a(Character.valueOf('Z')).e(new ZeroOffset()).d(new OffsetAccessor());
                initFlags |= 0x2000;
            }
        }
        return utcDesignator;
    }

    final b_2.x timeParser() {
        synchronized (this) {
            if ((initFlags & 0x8000) == 0) {
                // Hour, ':', minute with its own trailing ':', then second, nesting as ((hour,
                // minute), second) for DateTimeBuilder.
                time = hourParser().c(new ColonLiteral()).a(new MinuteAndColon()).a(new SecondAccessor());
                initFlags |= 0x8000;
            }
        }
        return time;
    }

    public final b_2.x dateTimeParser() {
        synchronized (this) {
            if ((initFlags & 0x10000) == 0) {
                // Date, 'T', time, fraction and utcDesignator, handed to DateTimeBuilder, which
                // unpacks exactly this nesting; reordering the steps breaks that unpacking.
                dateTime = dateParser().c(new TLiteral()).a(new TimeAccessor()).a(new FractionOptional()).a(new UtcDesignatorAccessor()).c(new DateTimeBuilder());
                initFlags |= 0x10000;
            }
        }
        return dateTime;
    }

    final b_2.x dateOnlyParser() {
        synchronized (this) {
            if ((initFlags & 0x20000) == 0) {
                // The date rule alone, turned into a DateTime by DateOnlyBuilder; DateOnlyThunk
                // checks bit 0x20000 first.
                dateOnly = dateParser().c(new DateOnlyBuilder());
                initFlags |= 0x20000;
            }
        }
        return dateOnly;
    }

    @Override
    public final scala.g.a_2<ab<ab<b_2.v>>> j() {
        // Same fast path, keyed on bit 0x40000.
        if ((initFlags & 0x40000) == 0) {
            return parserSet();
        }
        return parserSet;
    }

    @Override
    public final <T> l<b_2.s<T, o<T>>, o<T>> k() {
        return new b_2$j();
    }

    public final b_2.x<Object> digitParser() {
        // Same fast path, keyed on bit 1; every digit accessor comes through here.
        if ((initFlags & 1) == 0) {
            return createDigit();
        }
        return digit;
    }

    public final b_2.x<Object> hourParser() {
        // Same fast path, keyed on bit 0x100.
        if ((initFlags & 0x100) == 0) {
            return createHour();
        }
        return hour;
    }

    public final b_2.x<Object> minuteParser() {
        // Same fast path, keyed on bit 0x200.
        if ((initFlags & 0x200) == 0) {
            return createMinute();
        }
        return minute;
    }
}
