package jp.co.ixnerex.toaster.video.resume;

import scala.aq;
import scala.collection.aj;
import scala.collection.bk;

public final class HistoryFactory {
	
	
    private HistoryFactory(){
    	MODULE$ = this;
    }
    public static ResumeEntries.EntryHistory create(){
		// 28 days before the current time, in milliseconds.
		return new ResumeEntries.EntryHistory(new aq<>(
				System.currentTimeMillis()
				- 28L * 24 * 60 * 60 * 1000));
    }
    /**
     * Helper that removalFilter uses to take the count smallest of the converted items.
     */
    public static <A, B> bk<A> takeSmallest(bk<A> items, int count, scala.c.l<B> evidence){
    	return (bk<A>) ((aj) items.c(evidence)).b(count);
    }
    public static HistoryFactory MODULE$ = null;
    
    static {
    	new HistoryFactory();
    }
    
}
