// Stands in for scala.util.control.NonFatal (static forwarder).
package scala.g.a;

public final class i {
    private i() {
    }

    /** unapply: Some(t) unless t is fatal (VM errors, ThreadDeath, InterruptedException, LinkageError). */
    public static scala.ab<Throwable> a(Throwable t) {
        if (t instanceof VirtualMachineError || t instanceof ThreadDeath || t instanceof InterruptedException
                || t instanceof LinkageError) {
            return (scala.ab<Throwable>) (scala.ab) scala.aa.MODULE$;
        }
        return new scala.aq<Throwable>(t);
    }
}
