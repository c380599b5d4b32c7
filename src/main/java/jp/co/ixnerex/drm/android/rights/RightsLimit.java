/*
 * Describes a usage limit as an optional remaining count plus a DateRange, and decides whether
 * content may still be used. A null count, or a null date bound, means no limit on that side.
 * isUsable combines getCountState with DateRange.evaluateState, which compares the bounds with the
 * current clock on each call, so its result can change over time.
 */
package jp.co.ixnerex.drm.android.rights;

import java.util.Date;

public final class RightsLimit
{

    public static enum CountState {
        UNLIMITED,
        REMAINING,
        NO_MORE,
    }
    
    public static enum LimitState {
        UNLIMITED,
        BEFORE_START,
        INSIDE,
        AFTER_END,
    }
    
    
    public static final class DateRange
    {
        public final Long start;
        public final Long end;

        
        private DateRange(Long start, Long end) {
            this.start = start;
            this.end = end;
        }
        
        
        private static Long toMillis(Date date) {
            if (date == null) return null;
            return date.getTime();
        }
        
        /**
         * Both bounds null yields the shared EMPTY instance. Otherwise each Date becomes epoch
         * milliseconds, and a null bound stays null.
         */
        public static DateRange of(Date start, Date end)
        {
            if (null == start && null == end)
                return DateRange.EMPTY;
            
            return new DateRange(toMillis(start), toMillis(end));
        }
        
        
        /**
         * Null-safe: when either side is null, the reference test is true only when both are null.
         */
        private static boolean sameMillis(Long x, Long y) {
            if (x == null || y == null)
            {
                return x == y;
            }

            return x.longValue() == y.longValue();
        }
        
        
        private boolean isUnbounded() {
            return (this.start == null && this.end == null);
        }

        
        public final LimitState getState() {
            return evaluateState();
        }
        
        
        /**
         * Start is inclusive and end exclusive. With start 1000 and end 2000, now 1500 gives
         * INSIDE, now 2000 gives AFTER_END and now 999 gives BEFORE_START. A start with no end
         * yields UNLIMITED once it is reached.
         */
        public final LimitState evaluateState()
        {
            if (isUnbounded()) return LimitState.UNLIMITED;

            long now = new Date().getTime();

            if (null != this.start && now < this.start.longValue())
                return LimitState.BEFORE_START;

            if (null == this.end)       // XXX this means the unbounded case
                return LimitState.UNLIMITED;

            if (now < this.end.longValue())
                return LimitState.INSIDE;

            return LimitState.AFTER_END;
        }

        
        public final Date getEndDate() {
            if (this.end == null) return null;
            
            return new Date(this.end.longValue());
        }
        
        
        @Override
        public final boolean equals(Object other)
        {
            if (this == other) return true;
            if (! (other instanceof DateRange)) return false;
            DateRange that = (DateRange) other;
            return sameMillis(this.start, that.start) && sameMillis(this.end, that.end);
        }
        
        
        static private final DateRange EMPTY = new DateRange(null, null);

    }  // class DateRange


    public final Integer count;
    public final DateRange range;

    
    public RightsLimit(Integer count, DateRange range)
    {
        // Range is required, so use DateRange.of(null, null) for no date limit; count may be null.
        if (null == range)
            throw new NullPointerException();
        
        this.count = count;
        this.range = range;
    }
    
    
    /**
     * Returns false when the count is used up or the clock lies outside the range. UNLIMITED and
     * INSIDE both pass.
     */
    public final boolean isUsable()
    {
        switch (getCountState())
        {
        case NO_MORE:
            return false;
        default:
            switch (this.range.evaluateState())
            {
            case BEFORE_START:
            case AFTER_END:
                return false;
            default:
                break;
            }
            break;
        }

        return true;
    }

    
    public final CountState getCountState()
    {
        if (null == this.count)
            return CountState.UNLIMITED;

        // Zero and negative counts both give NO_MORE.
        if (0 < this.count.intValue())
            return CountState.REMAINING;

        return CountState.NO_MORE;
    }

}  // class RightsLimit
