/*
 * Starts playback for a DetailsSubject. Both apply and apply$mcV$sp end in
 * subject.startPlayerActivity, and apply then returns scala.e.x.a.
 */
package jp.co.ixnerex.toaster.content;

import scala.ap;

public final class StartPlayerAction extends scala.e.d implements ap {

    private final DetailsSubject subject;

    public StartPlayerAction(final DetailsSubject subject) {

        this.subject = subject;
    }

    @Override
    public final Object apply() {

        apply$mcV$sp();

        return scala.e.x.a;
    }

    @Override
    public final void apply$mcV$sp() {

        subject.startPlayerActivity();
    }
}
