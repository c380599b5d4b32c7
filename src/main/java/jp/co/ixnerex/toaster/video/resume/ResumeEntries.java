/*
 * Defines one saved playback record (page, position, timestamp), a codec that turns it into text
 * and back, and history settings with predicates that decide which (key, EntryValue) pairs stay.
 * EntryCodec.format and parse both rely on the single separator value. EntryHistory keeps its
 * constructor value plus fixed limits, and removalFilter and positionAbove build
 * position-threshold predicates over stored pairs.
 */
package jp.co.ixnerex.toaster.video.resume;

import scala.aa;
import scala.ab;
import scala.ah;
import scala.ai;
import scala.ap;
import scala.aq;
import scala.collection.SeqLike;
import scala.collection.aw;
import scala.collection.bk;
import scala.collection.bl;
import scala.collection.cm;
import scala.collection.immutable.an;
import scala.e.al;
import scala.e.am;
import scala.e.y;

/**
 * プレイバック位置の履歴を扱うEntryHistory、EntryCodec
 */
public final class ResumeEntries {
	
	
	/**
	 * プレイバック位置とポジションを記録するクラス
	 */
	public static final class EntryValue implements ai, ap{
		public EntryValue(int page, int position, long timestamp) {
			this.page = page;
			this.position = position;
			this.timestamp = timestamp;
		}
		final int page;
		final int position;
		final long timestamp;
		
		@Override
		public final int N_() {
			return 3;
		}
		
		@Override
		public final String P_() {
			return "EntryValue";
		}
		
		/**
		 * Index 0 gives page, 1 gives position and 2 gives timestamp, matching the count of three
		 * from N_. Any other index throws IndexOutOfBoundsException carrying the index.
		 */
		@Override
		public final Object a(int index) {
			switch (index) {
				case 0:
					return page;
				case 1:
					return position;
				case 2:
					return timestamp;
				default:
					throw new IndexOutOfBoundsException(Integer.valueOf(index).toString());
			}
		}
		
		@Override
		public final boolean a_(Object other) {
			return other instanceof EntryValue;
		}
		
		@Override
		public final aw<Object> c() {
			return al.c(this);
		}
		
		/**
		 * Equal to itself, or to another EntryValue with the same page, position and timestamp.
		 * hashCode mixes exactly these fields, so equal values hash alike.
		 */
		@Override
		public final boolean equals(Object other) {
			if (this != other) {
				if (other instanceof EntryValue) {
					EntryValue value = (EntryValue) other;
					if (page == value.page && position == value.position && timestamp == value.timestamp) {
						return true;
					}
				}
				return false;
			}
			return true;
		}
		
		@Override
		public final int hashCode() {
			return am.a(am.a(am.a(am.a(-889275714, page), position), am.a(timestamp)) ^ 3);
		}
		
		@Override
		public final String toString() {
			return al.a(this);
		}
	}
	
	/**
	 * コーデック
	 */
	public static final class EntryCodec implements scala.l{
		// singleton
		public static EntryCodec MODULE$ = null;
		private final String separator;
		private final scala.g.c.a_2 pattern;
		static {
			new EntryCodec();
		}
		/**
		 * Runs from the static block and sets MODULE$. separator must be assigned before pattern,
		 * because pattern is built from it.
		 */
		public EntryCodec(){
			MODULE$ = this;
			separator = ", ";
			pattern = new an(ah.a(separator)).r();
		}
		public String format(EntryValue value) {
			return ((cm) bl.MODULE$.a(ah.a(new long[]{value.page, value.position, value.timestamp}))).a(separator);
		}
		public ab<EntryValue> parse(String text) {
			String[] groups = pattern.a(text);
			ab groupsMatched = scala.a_2.a(groups);
			// Returns aa.MODULE$ when d() holds, when e() is null or when e(3) is not 0. Only
			// after all three checks are elements 0, 1 and 2 read as int, int and long and wrapped
			// in an aq, so the checks must stay ahead of the reads.
			if(groupsMatched.d()){
				return (ab) aa.MODULE$;
				
			}else if(groupsMatched.e() == null){
				return (ab) aa.MODULE$;
				
			}else if(((SeqLike)groupsMatched.e()).e(3) != 0){
				return (ab) aa.MODULE$;
				
			}else{
				String page = (String)((SeqLike) groupsMatched.e()).i(0);
				String position = (String)((SeqLike) groupsMatched.e()).i(1);
				String timestamp = (String)((SeqLike) groupsMatched.e()).i(2);
				EntryValue value = 
						new EntryValue(
								new an(ah.a(page)).toInt(),
								new an(ah.a(position)).toInt(),
								new an(ah.a(timestamp)).toLong());
				return new aq<EntryValue>(value);
			}
		}
		/**
		 * Casts and forwards to format, so an argument that is not an EntryValue throws
		 * ClassCastException.
		 */
		@Override
		public Object apply(Object value) {
			return format((EntryValue) value);
		}
		@Override
		public void apply$mcVI$sp(int value) {
			scala.m.f(this, value);
		}
		@Override
		public String toString() {
			return "<function1>";
		}
	}
	
	/**
	 * プレイバック位置のリストを扱う
	 */
	public static final class EntryHistory{
		public EntryHistory(ab<Object> entriesRef){
			entries = entriesRef;
			
			minEntries = 10;
			maxEntries = 100;
		}
		
		/**
		 * removeCount is how far entries.g() exceeds entryLimits. If it is zero or less, the
		 * returned predicate is true for every pair.
		 */
		static scala.l<scala.aw<String, EntryValue>, Object> removalFilter(bk<scala.aw<String, EntryValue>> entries, int entryLimits){
			int removeCount = entries.g() - entryLimits;
			if(removeCount <= 0){
				final class AlwaysTrue extends scala.e.f implements ap {
					@Override
					public Object apply(Object entry) {
						return Boolean.TRUE;
					}
				}
				return new AlwaysTrue();
			}
			
			else{
				final class PositionOf extends scala.e.f implements ap {
					@Override
					public Object apply(Object entry) {
						return ((EntryValue) ((scala.aw) entry).e()).position;
					}
				}
				// Maps each pair to its position, lets HistoryFactory.takeSmallest take
				// removeCount of them, and uses oldies.E() as the threshold. Example: limit 10 and
				// twelve entries whose smallest positions are 40 and 70 give removeCount 2 and
				// threshold 70. Both of those entries are rejected, along with any other entry at
				// 70.
				bk oldies = 
					HistoryFactory.takeSmallest(
						entries.b(
							new PositionOf(),
						bl.MODULE$.a()),
					removeCount,
					scala.c.l.f.MODULE$);
				// The cut-off position is the largest of the removeCount smallest positions.
				return positionAbove(y.e(oldies.E()));
			}
		}
		
		
		
		/**
		 * True only when the pair's EntryValue position is strictly greater than position; for
		 * example, position 4 accepts 5 and rejects 4. The pair's e() must be an EntryValue or the
		 * cast throws.
		 */
		public static scala.l<scala.aw<String, EntryValue>, Object> positionAbove(final int position){
			final class PositionAbove extends scala.e.f implements ap {
				private final int threshold = position;
				@Override
				public Object apply(Object entry) {
					return threshold < ((EntryValue) ((scala.aw) entry).e()).position;
				}
			}
			return new PositionAbove();
		}
		
		/**
		 * HistoryFactory.create passes an aq holding a time 28 days before now.
		 */
		final ab<Object> entries;
		final int minEntries; //最小エントリ数
		final int maxEntries; //最大エントリ数
		
	}
	
	public interface EntryFactory{
		int nextSerial();
		EntryValue newEntry(int position);
	}
}
